/*
 * Handles the group command, which edits permission groups kept in the groups file reached through
 * the shared FileManager. Each call first checks that the Settings.PermissionsManager option is on
 * and that the sender holds Hub.Command.Group. It then picks a branch by the first argument:
 * create, delete, setdefault, setprefix, setsuffix, addpermission or removepermission. Every
 * branch that changes a group writes to the groups configuration and calls saveGroups before
 * replying with a message from the messages file, with placeholders such as %group% filled in.
 * Permission changes are then pushed through PermissionsManager to online players whose recorded
 * group matches.
 */
package evdavia.commands;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.managers.GroupManager;
import evdavia.managers.PermissionsManager;

public class GroupCommand implements CommandExecutor {

	/**
	 * Shared FileManager taken once when the executor is built; every branch reads the messages,
	 * groups and players files through it.
	 */
	FileManager fm = FileManager.getInstance();
	
	/**
	 * Plugin instance, used here only to read config.yml settings and the help lines.
	 */
	private final Main pl;

    public GroupCommand(Main pl) {
        this.pl = pl;
   }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("group")) {
			
			 // Checked before the permission node, so with the manager switched off every sender,
			 // permitted or not, gets the disabled message.
			 if (!pl.getConfig().getBoolean("Settings.PermissionsManager")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PermissionsDisabled")));
				return true;
			}
			
			if (!sender.hasPermission("Hub.Command.Group")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
				return true;
			}

			// With no arguments, each line of the GroupHelp list is color-translated and sent; an
			// empty or missing list sends nothing.
			if (args.length == 0) {
                for (String lines : pl.getConfig().getStringList("GroupHelp")) {
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', lines));
                }
				return true;
			}

			// Subcommand names are matched ignoring case, but group names in args[1] are used as
			// typed, so "VIP" and "vip" become separate keys in the groups file.
			if (args[0].equalsIgnoreCase("create")) {
				if (args.length == 1) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupCreateUsage")));
					return true;
				}
				// contains tests the path args[1], so a group counts as existing once any section
				// with that name is in the file.
				if (!fm.getGroups().contains(args[1])) {
				    
					fm.getGroups().createSection(args[1]+".Prefix");
					// The default prefix wraps the name in color codes, e.g. "vip" stores
					// "&8&l<&d&lvip&8&l>"; the codes stay untranslated in the file.
					fm.getGroups().set(args[1]+".Prefix", "&8&l<&d&l"+args[1]+"&8&l>");
					
					fm.getGroups().createSection(args[1]+".Suffix");
					fm.getGroups().set(args[1]+".Suffix", "");
					
					fm.getGroups().createSection(args[1] + ".Permissions");
					// A new group starts with these three placeholder nodes in its Permissions
					// list.
					String[] perms = { "TestPermission.1", "TestPermission.2",
							"TestPermission.3" };
					fm.getGroups().set(args[1]+".Permissions", Arrays.asList(perms));

					fm.saveGroups();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SuccessfullyCreated").replaceAll("%group%", args[1])));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupAlreadyExist").replaceAll("%group%", args[1])));
					return true;
				}
			} else if (args[0].equalsIgnoreCase("delete")) {
				if (args.length == 1) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDeleteUsage")));
					return true;
				}
				if (fm.getGroups().contains(args[1])) {
					// Setting the group's path to null drops the whole section with its prefix,
					// suffix and permissions; player records naming that group are not touched
					// here.
					fm.getGroups().set(args[1], null);
					fm.saveGroups();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SuccessfullyDeleted").replaceAll("%group%", args[1])));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;
				}
				
			} else if (args[0].equalsIgnoreCase("setdefault")) {

				if (args.length == 1) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupSetdefaultUsage")));
					return true;
				}
				if (fm.getGroups().contains(args[1])) {
					// The group's existence is checked above; the name then goes to
					// GroupManager.setDefaultGroup and the groups file is saved.
					GroupManager.setDefaultGroup(args[1]);
					fm.saveGroups();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SuccessfullySetdefault").replaceAll("%group%", args[1])));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;				
				}
				
			}else if (args[0].equalsIgnoreCase("setprefix")) {
				// Fewer than two arguments means only the subcommand was given; exactly two means
				// a group but no prefix. Only args[2] is stored, so "/group setprefix vip &a[VIP]
				// Member" saves "&a[VIP]".
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupSetprefixUsage")));
					return true;
				}
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPrefix")));
					return true;
				}
				if (fm.getGroups().contains(args[1])) {
					fm.getGroups().set(args[1]+".Prefix", args[2]);
					fm.saveGroups();
					// The prefix is color-translated only for this reply; the stored value keeps
					// its & codes.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SuccessfullySetprefix").replaceAll("%group%", args[1]).replace("%prefix%", ChatColor.translateAlternateColorCodes('&',args[2]))));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;
				}
			} else if (args[0].equalsIgnoreCase("setsuffix")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupSetsuffixUsage")));
					return true;
				}
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoSuffix")));
					return true;
				}
				if (fm.getGroups().contains(args[1])) {
				    // Same handling as the prefix: only the first word after the group name is
				    // stored, untranslated.
				    fm.getGroups().set(args[1]+".Suffix",args[2]);
					fm.saveGroups();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SuccessfullySetsuffix").replaceAll("%group%", args[1]).replace("%suffix%", ChatColor.translateAlternateColorCodes('&',args[2]))));
					return true;
				} else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;
				}
			} else if (args[0].equalsIgnoreCase("addpermission")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupAddpermissionUsage")));
					return true;
				}
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPerm")));
					return true;
				}
				if (!fm.getGroups().contains(args[1])) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;
				}
				
				// Refusing a node the group already lists keeps each node at most once in the
				// list.
				if (fm.getGroups().getStringList(args[1] + ".Permissions").contains(args[2])) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupAlreadyHasPermission").replaceAll("%group%", args[1]).replaceAll("%permission%", args[2])));
					return true;
				}
				// The list is read again, appended to and written back whole.
				List<String> perms = fm.getGroups().getStringList(args[1] + ".Permissions");
				perms.add(args[2]);

				fm.getGroups().set(args[1] + ".Permissions", perms);
				fm.saveGroups();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupSuccessfullyAddedPerm").replaceAll("%permission%", args[2]).replaceAll("%group%", args[1])));
				
				// Walks every top-level key of the players file, looks each up as an online player
				// by exact name and, when its stored group equals args[1] case-sensitively, calls
				// givePermissions. Any exception for one entry is printed and the loop moves on.
				// This branch has no return, so control continues to the removepermission test,
				// which cannot match, and ends at the final return.
				for (String key: fm.getPlayers().getConfigurationSection("").getKeys(false)) {
					try {
						Player p = Bukkit.getPlayerExact(key);
						if (fm.getPlayers().getString(p.getName()+".Group").equals(args[1])) {
							PermissionsManager.givePermissions(p);
						}
					} catch (Exception e) {
					    e.printStackTrace();
					}
				}
			}
			
			// Plain if rather than else-if; it is only reached when none of the branches above
			// returned.
			if (args[0].equalsIgnoreCase("removepermission")) {
				if (args.length < 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupRemovepermissionUsage")));
					return true;
				}
				if (args.length == 2) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPerm")));
					return true;
				}
				if (!fm.getGroups().contains(args[1])) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntExist").replaceAll("%group%", args[1])));
					return true;
				} 
				if (fm.getGroups().getStringList(args[1] + ".Permissions").contains(args[2]) == false) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupDoesntHasPermission").replaceAll("%group%", args[1]).replaceAll("%permission%", args[2])));
					return true;
				}
				List<String> perms = fm.getGroups().getStringList(args[1] + ".Permissions");
				// List.remove(Object) drops the first matching entry, which is the only one since
				// addpermission refuses duplicates.
				perms.remove(args[2]);

				fm.getGroups().set(args[1] + ".Permissions", perms);
				fm.saveGroups();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GroupSuccessfullyRemovedPerm").replaceAll("%permission%", args[2]).replaceAll("%group%", args[1])));
				
				for (String key: fm.getPlayers().getConfigurationSection("").getKeys(false)) {
					try {
						Player p = Bukkit.getPlayerExact(key);
						if (fm.getPlayers().getString(p.getName()+".Group").equals(args[1])) {
							// Only the single removed node is passed, rather than reapplying the
							// group's whole list.
							PermissionsManager.removePermissions(p, args[2]);
						}
					} catch (Exception e) {
					    e.printStackTrace();
					}
				}
				return true;
			}
		}
	// Returning true on every path stops Bukkit from also sending the command's usage text from
	// plugin.yml.
	return true;
}




}
