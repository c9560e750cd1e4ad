/*
 * Cancels every right-click on a villager, outside DisabledWorlds, so villager interaction does
 * not proceed.
 */
package evdavia.events;

import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

import evdavia.Main;

public class RightclickVillager  implements Listener{

	
	@EventHandler
	public void onRightclick(PlayerInteractEntityEvent e){
		// Disabled worlds are matched by exact, case-sensitive world name.
		for(String list : Main.pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list))return;
		}
		if(e.getRightClicked() instanceof Villager){
			e.setCancelled(true);
		}
		
	}
}
