/*
 * Handles the hub command for players holding Hub.Command.Hub: with no arguments it prints the
 * plugin version and author, and with reload it rereads config.yml and each file FileManager keeps
 * before confirming.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;

public class HubCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();
	
	private final Main pl;

    public HubCommand(Main pl) {
        this.pl = pl;
   }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders are turned away here, before the cast to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}

		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("hub")) {
			if (p.hasPermission("Hub.Command.Hub")) {
				if (args.length == 0) {
					p.sendMessage("§8§l§m---------------");
					p.sendMessage("§7Version: §d" + pl.getDescription().getVersion());
					p.sendMessage("§7Author: §dExampleAuthor");
					p.sendMessage("§8§l§m---------------");
					return true;
				}

				if (args[0].equalsIgnoreCase("reload")) {
					pl.reloadConfig();
					// Other arguments, and senders lacking the node, get no reply at all.
					fm.reloadSpawn();
					fm.reloadGroups();
					fm.reloadPlayers();
					fm.reloadScoreboard();
					fm.reloadMessages();
					fm.reloadStacker();

					// Read after reloadMessages, so the confirmation uses the freshly loaded text.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ReloadedConfigs")));
				}
 
			}
		}
		return true;
	}

}
