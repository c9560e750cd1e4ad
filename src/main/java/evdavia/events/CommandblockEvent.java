/*
 * Cancels commands whose first word is listed in Blocked-cmds, unless CommandBlock is off, the
 * world is disabled or the player has the bypass permission.
 */
package evdavia.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import evdavia.Main;
import evdavia.managers.FileManager;

public class CommandblockEvent implements Listener {
  
  FileManager fm = FileManager.getInstance();
  
  private Main pl;
  
  public CommandblockEvent(Main main){
  	pl = main;
  }

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		
		String[] st = e.getMessage().split(" ");
		if(pl.getConfig().getBoolean("Settings.CommandBlock") == false){
			return;
		}
		if(pl.getConfig().getBoolean("Settings.CommandBlock")){
			if(p.hasPermission("Hub.Bypass.Blockedcommands")){
				return;
			}else{
				for(String s : pl.getConfig().getStringList("Blocked-cmds")){
					// substring(1) drops the leading slash, and the comparison ignores case, so
					// "/Spawn now" matches an entry "spawn"; a command listed twice sends the
					// blocked message twice.
					if(s.equalsIgnoreCase(st[0].substring(1))){
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',fm.getMessages().getString("Messages.BlockedCommands")));
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
