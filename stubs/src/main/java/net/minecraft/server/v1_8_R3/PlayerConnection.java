// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real PlayerConnection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** A player's connection: a packet sent here takes effect on the player at once. */
public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/** Packets other than the tab-list one are not known here and throw. */
	public void sendPacket(Packet<?> packet) {
		if (!(packet instanceof PacketPlayOutPlayerListHeaderFooter)) {
			throw new UnsupportedOperationException("stand-in: packet " + packet.getClass().getSimpleName() + " is not known");
		}
		((PacketPlayOutPlayerListHeaderFooter) packet).show(player);
	}
}
