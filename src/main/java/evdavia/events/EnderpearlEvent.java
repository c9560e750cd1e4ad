package evdavia.events;

import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

import evdavia.Main;

/**
 * A player's thrown ender pearl carries its thrower, who rides it as with the snowball gun. The
 * pearl's teleport itself is cancelled in SmallEvents.
 */
public class EnderpearlEvent implements Listener {

	private final Main pl;

	public EnderpearlEvent(Main pl) {this.pl = pl;}

	@EventHandler
	public void onPearlThrow(ProjectileLaunchEvent e){
		if(e.getEntity() instanceof EnderPearl){
			if(e.getEntity().getShooter() instanceof Player){
				Player p = (Player) e.getEntity().getShooter();

				///Pearls are not ridden in disabled worlds
				for(String list : pl.getConfig().getStringList("DisabledWorlds")){
					if(p.getWorld().getName().equals(list))return;
				}

				e.getEntity().setPassenger(p);
			}
		}
	}
}
