// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.util.Vector;

/**
 * Declares only part of Bukkit's Entity methods, so plug-in code that calls any other Entity
 * method will not compile against this stub.
 */
public interface Entity extends CommandSender {
    Location getLocation();
    void setVelocity(Vector velocity);
    Vector getVelocity();
    boolean isOnGround();
    World getWorld();
    boolean teleport(Location location);
    boolean teleport(Location location, TeleportCause cause);
    List<Entity> getNearbyEntities(double x, double y, double z);
    int getEntityId();
    void setFireTicks(int ticks);
    void remove();
    boolean isDead();
    Entity getPassenger();
    boolean setPassenger(Entity passenger);
    boolean eject();
    UUID getUniqueId();
    int getTicksLived();
    void playEffect(EntityEffect type);
    EntityType getType();
    boolean isInsideVehicle();
    boolean leaveVehicle();
    Entity getVehicle();
    void setCustomName(String name);
    String getCustomName();
    void setCustomNameVisible(boolean flag);
}
