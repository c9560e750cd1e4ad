/*
 * Creates a players-file record the first time a name is seen, with its group set to DefaultGroup
 * and two fixed permission nodes. It then saves, reloads and grants permissions. If a record
 * already exists under the name, nothing happens. If the players file is missing on disk, it is
 * created first, and both branches run the same steps.
 */
package evdavia.managers;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.entity.Player;

public class PlayerManager {

	public static void createPlayerData(Player p) {

		FileManager fm = FileManager.getInstance();

		if (fm.getPlayers().contains(p.getName())) {

			return;

		}

		if(fm.pfile.exists()) {

			fm.getPlayers().createSection(p.getName() + ".Group");
			fm.getPlayers().createSection(p.getName() + ".Permissions");
			fm.getPlayers().set(p.getName() + ".Group", fm.getGroups().getString("DefaultGroup"));
			String[] perms = {"PermissionsTest.1", "PermissionsTest.2"};
			fm.getPlayers().set(p.getName() + ".Permissions", Arrays.asList(perms));
			fm.savePlayers();
			fm.reloadPlayers();
			// Permissions are granted only after the record is written and saved, since
			// givePermissions reads Group and Permissions back from the players file.
			PermissionsManager.givePermissions(p);


		} else {

			try {
				fm.pfile.createNewFile();
			} catch (IOException e) {
				// A failed file creation is only printed, and the record steps below still run.
				e.printStackTrace();
			}

			fm.getPlayers().createSection(p.getName() + ".Group");
			fm.getPlayers().createSection(p.getName() + ".Permissions");
			fm.getPlayers().set(p.getName() + ".Group", fm.getGroups().getString("DefaultGroup"));
			String[] perms = {"PermissionsTest.1", "PermissionsTest.2"};
			fm.getPlayers().set(p.getName() + ".Permissions", Arrays.asList(perms));
			fm.savePlayers();
			fm.reloadPlayers();
			PermissionsManager.givePermissions(p);


		}

	}

}
