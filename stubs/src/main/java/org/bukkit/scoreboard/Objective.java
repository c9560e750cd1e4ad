// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;
    void unregister() throws IllegalStateException;
    void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;
    Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
