// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;
    Set<Objective> getObjectives();
}
