// Stand-in of the Spigot API for the plug-in's runs and tests; not the real Spigot.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

/** Fired when an entity stops riding another; getEntity() is the rider. */
public class EntityDismountEvent extends EntityEvent {
    private final Entity dismounted;

    public EntityDismountEvent(Entity what, Entity dismounted) { super(what); this.dismounted = dismounted; }
    public Entity getDismounted() { return dismounted; }
}
