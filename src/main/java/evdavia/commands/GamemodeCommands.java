/*
 * Changes game modes for the gm, gms, gmc, gma and gmspec commands, all gated by
 * Hub.Command.Gamemode and usable only by players. gm takes a mode for the sender, or a player
 * name followed by a mode for an online target; the other four set one fixed mode on the sender.
 * Modes are given case-insensitively as 0 or s, 1 or c, 2 or a, and 3 or spec, and every reply is
 * a configured message with '&' color codes translated.
 */
package evdavia.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.managers.FileManager;

public class GamemodeCommands implements CommandExecutor {
	
	FileManager fm = FileManager.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OnlyPlayers")));
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("gm")) {
			if(p.hasPermission("Hub.Command.Gamemode")) {
				// With no arguments the usage is sent and control falls through both length checks
				// to the return below.
				if(args.length == 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeUsage")));
				}
				if(args.length == 1) {
					// Each mode accepts a number or a letter; for example "/gm C" and "/gm 1" both
					// give creative.
					if(args[0].equalsIgnoreCase("0") || (args[0].equalsIgnoreCase("s"))) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSurvival")));
						return true;
					}
					if(args[0].equalsIgnoreCase("1") || (args[0].equalsIgnoreCase("c"))) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeCreative")));
						return true;
					}
					// The adventure and spectator branches do not return, so control moves on
					// through the remaining check to the shared return below; a token that matches
					// no mode, such as "x", changes nothing and sends no message.
					if(args[0].equalsIgnoreCase("2") || (args[0].equalsIgnoreCase("a"))) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeAdventure")));
					}
					if(args[0].equalsIgnoreCase("3") || (args[0].equalsIgnoreCase("spec"))) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSpectator")));
					}
				}
				// Two arguments are read as player then mode, as in "/gm Steve c"; the target
				// lookup happens before the mode is checked, so an offline name is reported even
				// when the mode is invalid.
				if(args.length == 2) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.OfflinePlayer").replace("%player%", args[0])));
						return true;
					}
					if(args[1].equalsIgnoreCase("0") || (args[1].equalsIgnoreCase("s"))) {
						target.setGameMode(GameMode.SURVIVAL);
						// The sender is told whose mode changed, and the target gets two messages:
						// who changed it, then the new mode.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSuccess").replaceAll("%target%", target.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetGamemode").replaceAll("%player%", p.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSurvival")));
						return true;
					}
					if(args[1].equalsIgnoreCase("1") || (args[1].equalsIgnoreCase("c"))) {
						target.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSuccess").replaceAll("%target%", target.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetGamemode").replaceAll("%player%", p.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeCreative")));
						return true;
					}
					// As in the self case, this branch and the spectator one do not return, and an
					// unmatched mode token sends nothing to either player.
					if(args[1].equalsIgnoreCase("2") || (args[1].equalsIgnoreCase("a"))) {
						target.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSuccess").replaceAll("%target%", target.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetGamemode").replaceAll("%player%", p.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeAdventure")));
					}
					if(args[1].equalsIgnoreCase("3") || (args[1].equalsIgnoreCase("spec"))) {
						target.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSuccess").replaceAll("%target%", target.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetGamemode").replaceAll("%player%", p.getName())));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSpectator")));
					}
				}
				// Any argument count other than 0, 1 or 2 ends here with no reply.
				return true;
			}
			// Reached only without the permission, because the permitted branch always returns
			// above.
			if(!p.hasPermission("Hub.Command.Gamemode")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}
		}
		
		// Each shortcut command sets its fixed mode with no arguments read; when the permission is
		// missing the refusal is sent and control falls through the remaining name checks, none of
		// which match, to the final return.
		if(cmd.getName().equalsIgnoreCase("gms")) {
			if(p.hasPermission("Hub.Command.Gamemode")) {
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSurvival")));
				return true;
			}
			if(!p.hasPermission("Hub.Command.Gamemode")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		if(cmd.getName().equalsIgnoreCase("gmc")) {
			if(p.hasPermission("Hub.Command.Gamemode")) {
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeCreative")));
				return true;
			}
			if(!p.hasPermission("Hub.Command.Gamemode")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		if(cmd.getName().equalsIgnoreCase("gma")) {
			if(p.hasPermission("Hub.Command.Gamemode")) {
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeAdventure")));
				return true;
			}
			if(!p.hasPermission("Hub.Command.Gamemode")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		if(cmd.getName().equalsIgnoreCase("gmspec")) {
			if(p.hasPermission("Hub.Command.Gamemode")) {
				p.setGameMode(GameMode.SPECTATOR);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GamemodeSpectator")));
				return true;
			}
			if(!p.hasPermission("Hub.Command.Gamemode")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
			}
		}
		// Also reached for a command name that none of the branches handle, returning true without
		// a reply.
		return true;
	}

}
