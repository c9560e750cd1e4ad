/*
 * Handles the player command, which changes the permissions and group of one online player
 * recorded in the players file. After the Settings.PermissionsManager option and the
 * Hub.Command.Player node are checked, the first argument picks addpermission, removepermission or
 * setgroup. The target must be online and also have an entry in the players file, keyed by name.
 * Each permission change is saved to that file first and then applied to the live player through
 * PermissionsManager; a group change is handed to GroupManager before permissions are given again.
 */
package evdavia.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;
import evdavia.managers.GroupManager;
import evdavia.managers.PermissionsManager;

public class PlayerCommand implements CommandExecutor {

	CreditsManager cm = new CreditsManager();
	FileManager fm = FileManager.getInstance();
	
	private final Main pl;

    public PlayerCommand(Main pl) {
        this.pl = pl;
   }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("player")) {
			if (!pl.getConfig().getBoolean("Settings.PermissionsManager")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PermissionsDisabled")));
				return true;
			}

			if (!sender.hasPermission("Hub.Command.Player")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			if (args.length == 0) {
                for (String lines : pl.getConfig().getStringList("PlayerHelp")) {
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', lines));
                }
				return true;
			}

			if (args[0].equalsIgnoreCase("addpermission")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerAddpermissionUsage")));
					return true;
				}
				// Exactly two arguments means a player was named but no permission node followed.
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPerm")));
					return true;
				}
				// Bukkit.getPlayer matches online players and may match a name prefix, so "Ste"
				// can find "Steve"; later lookups use target.getName(). An offline player gives
				// null and gets the NeverPlayed message.
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", args[1])));
					return true;
				}
				// The players file is keyed by exact player name, so an online player with no
				// entry there is treated as never having played.
				if (!fm.getPlayers().contains(target.getName())) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", target.getName())));
					return true;
				}
				// Refusing a node the player already has keeps each node at most once in their
				// list.
				if (fm.getPlayers().getStringList(target.getName() + ".Permissions").contains(args[2])) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerAlreadyHasPermission").replaceAll("%player%", target.getName()).replaceAll("%permission%", args[2])));
					return true;
				}

				List<String> perms = fm.getPlayers().getStringList(target.getName() + ".Permissions");
				perms.add(args[2]);

				fm.getPlayers().set(target.getName() + ".Permissions", perms);
				fm.savePlayers();

				// Called after savePlayers, so the stored list already holds the new node when the
				// live player's permissions are given.
				PermissionsManager.givePermissions(target);
				
				// The reply uses args[1] as typed, not the matched player's full name.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerSuccessfullyAddedPerm").replaceAll("%permission%", args[2]).replaceAll("%player%", args[1])));
			}
			
			// Plain if; the addpermission branch does not return, but args[0] can match only one
			// subcommand name.
			if (args[0].equalsIgnoreCase("removepermission")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerRemovepermissionUsage")));
					return true;
				}
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPerm")));
					return true;
				}
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", args[1])));
					return true;
				}
				if (!fm.getPlayers().contains(target.getName())) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", target.getName())));
					return true;
				}
				if (!(fm.getPlayers().getStringList(target.getName() + ".Permissions").contains(args[2]))) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerDoesntHasPermission").replaceAll("%player%", target.getName()).replaceAll("%permission%", args[2])));
					return true;
				}
				// Ops are refused; this test comes after the node check, so an op lacking the node
				// gets PlayerDoesntHasPermission instead.
				if (target.isOp()) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TargetIsOp").replaceAll("%target%", target.getName())));
					return true;
				}
				List<String> perms = fm.getPlayers().getStringList(target.getName() + ".Permissions");
				// List.remove(Object) drops the first matching entry.
				perms.remove(args[2]);

				fm.getPlayers().set(target.getName() + ".Permissions", perms);
				fm.savePlayers();

				PermissionsManager.removePermissions(target, args[2]);
				
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PlayerSuccessfullyRemovedPerm").replaceAll("%permission%", args[2]).replaceAll("%player%", args[1])));
			}
			
			if (args[0].equalsIgnoreCase("setgroup")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SetgroupUsage")));
					return true;
				}
				// Exactly two arguments means a player was named but no group followed.
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoGroup")));
					return true;
				}
				Player target = Bukkit.getPlayer(args[1]);
				if (target == null) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", args[1])));
					return true;
				}
				if (!fm.getPlayers().contains(target.getName())) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NeverPlayed").replaceAll("%player%", target.getName())));
					return true;
				}
				// The group name is passed as typed; setPlayerGroup checks it and answers the sender.
				GroupManager.setPlayerGroup(sender, target, args[2]);
				// Called right after setPlayerGroup whatever that call answered the sender.
				PermissionsManager.givePermissions(target);
			}
		}
		return true;
	}
}
