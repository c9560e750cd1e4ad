/*
 * Sends the sender each line of the Helpme list from the plugin's main config, after a
 * Hub.Command.Helpme check, translating & colour codes line by line.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import evdavia.Main;
import evdavia.managers.FileManager;

/**
 * Handles /helpme: sends the Helpme lines of the main config with colour codes translated.
 */
public class HelpmeCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	/**
	 * The plugin is kept only to read its config on each call.
	 */
	public HelpmeCommand(Main pl) {
		this.pl = pl;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("helpme")) {
			if (!sender.hasPermission("Hub.Command.Helpme")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			// If the Helpme key is absent, getStringList gives an empty list, so the command then
			// sends nothing.
			for (String lines : pl.getConfig().getStringList("Helpme")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', lines));
			}
		}
		return true;
	}

}
