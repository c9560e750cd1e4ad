// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real EntityPlayer.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** A player entity and its connection. */
public class EntityPlayer extends EntityLiving {
	public PlayerConnection playerConnection;

	public EntityPlayer(CraftPlayer player) {
		super(player);
		this.playerConnection = new PlayerConnection(player);
	}
}
