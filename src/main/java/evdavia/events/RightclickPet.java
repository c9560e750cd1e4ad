/*
 * Opens a rename prompt when a player right-clicks their own pet, using the pet stored per player
 * in pl.pet and marking the player in pl.petname so later code can take the next input as the new
 * name.
 */
package evdavia.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

import evdavia.Main;
import evdavia.managers.FileManager;

public class RightclickPet implements Listener {
	
FileManager fm = FileManager.getInstance();
	
	private final Main pl;
	
    public RightclickPet(Main pl){       
        this.pl = pl;
    }
	
	@EventHandler
	public void onRightclickPet(PlayerInteractEntityEvent e){
		Player p = e.getPlayer();
		Entity pet = e.getRightClicked();
		
		// A player already in pl.petname has an open prompt, so further clicks send nothing and
		// add no duplicate entry; this class never removes them.
		if(pl.petname.contains(p)){return;}
		else{
			// The clicked entity must be the player's own pet before the prompt is sent.
			if(pl.pet.containsKey(p) && pet.equals(pl.pet.get(p))){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PetRename")));
				pl.petname.add(p);
			}
		}
		
		
	}

}
