/*
 * Static helpers that change group data in the groups and players files. setDefaultGroup writes
 * DefaultGroup only when the group has a Permissions entry; otherwise it does nothing and sends no
 * message. setPlayerGroup checks that the group exists and that the player has a record. It then
 * stores the group under <name>.Group, saves, and reports each outcome to the sender.
 */
package evdavia.managers;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GroupManager {

	static FileManager fm = FileManager.getInstance();

	public static void setDefaultGroup(String group) {

		if (fm.getGroups().contains(group + ".Permissions")) {

			fm.getGroups().set("DefaultGroup", group);
			fm.saveGroups();

		}

	}

	public static void setPlayerGroup(CommandSender sender, Player p, String group) {

		// Every message goes to sender, the one who typed the command; p is the player being moved.
		if (!fm.getGroups().contains(group)) {

			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
					("Messages.GroupDoesNotExist").replaceAll("%group%", group)));
			return;

		} else {

			// Player records are keyed by name, so a player with no record from PlayerManager gets
			// NeverPlayed.
			if (!fm.getPlayers().contains(p.getName())) {

				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
						("Messages.NeverPlayed").replaceAll("%player%", p.getName())));
				return;

			} else {

				fm.getPlayers().set(p.getName() + ".Group", group);
				fm.savePlayers();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
						("Messages.SuccessfullyMoved").replaceAll("%player%", p.getName()).replaceAll("%group%", group)));

			}

		}

	}

}
