/*
 * Handles the removehub command: a player holding Hub.Command.Removehub clears the spawn section
 * that sethub stores in the spawn file, and the file is saved.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.FileManager;

public class RemovehubCommand implements CommandExecutor {
	
	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}
	    
	    Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("removehub")) {
			if (p.hasPermission("Hub.Command.Removehub")) {
				
				// Without a stored spawn section there is nothing to remove, so the player gets
				// the NoHub2 message instead.
				if (!fm.getSpawn().contains("spawn")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoHub2")));
					return true;
				}
				
				// Setting "spawn" to null drops the world, coordinates, yaw and pitch at once.
				fm.getSpawn().set("spawn", null);
				fm.saveSpawn();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedHub")));
			}
			// A player without the node reaches only this message.
			if (!p.hasPermission("Hub.Command.Removehub")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		return true;
	}

}
