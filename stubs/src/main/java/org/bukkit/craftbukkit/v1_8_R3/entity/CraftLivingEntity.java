// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** A living entity: health, potion effects, damage and death, launching projectiles. */
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    protected double health = 20, maxHealth = 20, lastDamage;
    protected int noDamageTicks;
    protected final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    protected boolean removeWhenFarAway = true;
    protected Player killer;
    private net.minecraft.server.v1_8_R3.EntityLiving handle;

    /** The server-internal entity behind this one (the NMS stand-in), made on first use. */
    public net.minecraft.server.v1_8_R3.EntityLiving getHandle() {
        if (handle == null) handle = new net.minecraft.server.v1_8_R3.EntityInsentient(this);
        return handle;
    }

    public CraftLivingEntity(CraftWorld world, EntityType type, Location loc) {
        super(world, type, loc);
        switch (type) {
            case IRON_GOLEM: maxHealth = 100; break;
            // Every horse gets 22 here, while the game gives each horse its own maximum health,
            // rolled between 15 and 30.
            case HORSE: maxHealth = 22; break;
            case CHICKEN: case BAT: maxHealth = 4; break;
            case PIG: case COW: case MUSHROOM_COW: case SHEEP: case OCELOT: case ARMOR_STAND: maxHealth = 10; break;
            case WOLF: maxHealth = 8; break;
            case SPIDER: maxHealth = 16; break;
            case ENDER_DRAGON: maxHealth = 200; break;
            case WITHER: maxHealth = 300; break;
            default: break;
        }
        health = maxHealth;
    }

    @Override public double height() {
        switch (type) {
            case CHICKEN: return 0.7;
            case PIG: case SPIDER: case OCELOT: case WOLF: return 0.9;
            case BAT: return 0.9;
            case SHEEP: case COW: case MUSHROOM_COW: return 1.3;
            case HORSE: return 1.6;
            case IRON_GOLEM: return 2.9;
            default: return 1.9;
        }
    }
    @Override protected double gravity() { return 0.08; }
    @Override protected double airFriction() { return 0.91; }
    @Override public double mountOffset() { return type == EntityType.HORSE ? 1.0 : type == EntityType.PIG ? 0.6 : height() * 0.75; }

    @Override public void tick() {
        super.tick();
        if (noDamageTicks > 0) noDamageTicks--;
        for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<PotionEffectType, PotionEffect> e = it.next();
            PotionEffect p = e.getValue();
            if (p.getDuration() <= 1) it.remove();
            else e.setValue(new PotionEffect(p.getType(), p.getDuration() - 1, p.getAmplifier(), p.isAmbient(), p.hasParticles()));
        }
    }

    // ---- Damageable ----
    /** Fires the damage event; unless cancelled the health drops (death at 0). Returns whether damage was done. */
    public boolean applyDamage(EntityDamageEvent ev, Entity source) {
        // No hurt-immunity window is checked, so hits on consecutive ticks all land; the server
        // ignores or reduces damage while noDamageTicks is high.
        if (dead || isInvulnerable()) return false;
        call(ev);
        if (ev.isCancelled()) return false;
        lastDamage = ev.getFinalDamage();
        if (source instanceof Player) killer = (Player) source;
        playEffect(EntityEffect.HURT);
        double h = Math.max(0, health - ev.getFinalDamage());
        health = h;
        if (h <= 0) die();
        return true;
    }
    protected boolean isInvulnerable() { return false; }
    /** Health reached 0: EntityDeathEvent, then the body is removed. */
    public void die() {
        if (dead) return;
        health = 0;
        // The death event carries no drops and no experience, unlike the server, which fills it
        // with the mob's loot.
        call(new EntityDeathEvent(this, new ArrayList<ItemStack>(), 0));
        remove();
    }
    public double getHealth() { return health; }
    public double getMaxHealth() { return maxHealth; }

    // ---- LivingEntity ----
    public double getEyeHeight() { return height() * 0.85; }
    public Location getEyeLocation() { return getLocation().add(0, getEyeHeight(), 0); }
    public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        PotionEffect old = effects.get(effect.getType());
        // An unforced add replaces an existing effect that is no stronger and no longer; the 1.8
        // server instead returns false for any unforced add while that type is active.
        if (old != null && !force) {
            if (old.getAmplifier() > effect.getAmplifier()) return false;
            if (old.getAmplifier() == effect.getAmplifier() && old.getDuration() > effect.getDuration()) return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }
    public void removePotionEffect(PotionEffectType t) { effects.remove(t); }
    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<PotionEffect>(effects.values()); }

    // ---- ProjectileSource ----
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) { return launchProjectile(projectile, null); }
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        EntityType t = Arrow.class.isAssignableFrom(projectile) ? EntityType.ARROW : Egg.class.isAssignableFrom(projectile) ? EntityType.EGG
                : EnderPearl.class.isAssignableFrom(projectile) ? EntityType.ENDER_PEARL : Snowball.class.isAssignableFrom(projectile) ? EntityType.SNOWBALL : null;
        // Only arrows, eggs, ender pearls and snowballs can be launched; the server also launches
        // fireballs and other thrown kinds.
        if (t == null) throw new IllegalArgumentException("Cannot launch " + projectile.getSimpleName());
        Location eye = getEyeLocation();
        CraftEntities.CraftProjectile p = (CraftEntities.CraftProjectile) CraftEntities.create(world, t, eye);
        p.setShooter(this);
        p.setVelocity(velocity != null ? velocity : eye.getDirection().multiply(t == EntityType.ARROW ? 3.0 : 1.5));
        world.addProjectile(p);
        return projectile.cast(p);
    }
}
