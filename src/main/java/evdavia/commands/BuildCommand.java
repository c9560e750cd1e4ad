/*
 * Toggles a player's building rights for the build command by flipping three permissions together
 * through a new permission attachment. Messages are read from the shared messages configuration
 * via FileManager, with '&' color codes translated. Console senders and players lacking
 * Hub.Command.Build get a configured refusal instead.
 */
package evdavia.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

import evdavia.Main;
import evdavia.managers.FileManager;

public class BuildCommand implements CommandExecutor {

	FileManager fm = FileManager.getInstance();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("build")) {
			if(p.hasPermission("Hub.Command.Build")) {
				// The current state is read from the permissions themselves: holding any one of
				// the three counts as build mode on, so all three are switched off; holding none
				// switches all three on.
				if(p.hasPermission("Hub.Blocks.Break") || (p.hasPermission("Hub.Blocks.Place")) || (p.hasPermission("Hub.Bypass.Playerinventory"))) {
					// A fresh attachment is added on every run, and earlier ones are not removed
					// here.
					PermissionAttachment attach = p.addAttachment(Main.pl);
					attach.setPermission("Hub.Blocks.Break", false);
					attach.setPermission("Hub.Blocks.Place", false);
					attach.setPermission("Hub.Bypass.Playerinventory", false);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.DisabledBuild")));
				} else {
					PermissionAttachment attach = p.addAttachment(Main.pl);
					attach.setPermission("Hub.Blocks.Break", true);
					attach.setPermission("Hub.Blocks.Place", true);
					attach.setPermission("Hub.Bypass.Playerinventory", true);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnabledBuild")));
				}
				return true;		
			}
					
			if(!p.hasPermission("Hub.Command.Build")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		return true;
	}

}
