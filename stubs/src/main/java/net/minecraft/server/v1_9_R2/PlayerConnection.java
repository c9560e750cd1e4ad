// Stand-in of the Minecraft server internals (v1_9_R2) for the plug-in's runs and tests; not the real PlayerConnection.
package net.minecraft.server.v1_9_R2;

/** Compile-only: a player's network connection. */
public class PlayerConnection {

	public void sendPacket(Packet<?> packet) {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
