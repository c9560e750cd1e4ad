/*
 * Toggles whether the sender is hidden from every other online player, with the shared set
 * pl.vanish recording who is hidden. Join handling reads the same set to hide vanished players
 * from newcomers, and showing everyone again with the PlayerVanish2 item skips them. Only players
 * with Hub.Command.Vanish may use it.
 */
package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;

/**
 * Toggles the sender's vanish. Membership in pl.vanish is the toggle state: absent means hide the
 * sender from every online player, present means show them again.
 */
public class VanishCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	public VanishCommand(Main pl) {
		this.pl = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are refused before the cast to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}

		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("vanish")) {
			if (!p.hasPermission("Hub.Command.Vanish")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			// Not yet in the set: each other online player hides the sender, then the sender is
			// added; the loop skips the sender itself.
			if (!pl.vanish.contains(p)) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all != p) {
						all.hidePlayer(p);
					}
				}
				pl.vanish.add(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.VanishOn")));
				return true;
			}

			// Already in the set: the steps above reversed, showing the sender to each other
			// online player and removing them from the set.
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (all != p) {
					all.showPlayer(p);
				}
			}
			pl.vanish.remove(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.VanishOff")));
		}
		return true;
	}

}
