/*
 * Lets a player carry another player on top of them by right-clicking, and throw the carried
 * player by hitting them. Both handlers first stop in any world listed under DisabledWorlds in the
 * config. Right-click stacking needs the target in pl.realplayer, not in creative mode, and both
 * players need a Players.<name> entry in the stacker file. Messages come from the messages file,
 * with & colour codes translated and %target% replaced.
 */
package evdavia.events;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

import evdavia.Main;
import evdavia.managers.FileManager;

public class StackerEvents implements Listener {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	public StackerEvents(Main pl) {

		this.pl = pl;

	}
	
	@EventHandler
	public void onRightClick(PlayerInteractEntityEvent e) {

		Player p = e.getPlayer();
		
		// World names are compared with equals, so a listed name must match exactly, case
		// included.
		for (String list : (Main.pl.getConfig().getStringList("DisabledWorlds"))) {

			if (p.getWorld().getName().equals(list)) {

				return;

			}

		}
		
		if (e.getRightClicked() instanceof Player) {
			
			Player target = (Player) e.getRightClicked();
			
			// Right-clicked players not held in the plugin's realplayer collection are ignored
			// with no message.
			if (!pl.realplayer.contains(target)) return;
			
			// The clicker needs their own Players.<name> key in the stacker file before the target
			// is checked.
			if (fm.getStacker().contains("Players." + p.getName())) {

				if(target.getGameMode() == GameMode.CREATIVE) {
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
                            ("Messages.TargetIsCreative").replaceAll("%target%", target.getName())));
					
					return;
					
				}
				
				if (!(fm.getStacker().contains("Players." + target.getName()))) {
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
                            ("Messages.TargetStackerNotEnabled").replaceAll("%target%", target.getName())));
					
				} else {
					
					// Mounting the target on the clicker sets up the passenger link that onThrow
					// looks for.
					p.setPassenger(target);
					
				}
				
			} else {
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString
                        ("Messages.StackerNotEnabled")));
				
			}
			
		}
		
		
	}
	
	@EventHandler
	public void onThrow(EntityDamageByEntityEvent e) {
		
		if (!(e.getDamager() instanceof Player)) return;
		
		Player p = (Player) e.getDamager();
		
		for (String list : (pl.getConfig().getStringList("DisabledWorlds"))) {
			
			if (p.getWorld().getName().equals(list)) {
				
				return;
				
			}
			
		}
		
		// A damager carrying nobody cannot throw, so the hit goes through untouched.
		if (p.getPassenger() == null) {
			
			return;
			
		}
		
		if (!(e.getEntity() instanceof Player)) {
			
			return;
			
		}
		
		Player target = (Player) e.getEntity();
		
		// Only the player riding this damager is thrown; getDirection is a unit vector, so the
		// launch speed is 1.5 along the damager's facing.
		if (target.getVehicle() == p) {
			
			target.leaveVehicle();
			
			target.setVelocity(p.getLocation().getDirection().multiply(1.5));
			
		
				return;
			
		}
		
		return;
		
	}
	
}
