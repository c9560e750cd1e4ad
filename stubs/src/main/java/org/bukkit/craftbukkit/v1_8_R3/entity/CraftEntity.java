// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import me.libraryaddict.disguise.DisguiseAPI;
import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.permissions.PermissibleBase;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

/** Any entity in the world: position, velocity, riding, name, life; moved by CraftWorld.tick(). */
public class CraftEntity implements Entity {
    protected final CraftWorld world;
    protected final EntityType type;
    protected final int id;
    protected UUID uuid = UUID.randomUUID();
    protected Location loc;
    protected Vector velocity = new Vector();
    protected CraftEntity passenger, vehicle;
    protected String customName;
    protected boolean customNameVisible, dead, onGround;
    protected int ticksLived, fireTicks;
    protected float fallDistance;
    protected final List<String> entityEffects = new ArrayList<String>();
    private final PermissibleBase perm = new PermissibleBase(this);

    public CraftEntity(CraftWorld world, EntityType type, Location loc) {
        this.world = world;
        this.type = type;
        this.id = world.nextEntityId();
        this.loc = new Location(world, loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
    }

    static void call(Event e) { Bukkit.getServer().getPluginManager().callEvent(e); }

    // ---- physics parameters (per tick) ----
    public double height() { return 0.5; }
    protected double gravity() { return 0.04; }
    protected double drag() { return 0.98; }
    /** Extra horizontal slow-down while airborne (living things 0.91). */
    protected double airFriction() { return 1.0; }
    /** Where a rider sits above this entity's feet. */
    public double mountOffset() { return height() * 0.75; }

    // ---- Entity ----
    public Location getLocation() { return loc.clone(); }
    public void setVelocity(Vector v) { velocity = v.clone(); onGround = false; }
    public Vector getVelocity() { return velocity.clone(); }
    public boolean isOnGround() { return onGround; }
    public World getWorld() { return world; }
    public boolean teleport(Location location) { return teleport(location, TeleportCause.PLUGIN); }
    public boolean teleport(Location location, TeleportCause cause) {
        if (dead || passenger != null) return false;
        if (vehicle != null) leaveVehicle();
        // The target's world is ignored and the entity stays in this world, whereas CraftBukkit
        // moves it into the location's world.
        moveTo(location);
        return true;
    }
    /** Puts the entity at location (same world), riders along. */
    protected void moveTo(Location l) {
        loc = new Location(world, l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        fallDistance = 0;
        syncPassenger();
    }
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> out = new ArrayList<Entity>();
        for (CraftEntity e : world.getCraftEntities()) {
            if (e == this || e.dead) continue;
            if (Math.abs(e.loc.getX() - loc.getX()) <= x && Math.abs(e.loc.getY() - loc.getY()) <= y && Math.abs(e.loc.getZ() - loc.getZ()) <= z) out.add(e);
        }
        return out;
    }
    public int getEntityId() { return id; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    /** Takes the entity out of the world; riders stay linked to it until the next world tick, as on a server. */
    public void remove() {
        if (dead) return;
        dead = true;
        world.removeEntity(this);
        DisguiseAPI.entityRemoved(this);
    }
    public boolean isDead() { return dead; }
    public Entity getPassenger() { return passenger; }
    public boolean setPassenger(Entity p) {
        if (p == this) return false;
        eject();
        if (p == null) return true;
        CraftEntity r = (CraftEntity) p;
        if (r.vehicle != null && !r.dismount()) return false;
        passenger = r;
        r.vehicle = this;
        syncPassenger();
        return true;
    }
    public boolean eject() { return passenger != null && passenger.dismount(); }
    public UUID getUniqueId() { return uuid; }
    public int getTicksLived() { return ticksLived; }
    public void playEffect(EntityEffect effect) { entityEffects.add(effect.name()); world.entityEffect(this, effect); }
    public EntityType getType() { return type; }
    public boolean isInsideVehicle() { return vehicle != null; }
    public boolean leaveVehicle() { return vehicle != null && dismount(); }
    public Entity getVehicle() { return vehicle; }
    public void setCustomName(String name) { if (name != null && name.length() > 64) name = name.substring(0, 64); customName = name; }
    public String getCustomName() { return customName; }
    public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }

    /** This rider gets off: VehicleExitEvent (cancellable) for a living rider of a vehicle, then EntityDismountEvent. */
    protected boolean dismount() {
        CraftEntity v = vehicle;
        if (v == null) return false;
        if (this instanceof LivingEntity && v instanceof Vehicle) {
            VehicleExitEvent ev = new VehicleExitEvent((Vehicle) v, (LivingEntity) this);
            call(ev);
            if (ev.isCancelled() || vehicle != v) return false;
        }
        call(new EntityDismountEvent(this, v));
        if (vehicle == v) {
            vehicle = null;
            if (v.passenger == this) v.passenger = null;
            if (!world.isSolid(loc.getX(), loc.getY() - 0.01, loc.getZ())) { onGround = false; velocity.setY(Math.min(velocity.getY(), -0.01)); }
        }
        return true;
    }
    /** Server side, silent: the link to a vehicle that is gone is dropped. */
    public void unlinkFromDeadVehicle() {
        if (vehicle != null && vehicle.dead) { if (vehicle.passenger == this) vehicle.passenger = null; vehicle = null; }
        if (passenger != null && passenger.vehicle != this) passenger = null;
    }
    /** Riders sit on top of this entity. */
    public void syncPassenger() {
        if (passenger == null) return;
        passenger.loc = new Location(world, loc.getX(), loc.getY() + mountOffset(), loc.getZ(), passenger.loc.getYaw(), passenger.loc.getPitch());
        passenger.syncPassenger();
    }

    /** One world tick for this entity. */
    public void tick() {
        ticksLived++;
        if (fireTicks > 0) fireTicks--;
        if (vehicle != null) return;
        physicsStep();
    }
    /** Moves by velocity, then gravity and drag; lands on solid blocks. Returns true if the entity moved. */
    protected boolean physicsStep() {
        Location to = nextPosition();
        if (to == null) return false;
        loc.setX(to.getX()); loc.setY(to.getY()); loc.setZ(to.getZ());
        syncPassenger();
        return true;
    }
    /** Where velocity takes the entity this tick (velocity and onGround updated); null when it does not move. */
    protected Location nextPosition() {
        boolean still = velocity.lengthSquared() < 1e-6;
        if (still && onGround) return null;
        if (still && (gravity() == 0 || world.isSolid(loc.getX(), loc.getY() - 0.01, loc.getZ()))) { onGround = gravity() != 0; velocity.zero(); return null; }
        Location to = loc.clone().add(velocity);
        if (world.isSolid(to.getX(), to.getY(), to.getZ())) {
            int by = (int) Math.floor(to.getY());
            if (loc.getY() >= by + 1 - 1e-6 || velocity.getY() < 0) {
                to.setY(by + 1);
                velocity.setY(0);
                velocity.setX(velocity.getX() * 0.6);
                velocity.setZ(velocity.getZ() * 0.6);
                onGround = true;
            } else {
                to.setX(loc.getX()); to.setZ(loc.getZ());
                velocity.setX(0); velocity.setZ(0);
            }
        } else onGround = false;
        if (!onGround) {
            velocity.setY(velocity.getY() - gravity());
            if (velocity.getY() < 0) fallDistance -= (float) velocity.getY();
        } else fallDistance = 0;
        velocity.multiply(drag());
        if (!onGround) { velocity.setX(velocity.getX() * airFriction()); velocity.setZ(velocity.getZ() * airFriction()); }
        if (velocity.lengthSquared() < 1e-6) velocity.zero();
        return to;
    }

    // ---- CommandSender / Permissible (entities hold no permissions unless attached) ----
    public void sendMessage(String message) { }
    public String getName() { return customName != null ? customName : defaultName(); }
    protected String defaultName() {
        String n = type.name().toLowerCase().replace('_', ' ');
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }
    public boolean isPermissionSet(String name) { return perm.isPermissionSet(name); }
    public boolean hasPermission(String name) { return perm.hasPermission(name); }
    public PermissionAttachment addAttachment(Plugin plugin) { return perm.addAttachment(plugin); }
    public void recalculatePermissions() { perm.recalculatePermissions(); }
    public boolean isOp() { return false; }
    public void setOp(boolean value) { throw new UnsupportedOperationException("Cannot change operator status of an entity"); }

    @Override public String toString() { return getClass().getSimpleName() + "{id=" + id + ", " + type + "}"; }
}
