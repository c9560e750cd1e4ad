/*
 * Delivers a private message. After the permission check it needs at least two arguments, resolves
 * the first to an online player, refuses a message to oneself, joins the remaining words, and
 * sends one formatted line to each side. Both lines carry the same joined text, with %target% or
 * %sender% filled by the other party's name.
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
 * Handles /msg <player> <message>: a private message to an online player. The sender and the
 * target each get their own format.
 */
public class MessageCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("msg")) {
			if (!sender.hasPermission("Hub.Command.Message")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			if (args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.MsgUsage")));
				return true;
			}
			// Zero arguments gives the usage line and exactly one (a name but no words) gives
			// DidntSpecifyMsg, so from here on args has at least two entries.
			if (args.length == 1) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.DidntSpecifyMsg")));
				return true;
			}

			// null means no online player matched; the OfflinePlayer message echoes the name as
			// typed.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[0])));
				return true;
			}
			// Compared by reference; a console sender is not a Player, so it never matches here.
			if (target == sender) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.YouCannotMsgYoSelf")));
				return true;
			}

			// The message is every word after the player name.
			StringBuilder sb = new StringBuilder();
			// Example: args {"bob", "hi", "there"} gives "hi there"; a space goes only between
			// words, never before the first.
			for (int i = 1; i < args.length; i++) {
				if (sb.length() > 0) {
					sb.append(" ");
				}
				sb.append(args[i]);
			}
			String msg = sb.toString();

			// The sender's copy uses target.getName(), the matched player's own name rather than
			// what was typed.
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SenderFormat").replace("%target%", target.getName()).replace("%msg%", msg)));
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetFormat").replace("%sender%", sender.getName()).replace("%msg%", msg)));
		}
		return true;
	}

}
