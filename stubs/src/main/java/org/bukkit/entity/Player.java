// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();
    void setDisplayName(String name);
    String getPlayerListName();
    void setPlayerListName(String name);
    void chat(String msg);
    boolean performCommand(String command);
    void kickPlayer(String message);
    boolean isSneaking();
    void setSneaking(boolean sneak);
    boolean isSprinting();
    void setSprinting(boolean sprinting);
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playSound(Location location, String sound, float volume, float pitch);
    void playEffect(Location loc, Effect effect, int data);
    void updateInventory();
    float getExp();
    void setExp(float exp);
    int getLevel();
    void setLevel(int level);
    int getTotalExperience();
    void setTotalExperience(int exp);
    void giveExp(int amount);
    int getFoodLevel();
    void setFoodLevel(int value);
    float getSaturation();
    void setSaturation(float value);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    boolean isFlying();
    void setFlying(boolean value);
    float getFlySpeed();
    void setFlySpeed(float value) throws IllegalArgumentException;
    float getWalkSpeed();
    void setWalkSpeed(float value) throws IllegalArgumentException;
    void hidePlayer(Player player);
    void showPlayer(Player player);
    boolean canSee(Player player);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard) throws IllegalArgumentException, IllegalStateException;
    @Deprecated void sendTitle(String title, String subtitle);
    @Deprecated void resetTitle();
    void sendPluginMessage(Plugin source, String channel, byte[] message);
    Spigot spigot();

    /** Spigot additions; the server's player returns a working subclass. */
    class Spigot {
        public boolean getCollidesWithEntities() { throw new UnsupportedOperationException("Not supported yet."); }
        public void setCollidesWithEntities(boolean collides) { throw new UnsupportedOperationException("Not supported yet."); }
        public void respawn() { throw new UnsupportedOperationException("Not supported yet."); }
    }
}
