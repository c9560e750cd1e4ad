package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.FileManager;

/**
 * Handles /tp <player>: teleports the sender to an online player.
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
		if (cmd.getName().equalsIgnoreCase("tp")) {
			if (!p.hasPermission("Hub.Command.Tp")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			if (args.length == 0) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TpUsage")));
				return true;
			}

			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[0])));
				return true;
			}

			p.teleport(target.getLocation());
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TpSuccess").replace("%target%", target.getName())));
		}
		return true;
	}

}
