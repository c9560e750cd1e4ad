// Stand-in of CraftBukkit (v1_9_R2) for the plug-in's runs and tests; not the real CraftLivingEntity.
package org.bukkit.craftbukkit.v1_9_R2.entity;

import net.minecraft.server.v1_9_R2.EntityLiving;

/** Compile-only: the server's living entity. */
public class CraftLivingEntity {

	public EntityLiving getHandle() {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
