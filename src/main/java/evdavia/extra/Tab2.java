package evdavia.extra;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;
import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutPlayerListHeaderFooter;

public class Tab2 {

	/**
	 * Tab list for v1_8_R2: every second, sends every online player the tab-list header and footer of
	 * config.yml (Tablist.Header, Tablist.Footer, & colour codes), read anew each time.
	 */
	public static void repeatingTab() {
		new BukkitRunnable() {
			public void run() {
				IChatBaseComponent header = component(Main.pl.getConfig().getString("Tablist.Header"));
				IChatBaseComponent footer = component(Main.pl.getConfig().getString("Tablist.Footer"));
				PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(header);
				try {
					// The packet has no footer constructor: the footer is its private field b.
					Field b = packet.getClass().getDeclaredField("b");
					b.setAccessible(true);
					b.set(packet, footer);
				} catch (NoSuchFieldException | IllegalAccessException e) {
					throw new IllegalStateException("Cannot set the tab-list footer", e);
				}
				for (Player p : Bukkit.getOnlinePlayers()) {
					((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
				}
			}
		}.runTaskTimer(Main.pl, 0L, 20L);
	}

	private static IChatBaseComponent component(String text) {
		text = ChatColor.translateAlternateColorCodes('&', text);
		return IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}");
	}
}
