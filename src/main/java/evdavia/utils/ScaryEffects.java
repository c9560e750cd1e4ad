/*
 * Runs one repeating main-thread task that rolls 1 to 6 and may scare every online player at once.
 * The possible scares are a half-second pumpkin helmet with a scream, blindness and nausea with a
 * hurt flash, a horse death cry, or a low dragon growl with blindness. Each call to Play schedules
 * another such task, and the task runs under Main.pl.
 */
package evdavia.utils;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;

public class ScaryEffects {
	
    public static void Play(){
	    	// The 100-tick delay is 5 seconds and the 600-tick period is 30 seconds, at 20 ticks
	    	// per second.
	    	Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.pl, new Runnable(){
	
	         @SuppressWarnings("unchecked")
	         @Override
	         public void run(){
	        
	        	List<Player> all = (List<Player>) Bukkit.getOnlinePlayers();
	        	Random r = new Random();
	        	// Values 5 and 6 match no branch and do nothing, so each scare fires on about one
	        	// run in six.
	        	int random = r.nextInt(6) + 1;
	        	if(random == 1){
	        		for(final Player p : all){
	        			// The current helmet is captured before the pumpkin replaces it so that
	        			// the delayed task can put it back. When there was no helmet, the slot is
	        			// cleared instead. The delay of 10 ticks is half a second.
	        			final ItemStack helm = p.getInventory().getHelmet();
	        			if(helm == null){
	        				p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
	        				p.playSound(p.getLocation(), Sound.GHAST_SCREAM, 1.0F, 2.0F);
	        				new BukkitRunnable(){
	
							@Override
							public void run() {
								p.getInventory().setHelmet(null);
							}
	        				}.runTaskLater(Main.pl, 10);
	        			}else if(helm != null){
	        				p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
	        				p.playSound(p.getLocation(), Sound.GHAST_SCREAM, 1.0F, 2.0F);
	        				new BukkitRunnable(){
		
							@Override
							public void run() {
								p.getInventory().setHelmet(helm);
							}
		        				}.runTaskLater(Main.pl, 10);
	        			}
	        		}
	        	} else {
	        		if(random == 2){
	        			for(Player p : all){
	        				// Durations are in ticks, so 40 is 2 seconds and 63 is about 3
	        				// seconds. Amplifier 1 means level II.
	        				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 1));
	        				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 63, 1));
	        				p.playEffect(EntityEffect.HURT);
	        				p.playSound(p.getLocation(), Sound.GLASS, 1.0F, 2.0F);
	        				p.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1.0F, 2.0F);
	        			}
	        			
	        		} 
	        		if(random == 3){
	        			for(Player p : all){
	        				p.playSound(p.getLocation(), Sound.HORSE_DEATH, 1.0F, 2.0F);
	        				p.playEffect(EntityEffect.HURT);
	        			}
	        		}
	        		if(random == 4){
	        			for(Player p : all){
	        				p.playSound(p.getLocation(), Sound.ENDERDRAGON_GROWL, 1.0F, 0.5F);
	        				p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 40, 0));
	        			}
	        		}
	        	}
	        	
	         }
	    	},100L, 600L);
    
   }
}
