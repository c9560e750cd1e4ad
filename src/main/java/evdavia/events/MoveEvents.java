/*
 * Runs three independent handlers on each player move, each returning early in disabled worlds.
 * One draws the particle chosen for the player in Main's particle map, one grants flight to
 * grounded players outside creative who are in neither Main's fly nor pvp set, and one launches
 * players who step on a stone pressure plate using JumpPadMultiply and JumpPadY from the config.
 */
package evdavia.events;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

import evdavia.Main;
import evdavia.utils.ParticleEffect;

public class MoveEvents implements Listener {

	private final Main pl;
	
	public MoveEvents(Main main){
		pl = main;
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		try{
			if (pl.particle.equals(null)){
				return;
			}
      if(!pl.particle.containsKey(p))
      {
        return;
      }
			// A null entry, which the quit handler stores, makes this call throw; the empty catch
			// absorbs that and any display failure, so the move goes on with no particles.
			if(pl.particle.get(p).equals(null)){
				return;
			}
			// Each case shows the effect named by its label with its own argument set; a value
			// with no case shows nothing.
			switch(pl.particle.get(p)){
			case CRIT:{
				ParticleEffect.CRIT.display(1f, 1f, 1f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case CRIT_MAGIC:{
				ParticleEffect.CRIT_MAGIC.display(1f, 1f, 1f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case SMOKE_NORMAL:{
				ParticleEffect.SMOKE_NORMAL.display(1f, 1f, 1f, 0.05f, 5, p.getLocation(), 1);
				break;
			}
			case SPELL:{
				ParticleEffect.SPELL.display(0.6f, 0.6f, 0.6f, 0.05f, 5, p.getLocation(), 1);
				break;
			}
			case VILLAGER_ANGRY: {
				ParticleEffect.VILLAGER_ANGRY.display(0.2f, 0f, 0.2f, 1f, 1, p.getLocation(), 1);
				break;
			}
			case VILLAGER_HAPPY: {
				ParticleEffect.VILLAGER_HAPPY.display(1f, 1f, 1f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case NOTE:{
				ParticleEffect.NOTE.display(0.3f, 0.3f, 0.3f, 0.05f, 5, p.getLocation(), 1);
				break;
			}
			case PORTAL:{
				ParticleEffect.PORTAL.display(0.6f, 1f, 0.8f, 0.05f, 6, p.getLocation(), 1);
				break;
			}
			case ENCHANTMENT_TABLE:{
				ParticleEffect.ENCHANTMENT_TABLE.display(0.6f, 1f, 0.8f, 0.05f, 6, p.getLocation(), 1);
				break;
			}
			case FLAME:{
				ParticleEffect.FLAME.display(1f, 1f, 0.7f, 0.05f, 5, p.getLocation(), 1);
				break;
			}
			case LAVA:{
				ParticleEffect.LAVA.display(1f, 0.3f, 0.6f, 0.05f, 2, p.getLocation(), 1);
				break;
			}
			case CLOUD:{
				ParticleEffect.CLOUD.display(0.5f, 0.4f, 0.7f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case SNOWBALL:{
				ParticleEffect.SNOWBALL.display(0.4f, 0f, 0.4f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case SLIME:{
				ParticleEffect.SLIME.display(0.4f, 0f, 0.4f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			case HEART:{
				ParticleEffect.HEART.display(0f, 0f, 0f, 0f, 2, p.getLocation(), 1);
				break;
			}
			case WATER_DROP:{
				ParticleEffect.WATER_DROP.display(0.5f, 0.0f, 0.5f, 0.05f, 10, p.getLocation(), 1);
				break;
			}
			}
		}catch(Exception ex){}

	}
	
	@EventHandler
	public void onDoubleJumpMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		if(pl.getConfig().getBoolean("Settings.DoubleJump")){
			// While the block under the feet is air the player is left as is, so flight is only
			// granted on landing.
			if(p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.AIR){
				return;
			}
			// Flight is granted only outside creative and only to players in neither fly nor
			// pvp.
			if(p.getGameMode() != GameMode.CREATIVE){
				if(p.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR){
					if(!pl.fly.contains(p)){
						if(!pl.pvp.contains(p)){
							p.setAllowFlight(true);
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onJumpPad(PlayerMoveEvent e){
		Player p = e.getPlayer();
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list)){
				return;
			}
		}
		if(pl.getConfig().getBoolean("Settings.JumpPad")){
			if(e.getTo().getBlock().getRelative(0,0,0).getType() == Material.STONE_PLATE){
				// The first call sets velocity to the look direction times JumpPadMultiply; the
				// second rebuilds that vector with JumpPadY as the vertical part, so a velocity of
				// (2, -0.4, 0) with JumpPadY 1.0 becomes (2, 1.0, 0).
				p.setVelocity(p.getLocation().getDirection().multiply(pl.getConfig().getDouble("JumpPadMultiply")));
				p.setVelocity(new Vector(p.getVelocity().getX(), pl.getConfig().getDouble("JumpPadY"), p.getVelocity().getZ()));
			}else if(e.getTo().getBlock().getRelative(0, 0, 0).getType() == Material.STONE_PLATE){
				return;
			}
		}
	}
}
