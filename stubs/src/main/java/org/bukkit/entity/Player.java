// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares fewer calls than Bukkit's Player, which also has setters such as setExp, setWalkSpeed
 * and setFlySpeed; here exp and speeds can only be read.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();
    String getPlayerListName();
    void chat(String msg);
    boolean performCommand(String command);
    boolean isSneaking();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playSound(Location location, String sound, float volume, float pitch);
    void updateInventory();
    float getExp();
    int getLevel();
    void setLevel(int level);
    int getFoodLevel();
    void setFoodLevel(int value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    boolean isFlying();
    void setFlying(boolean value);
    float getFlySpeed();
    float getWalkSpeed();
    void hidePlayer(Player player);
    void showPlayer(Player player);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard) throws IllegalArgumentException, IllegalStateException;
    void sendPluginMessage(Plugin source, String channel, byte[] message);
    Spigot spigot();

    /** Spigot additions; the server's player returns a working subclass. */
    class Spigot {
        public void setCollidesWithEntities(boolean collides) { throw new UnsupportedOperationException("Not supported yet."); }
    }
}
