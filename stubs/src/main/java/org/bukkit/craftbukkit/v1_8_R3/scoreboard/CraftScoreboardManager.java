// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftScoreboardManager implements ScoreboardManager {
    private static final CraftScoreboard MAIN = new CraftScoreboard();

    public Scoreboard getMainScoreboard() { return MAIN; }
    public Scoreboard getNewScoreboard() { return new CraftScoreboard(); }
}
