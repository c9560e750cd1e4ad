/*
 * Serves both /tp and /tphere from one executor. The command name picks a key word, Tp or Tphere,
 * that is spliced into the permission node and the Usage and Success message paths, so both
 * commands share every check. Only players may use it, since the sender's location is needed. The
 * single difference is who moves: the sender to the target, or the target to the sender.
 */
package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.FileManager;

/**
 * Handles /tp <player>, which teleports the sender to an online player, and /tphere <player>,
 * which teleports an online player to the sender. Each has its own node and messages, named after
 * it (Hub.Command.Tphere, Messages.TphereUsage...).
 */
public class TpCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}

		Player p = (Player) sender;
		// Any name other than tphere, ignoring case, falls back to Tp; e.g. tphere gives node
		// Hub.Command.Tphere and paths Messages.TphereUsage and Messages.TphereSuccess.
		String name = cmd.getName().equalsIgnoreCase("tphere") ? "Tphere" : "Tp";
		if (!p.hasPermission("Hub.Command." + name)) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			return true;
		}

		if (args.length == 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages." + name + "Usage")));
			return true;
		}

		// Only args[0] is used; any further words are ignored.
		Player target = Bukkit.getPlayer(args[0]);
		if (target == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[0])));
			return true;
		}

		if (name.equals("Tp")) {
			p.teleport(target.getLocation());
		} else {
			target.teleport(p.getLocation());
		}
		// Only the sender is told; the moved target in /tphere gets no message.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages." + name + "Success").replace("%target%", target.getName())));
		return true;
	}

}
