/*
 * Starts a repeating task that broadcasts the AutoBroadcast config lines in order, one per run,
 * after a 100-tick wait and then every AutoBroadcastDelay seconds.
 */
package evdavia.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AutoBroadcaster {
    public static void Broadcast(Plugin pl) {	
        new BukkitRunnable() {
        int number = 0;

        public void run() {
            if (pl.getConfig().getStringList("AutoBroadcast").isEmpty())
                return;
            // Wrap before reading: a three-line list sends 0, 1, 2, 0, and a list shortened on
            // reload cannot overrun.
            if (number >= pl.getConfig().getStringList("AutoBroadcast").size())
                number = 0;
            String message = ChatColor.translateAlternateColorCodes('&',pl.getConfig().getStringList("AutoBroadcast").get(number));
            number++;
            Bukkit.getServer().broadcastMessage(message);
	        }
        }.runTaskTimer(pl, 100, 20 * pl.getConfig().getInt("AutoBroadcastDelay"));
    }
}
