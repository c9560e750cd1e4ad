// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    UUID getUID();
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location location);
    int getHighestBlockYAt(int x, int z);
    Location getSpawnLocation();
    boolean setSpawnLocation(int x, int y, int z);
    List<Entity> getEntities();
    List<LivingEntity> getLivingEntities();
    <T extends Entity> Collection<T> getEntitiesByClass(Class<T> cls);
    List<Player> getPlayers();
    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
    Entity spawnEntity(Location loc, EntityType type);
    Item dropItem(Location location, ItemStack item);
    Item dropItemNaturally(Location location, ItemStack item);
    boolean createExplosion(double x, double y, double z, float power);
    boolean createExplosion(double x, double y, double z, float power, boolean setFire);
    boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
    boolean createExplosion(Location loc, float power);
    boolean createExplosion(Location loc, float power, boolean setFire);
    void playEffect(Location location, Effect effect, int data);
    void playEffect(Location location, Effect effect, int data, int radius);
    void playSound(Location location, Sound sound, float volume, float pitch);
    long getTime();
    void setTime(long time);
    long getFullTime();
    void setFullTime(long time);
    boolean hasStorm();
    void setStorm(boolean hasStorm);
    int getWeatherDuration();
    void setWeatherDuration(int duration);
    boolean isThundering();
    void setThundering(boolean thundering);
    int getThunderDuration();
    void setThunderDuration(int duration);
    Spigot spigot();

    /** Spigot additions; the server's world returns a working subclass. */
    class Spigot {
        public void playEffect(Location location, Effect effect) { throw new UnsupportedOperationException("Not supported yet."); }
        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
