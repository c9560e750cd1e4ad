// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;
    Objective getObjective(String name) throws IllegalArgumentException;
    Objective getObjective(DisplaySlot slot) throws IllegalArgumentException;
    Set<Objective> getObjectivesByCriteria(String criteria) throws IllegalArgumentException;
    Set<Objective> getObjectives();
    Set<String> getEntries();
    Set<Score> getScores(String entry) throws IllegalArgumentException;
    void resetScores(String entry) throws IllegalArgumentException;
    void clearSlot(DisplaySlot slot) throws IllegalArgumentException;
}
