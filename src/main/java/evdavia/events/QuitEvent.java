/*
 * Cleans up a quitting player's pet, mount, realplayer and particle entries and, when configured,
 * their vanish state, then picks the quit message. Staff get no quit message when SilentStaffQuit
 * is on; others get none if DisableQuit is on, otherwise Messages.Quit with their name.
 */
package evdavia.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import evdavia.Main;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;

public class QuitEvent implements Listener {
  
  CreditsManager cm = new CreditsManager();
  FileManager fm = FileManager.getInstance();
  private final Main pl;

  public QuitEvent(Main main){
    pl = main;
  }
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e){	
			for(String list : pl.getConfig().getStringList("DisabledWorlds")){
				if(e.getPlayer().getWorld().getName().equals(list)){
					return;
				}
			}
			// Leaving from a disabled world returns above, so none of this cleanup runs for that
			// player.
			killPet(e.getPlayer());
			killMount(e.getPlayer());
			pl.realplayer.remove(e.getPlayer());
			pl.particle.put(e.getPlayer(), null);
			if(pl.getConfig().getBoolean("Settings.DisableVanishOnQuit")){
				if(pl.getConfig().getBoolean("Settings.DisableVanishOnQuit")){
					pl.vanish.remove(e.getPlayer());
					for(Player all : Bukkit.getOnlinePlayers()){
						all.showPlayer(e.getPlayer());
					}
				}
			}
			// With SilentStaffQuit off the quit message is left as the server set it, whatever
			// DisableQuit holds.
			if(pl.getConfig().getBoolean("Settings.SilentStaffQuit")){
				if(pl.getConfig().getBoolean("Settings.SilentStaffQuit")){
					if(e.getPlayer().hasPermission("Hub.Staff")){
						e.setQuitMessage("");
					}else if(!e.getPlayer().hasPermission("Hub.Staff")){
						if(pl.getConfig().getBoolean("Settings.DisableQuit")){
							e.setQuitMessage("");
						}else{
							e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',fm.getMessages()
									.getString("Messages.Quit")
									.replaceAll("%player%", e.getPlayer().getName())));
						}
					}
				}
			}
	}
	
  /**
   * Calls Main only when the player has a pet entry.
   */
  void killPet(Player owner)
  {
    if(pl.pet.containsKey(owner))
    {
      pl.killPet(owner);
    }
  }
  
  void killMount(Player owner)
  {
    if(pl.mount.containsKey(owner))
    {
      pl.killMount(owner);
    }
  }
}
