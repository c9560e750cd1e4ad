package evdavia.managers;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

import evdavia.Main;

public class PermissionsManager {
	
	/**
	 * Grants a player's own permission nodes and their group's nodes through attachments owned by
	 * Main.pl.
	 */
	static FileManager fm = FileManager.getInstance();
	
	public static void givePermissions(Player p) {
		
		List<String> playerPermissions = fm.getPlayers().getStringList(p.getName() + ".Permissions");
		// The player's Group value is the key prefix in the groups file, e.g. group Admin reads
		// Admin.Permissions.
		List<String> groupPermissions = fm.getGroups().getStringList(fm.getPlayers().getString(p.getName() + ".Group") + ".Permissions");
		for (int i = 0; i < playerPermissions.size(); i++) {
			
			// Each node gets its own new attachment, so one call adds one attachment per player
			// node and per group node.
			PermissionAttachment attach = p.addAttachment(Main.pl);
			attach.setPermission(playerPermissions.get(i), true);
			
		}
		
		for (int i = 0; i < groupPermissions.size(); i++) {
			
			PermissionAttachment attach = p.addAttachment(Main.pl);
			attach.setPermission(groupPermissions.get(i), true);
			
		}
		
	}
	
	public static void removePermissions(Player p, String perm) {
		
		// Denial works through a further attachment that sets perm to false alongside any earlier
		// grants.
		PermissionAttachment attach = p.addAttachment(Main.pl);
		attach.setPermission(perm, false);
		
	}


}
