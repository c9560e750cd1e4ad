/*
 * Clears chat for every online player by sending each of them 100 empty lines, then broadcasts the
 * ClearedChat message with %player% replaced by the sender's name. A sender without
 * Hub.Command.Clearchat gets only the NoPermissions message.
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
 * Handles /clearchat: pushes the chat of every online player out of sight with blank lines, then
 * tells everyone who cleared it.
 */
public class ClearchatCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			if (!sender.hasPermission("Hub.Command.Clearchat")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			for (Player all : Bukkit.getOnlinePlayers()) {
				for (int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
			}
			// The broadcast comes after the blank lines, so it is the first line everyone sees
			// below them.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ClearedChat").replace("%player%", sender.getName())));
		}
		return true;
	}

}
