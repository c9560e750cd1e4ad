// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();
    Objective getObjective();
    int getScore() throws IllegalStateException;
    void setScore(int score) throws IllegalStateException;
    boolean isScoreSet() throws IllegalStateException;
    Scoreboard getScoreboard();
}
