// Stand-in of CraftBukkit (v1_8_R2) for the plug-in's runs and tests; not the real CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

/** Compile-only: the server's player. */
public class CraftPlayer extends CraftLivingEntity {

	@Override
	public EntityPlayer getHandle() {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
