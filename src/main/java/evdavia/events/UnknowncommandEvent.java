/*
 * Answers a typed command whose first word has no entry in the server help map by sending the
 * UnknownCommand message and cancelling the command. It does nothing in disabled worlds, when
 * Settings.UnknownCommand is off, or when another listener already cancelled the command.
 */
package evdavia.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

import evdavia.Main;
import evdavia.managers.FileManager;

public class UnknowncommandEvent implements Listener {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	public UnknowncommandEvent(Main pl) {

		this.pl = pl;

	}

	/**
	 * MONITOR runs after every other priority, so isCancelled reflects what all other listeners
	 * decided.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onUnknown(PlayerCommandPreprocessEvent e) {

		Player p = e.getPlayer();

		for (String list : (pl.getConfig().getStringList("DisabledWorlds"))) {

			if (p.getWorld().getName().equals(list)) {

				return;

			}

		}

		if (!pl.getConfig().getBoolean("Settings.UnknownCommand")) return;

		if (pl.getConfig().getBoolean("Settings.UnknownCommand") && !e.isCancelled()) {

			// The first word keeps its slash, e.g. "/spawn home" gives "/spawn", the form used as
			// the help topic name.
			String msg = e.getMessage().split(" ")[0];
			HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
			if (topic == null) {

				p.sendMessage(ChatColor.translateAlternateColorCodes('&',(fm.getMessages().getString("Messages.UnknownCommand"))));
				e.setCancelled(true);

			}

		}

	}

}
