package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import evdavia.managers.FileManager;

/**
 * Handles /broadcast [name|-a] <message>. "name" shows the sender's name, "-a" sends the bare
 * message, and anything else is the message itself in the plain broadcast format.
 */
public class BroadcastCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			if (!sender.hasPermission("Hub.Command.Broadcast")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			if (args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BroadcastUsage")));
				return true;
			}

			boolean name = args[0].equalsIgnoreCase("name");
			boolean anonymous = args[0].equalsIgnoreCase("-a");

			if ((name || anonymous) && args.length == 1) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoMessage")));
				return true;
			}

			// The message is every word after the mode word, or every word when no mode is given.
			StringBuilder sb = new StringBuilder();
			for (int i = (name || anonymous) ? 1 : 0; i < args.length; i++) {
				if (sb.length() > 0) {
					sb.append(" ");
				}
				sb.append(args[i]);
			}
			String message = sb.toString();

			if (name) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BCNameFormat").replace("%player%", sender.getName()).replace("%message%", message)));
				return true;
			}
			if (anonymous) {
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BCAnonymousFormat").replace("%message%", message)));
				return true;
			}
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BCFormat").replace("%message%", message)));
		}
		return true;
	}

}
