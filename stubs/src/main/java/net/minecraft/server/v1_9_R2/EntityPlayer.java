// Stand-in of the Minecraft server internals (v1_9_R2) for the plug-in's runs and tests; not the real EntityPlayer.
package net.minecraft.server.v1_9_R2;

/** Compile-only: a player entity. */
public class EntityPlayer extends EntityLiving {
	public PlayerConnection playerConnection;
}
