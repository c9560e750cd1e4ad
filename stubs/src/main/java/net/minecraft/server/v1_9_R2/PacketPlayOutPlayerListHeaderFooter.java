// Stand-in of the Minecraft server internals (v1_9_R2) for the plug-in's runs and tests; not the real PacketPlayOutPlayerListHeaderFooter.
package net.minecraft.server.v1_9_R2;

/** Compile-only: the tab-list header and footer packet (the footer, b, is set by reflection). */
public class PacketPlayOutPlayerListHeaderFooter implements Packet<Object> {
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
