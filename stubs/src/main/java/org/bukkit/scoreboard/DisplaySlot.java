// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scoreboard;

public enum DisplaySlot { BELOW_NAME, PLAYER_LIST, SIDEBAR }
