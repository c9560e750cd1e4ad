/*
 * Starts a repeating main-thread task that shows firework-spark particles at the saved spawn
 * point, first after 40 ticks and then every 10 ticks. The spawn is read again on every run, so a
 * newly saved spawn takes effect without a restart, and a run returns early when the spawn lookup
 * is null.
 */
package evdavia.utils;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;
import evdavia.managers.FileManager;

public class SnowBuilder {
	
	FileManager fm = FileManager.getInstance();
	private final Main pl;
	
	public SnowBuilder(Main pl){
			this.pl = pl;
	}
	
	 public void buildSnow(){
		 new BukkitRunnable(){
			 public void run(){
				String spawn = fm.getSpawn().getString("spawn");
				if(spawn == null){
					return;
				}
				String world = fm.getSpawn().getString("spawn" +".world");
				// The coordinates are read as integers, so a stored x of 10.7 is drawn at 10.0.
				double x = fm.getSpawn().getInt("spawn"+".x");
				double y = fm.getSpawn().getInt("spawn" +".y");
				double z = fm.getSpawn().getInt("spawn" +".z");
				ParticleEffect.FIREWORKS_SPARK.display(100, ThreadLocalRandom.current().nextInt(0, 20), 100, 0, 800, new Location(Bukkit.getWorld(world), x , y, z), 100.0D);
			 }
		 }.runTaskTimer(pl, 40, 10);
	 }

}
