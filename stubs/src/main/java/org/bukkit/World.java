// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    Block getBlockAt(int x, int y, int z);
    Location getSpawnLocation();
    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
    Item dropItem(Location location, ItemStack item);
    Item dropItemNaturally(Location location, ItemStack item);
    boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
    void playEffect(Location location, Effect effect, int data);
    void playEffect(Location location, Effect effect, int data, int radius);
    void playSound(Location location, Sound sound, float volume, float pitch);
    long getTime();
    void setTime(long time);
    long getFullTime();
    boolean hasStorm();
    void setStorm(boolean hasStorm);
    int getWeatherDuration();
    void setWeatherDuration(int duration);
    boolean isThundering();
    int getThunderDuration();
    void setThunderDuration(int duration);
    Spigot spigot();

    /** Spigot additions; the server's world returns a working subclass. */
    class Spigot {
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
