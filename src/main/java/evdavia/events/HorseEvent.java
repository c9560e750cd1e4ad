/*
 * Removes a player's recorded mount entity from the world as soon as that player gets off it,
 * outside disabled worlds.
 */
package evdavia.events;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleExitEvent;

import evdavia.Main;

public class HorseEvent implements Listener {
	
	private final Main pl;
	
	public HorseEvent(Main main){
		pl = main;
	}
	@EventHandler
	public void onDismount(VehicleExitEvent e){
		if(e.getExited() instanceof Player){
			for(String list : pl.getConfig().getStringList("DisabledWorlds")){
				if(e.getExited().getWorld().getName().equals(list)){
					return;
				}
			}
			if(e.getVehicle() instanceof LivingEntity){
				LivingEntity hs = (LivingEntity) e.getVehicle();
				Player p = (Player) e.getExited();
				// Only the exact vehicle stored for this player in mount is removed; leaving any
				// other vehicle changes nothing.
				if(pl.mount.containsKey(p) && hs.equals(pl.mount.get(p))){
					pl.mount.remove(p);
					hs.remove();
				}
			}
		}
	}
}
