// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real Entity.
package net.minecraft.server.v1_8_R3;

/** A server entity: here a view of the Bukkit entity it belongs to. */
public abstract class Entity {
	protected final org.bukkit.entity.Entity bukkitEntity;

	protected Entity(org.bukkit.entity.Entity bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}
}
