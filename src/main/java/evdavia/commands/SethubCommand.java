/*
 * Handles the sethub command: a player holding Hub.Command.Sethub stores their current world name,
 * coordinates, yaw and pitch under the spawn section of the spawn file, which removehub later
 * deletes.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.FileManager;

public class SethubCommand implements CommandExecutor {
	
	FileManager fm = FileManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}
	    
	    Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("sethub")) {
			if (p.hasPermission("Hub.Command.Sethub")) {
				
				// Each part of the location is written as its own key, overwriting any earlier
				// hub, and the world is kept by name.
				fm.getSpawn().set("spawn.world", p.getLocation().getWorld().getName());
				fm.getSpawn().set("spawn.x", p.getLocation().getX());
				fm.getSpawn().set("spawn.y", p.getLocation().getY());
				fm.getSpawn().set("spawn.z", p.getLocation().getZ());
				fm.getSpawn().set("spawn.yaw", p.getLocation().getYaw());
				fm.getSpawn().set("spawn.pitch", p.getLocation().getPitch());

				fm.saveSpawn();
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						fm.getMessages().getString("Messages.SetHub")));
				// Returning here means the permission check below only ever runs for players
				// lacking the node.
				return true;
			}
			if (!p.hasPermission("Hub.Command.Sethub")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		return true;
	}

	
}
