/*
 * Ends a snowball ride: when a tracked snowball carrying its shooter lands, or is dismounted, the
 * snowball is dropped from the shared pl.snowballs set, removed, and marked with flame particles.
 * Membership in pl.snowballs is what marks a snowball as a ride, so each handler acts only on
 * snowballs still listed.
 */
package evdavia.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.spigotmc.event.entity.EntityDismountEvent;

import evdavia.Main;
import evdavia.utils.ParticleEffect;

public class SnowballEvents implements Listener {
	
	
	private final Main pl;
	public SnowballEvents(Main pl) {this.pl = pl;}

	

	@EventHandler 
	public void onSnowballHit(ProjectileHitEvent e){
		Projectile pr = e.getEntity();
		if(pr.getType() == EntityType.SNOWBALL){
			if(pr.getShooter() instanceof Player){
				Player p = (Player) pr.getShooter();
				for(String list : pl.getConfig().getStringList("DisabledWorlds")){
					if(p.getWorld().getName().equals(list))return;
				}
				// Only acts while the shooter still sits in a vehicle, so a snowball whose rider
				// already got off is left to the dismount handler.
				if(p.isInsideVehicle()){
					if(pl.snowballs.contains(pr)){
						// The shooter's entity collisions are set back on, since riding ends here.
						p.spigot().setCollidesWithEntities(true);
						// The snowball leaves the set before removal, so the dismount handler
						// finds it unlisted and does not act on it again.
						pl.snowballs.remove(pr);
						pr.remove();

						float yaw = p.getLocation().getYaw();
						float pitch = p.getLocation().getPitch();
						
						// Lifts the player one block up from their current position.
						p.teleport(p.getLocation().add(0.0D,1D,0D));

						p.getLocation().setYaw(yaw);
						p.getLocation().setPitch(pitch);
						
						// The snowball's last location marks where the ride ended.
						ParticleEffect.FLAME.display(0.25F, 0.25F, 0.25F, 0.05F, 35, pr.getLocation(), 16D);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onSnowballDismount(EntityDismountEvent e){
		// The dismounted entity is the vehicle that was left, here the snowball.
		Entity en = e.getDismounted();
		if(en instanceof Projectile){
			Projectile pr = (Projectile)en;
			if(pr.getType() == EntityType.SNOWBALL){
				if(pr.getShooter() instanceof Player){
					for(String list : pl.getConfig().getStringList("DisabledWorlds")){
						if(pr.getWorld().getName().equals(list))return;
					}
					if(pl.snowballs.contains(pr)){
						pl.snowballs.remove(pr);
						ParticleEffect.FLAME.display(0.25F, 0.25F, 0.25F, 0.05F, 35, pr.getLocation(), 16D);
						en.remove();
					}
				}
			}
		}
	}
}
