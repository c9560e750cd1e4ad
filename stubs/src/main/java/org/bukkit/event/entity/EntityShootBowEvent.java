// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, keeps bow and force but has no getBow, getForce or setProjectile.
 */
public class EntityShootBowEvent extends EntityEvent implements Cancellable {
    private final ItemStack bow;
    private Entity projectile;
    private final float force;
    private boolean cancelled;

    public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, Projectile projectile, float force) {
        super(shooter);
        this.bow = bow; this.projectile = projectile; this.force = force;
    }
    @Override public LivingEntity getEntity() { return (LivingEntity) entity; }
    public Entity getProjectile() { return projectile; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
