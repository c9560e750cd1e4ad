/*
 * Toggles flight for the sending player, or for one named online player, and records who has it on
 * in the fly collection of the Main instance passed to the constructor. Turning flight on sets
 * both allow-flight and flying and adds the player to that collection; turning it off clears both
 * and removes the player. Only players may run it, and all replies come from the configured
 * messages.
 */
package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;

public class FlyCommand implements CommandExecutor {
	
	FileManager fm = FileManager.getInstance();
	
	/**
	 * Plugin instance whose fly collection is the shared toggle state, read and updated by every
	 * branch below.
	 */
	private final Main pl;
      
    public FlyCommand(Main pl) {
        this.pl = pl;
    }

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}
		
		Player p = (Player) sender;
		 if(cmd.getName().equalsIgnoreCase("fly")) {
			if(p.hasPermission("Hub.Command.Fly")) {
				 if(args.length == 0) {
					    // Membership in pl.fly is the toggle state: absent means turn flight
					    // on, present means turn it off. Flight changed by other means is not
					    // reflected in this set.
					    if (!(pl.fly.contains(p))) {
						    p.setAllowFlight(true);
						    p.setFlying(true);
						    p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FlyOn")));
						    pl.fly.add(p);
						    return true;
					         } 
					    
					    // Reached only when the player is already in the collection, since the
					    // branch above returned.
					    if (pl.fly.contains(p)) {
					    	p.setAllowFlight(false);
							p.setFlying(false);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FlyOff")));
							pl.fly.remove(p);
							return true;
						     }
					    }
				 // A target is toggled with the same Hub.Command.Fly permission as self use; two
				 // or more arguments match neither branch and get no reply.
				 if(args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[0])));
						return true;
					}
					// The target's own membership decides the direction, independent of the
					// sender's flight state.
					if (!(pl.fly.contains(target))) {
						 target.setAllowFlight(true);
						 target.setFlying(true);
						 p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetTurnedOn").replaceAll("%target%", args[0])));
						 target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetFlyOn").replaceAll("%player%", p.getName())));
						 pl.fly.add(target);
						 return true;
					     } 
					
					 if (pl.fly.contains(target)) {
						 target.setAllowFlight(false);
						 target.setFlying(false);
						 p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetTurnedOff").replaceAll("%target%", args[0])));
						 target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetFlyOff").replaceAll("%player%", p.getName())));
						 pl.fly.remove(target);
						 return true;
					     }
					}
			   	} 
				// Reached both when the permission is missing and when a permitted player gave two
				// or more arguments; this check sends the refusal only in the first case.
				if(!p.hasPermission("Hub.Command.Fly")) {
				     p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				}
			 }
		return true;
		}
}
