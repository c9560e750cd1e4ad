// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real PacketPlayOutPlayerListHeaderFooter.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** The tab-list header (a) and footer (b) packet. */
public class PacketPlayOutPlayerListHeaderFooter implements Packet<Object> {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		this.a = header;
	}

	/** What the client does on receipt: shows the header and footer (a missing one as empty). */
	void show(CraftPlayer player) {
		player.setTabList(a == null ? "" : a.getText(), b == null ? "" : b.getText());
	}
}
