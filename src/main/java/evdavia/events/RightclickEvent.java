package evdavia.events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.utils.CustomItemBuilder;
import evdavia.utils.InventoryBuilder;
import evdavia.utils.ParticleEffect;

/**
 * Right-clicking with a hotbar item: the join items, the Back item and the gadgets. Items are
 * matched by display name, ignoring case, against their translated config Name, as the menus do.
 */
public class RightclickEvent implements Listener {

	FileManager fm = FileManager.getInstance();

	private final Main pl;

	public RightclickEvent(Main pl) {this.pl = pl;}

	@EventHandler
	public void onRightClick(PlayerInteractEvent e){
		final Player p = e.getPlayer();

		///Items do nothing in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}

		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}

		ItemStack item = p.getItemInHand();

		if(item == null){
			return;
		}

		if(!item.hasItemMeta()){
			return;
		}

		if(item.getItemMeta() == null){
			return;
		}

		String name = item.getItemMeta().getDisplayName();

		if(name == null){
			return;
		}

		CustomItemBuilder cib = new CustomItemBuilder(pl);
		InventoryBuilder ib = new InventoryBuilder(pl);

		///Join items
		if(name.equalsIgnoreCase(name("JoinItems.Cosmetics.Name"))){
			e.setCancelled(true);
			ib.Cosmetics(p);
		}else if(name.equalsIgnoreCase(name("JoinItems.ServerSelector.Name"))){
			e.setCancelled(true);
			ib.Servers(p);
		}else if(name.equalsIgnoreCase(name("JoinItems.Settings.Name"))){
			e.setCancelled(true);
			ib.Settings(p);
		}else if(name.equalsIgnoreCase(name("JoinItems.PlayerVanish.Name"))){
			e.setCancelled(true);
			// hidingAll holds the players who have hidden everyone else from themselves.
			for(Player all : Bukkit.getOnlinePlayers()){
				if(all != p){
					p.hidePlayer(all);
				}
			}
			pl.hidingAll.add(p);
			p.setItemInHand(cib.PlayerVanish2());
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.VanishedPlayers")));
		}else if(name.equalsIgnoreCase(name("JoinItems.PlayerVanish2.Name"))){
			e.setCancelled(true);
			// Players vanished with /vanish stay hidden.
			for(Player all : Bukkit.getOnlinePlayers()){
				if(all != p && !pl.vanish.contains(all)){
					p.showPlayer(all);
				}
			}
			pl.hidingAll.remove(p);
			p.setItemInHand(cib.PlayerVanish());
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.UnvanishedPlayers")));

		///Back: out of the gadget, the explosive bow and PvP, with the join items back
		}else if(name.equalsIgnoreCase(name("Back.Name"))){
			e.setCancelled(true);
			pl.explosivebow.remove(p);
			if(pl.pvp.contains(p)){
				// PvP mode is left after a 3, 2, 1 countdown, as entering it counts down.
				new BukkitRunnable(){
					int seconds = 3;
					@Override
					public void run(){
						if(seconds > 0){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PvPMode2").replaceAll("%seconds%", String.valueOf(seconds--))));
							return;
						}
						cancel();
						pl.pvp.remove(p);
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(null);
						p.getInventory().clear();
						SmallEvents.giveJoinItems(pl, p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.DisabledPvP")));
					}
				}.runTaskTimer(pl, 0, 20);
			}else{
				p.getInventory().clear();
				SmallEvents.giveJoinItems(pl, p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedGadget")));
			}

		///Gadgets. Each list of players is that gadget's cooldown.
		}else if(name.equalsIgnoreCase(name("SnowballGun.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.snowballgun, p))return;
			// The player rides the snowball, collisions off; SnowballEvents ends the ride when it lands.
			p.spigot().setCollidesWithEntities(false);
			Snowball snowball = p.launchProjectile(Snowball.class);
			snowball.setPassenger(p);
			pl.snowballs.add(snowball);
		}else if(name.equalsIgnoreCase(name("MelonLauncher.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.melonlauncher, p))return;
			final Item melon = p.getWorld().dropItem(p.getLocation().add(0, 1.5, 0), new ItemStack(Material.MELON_BLOCK));
			melon.setPickupDelay(100);
			melon.setVelocity(p.getLocation().getDirection().multiply(1.5));
			pl.launchedMelons.add(melon);
			// After a second the melon bursts into slices; SmallEvents gives speed to whoever
			// picks one up.
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
				@Override
				public void run() {
					final ArrayList<Item> slices = new ArrayList<Item>();
					for(int i = 0; i < 8; i++){
						Item slice = melon.getWorld().dropItem(melon.getLocation(), new ItemStack(Material.MELON));
						slice.setVelocity(new Vector(Math.random() - 0.5, 0.4, Math.random() - 0.5).multiply(0.5));
						pl.melonSlices.add(slice);
						slices.add(slice);
					}
					melon.getWorld().playSound(melon.getLocation(), Sound.EXPLODE, 1F, 1F);
					pl.launchedMelons.remove(melon);
					melon.remove();
					// Slices nobody picked up are cleaned up.
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@Override
						public void run() {
							for(Item slice : slices){
								if(pl.melonSlices.remove(slice)){
									slice.remove();
								}
							}
						}
					}, 100L);
				}
			}, 20L);
		}else if(name.equalsIgnoreCase(name("BatGun.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.shooters, p))return;
			for(int i = 0; i < 5; i++){
				Bat bat = p.getWorld().spawn(p.getLocation().add(0, 1.5, 0), Bat.class);
				bat.setVelocity(p.getLocation().getDirection().multiply(1.5));
				removeLater(bat, 60L);
			}
		}else if(name.equalsIgnoreCase(name("PaintballGun.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.shooters, p))return;
			removeLater(p.launchProjectile(Snowball.class), 60L);
		}else if(name.equalsIgnoreCase(name("TNT.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.tnt, p))return;
			// The TNT is taken away, with a burst, before its fuse ends, so it never explodes and
			// no block is harmed.
			final TNTPrimed tnt = p.getWorld().spawn(p.getLocation().add(0, 1.5, 0), TNTPrimed.class);
			tnt.setVelocity(p.getLocation().getDirection().multiply(1.5));
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
				@Override
				public void run() {
					Location loc = tnt.getLocation();
					ParticleEffect.CLOUD.display(0.5F, 0.5F, 0.5F, 0.1F, 30, loc, 16D);
					tnt.getWorld().playSound(loc, Sound.EXPLODE, 1F, 1F);
					tnt.remove();
				}
			}, 30L);
		}else if(name.equalsIgnoreCase(name("Firework.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.shooters, p))return;
			removeLater(p.getWorld().spawn(p.getLocation(), Firework.class), 60L);
		}else if(name.equalsIgnoreCase(name("KittyCannon.Name"))){
			e.setCancelled(true);
			if(cooldown(pl.kittycannon, p))return;
			final Ocelot cat = p.getWorld().spawn(p.getLocation().add(0, 1.5, 0), Ocelot.class);
			cat.setVelocity(p.getLocation().getDirection().multiply(1.5));
			// The cat bursts after a second.
			Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
				@Override
				public void run() {
					Location loc = cat.getLocation();
					ParticleEffect.HEART.display(0.5F, 0.5F, 0.5F, 0.1F, 10, loc, 16D);
					cat.getWorld().playSound(loc, Sound.EXPLODE, 1F, 1F);
					cat.remove();
				}
			}, 20L);
		}
	}

	/**
	 * The translated config name of an item.
	 */
	String name(String path){
		return ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString(path));
	}

	/**
	 * True while p waits out the gadget's cooldown (2 seconds); otherwise starts it and answers
	 * false.
	 */
	boolean cooldown(final ArrayList<Player> list, final Player p){
		if(list.contains(p)){
			return true;
		}
		list.add(p);
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			@Override
			public void run() {
				list.remove(p);
			}
		}, 40L);
		return false;
	}

	/**
	 * Removes what a gadget spawned after the given ticks.
	 */
	void removeLater(final Entity en, long ticks){
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			@Override
			public void run() {
				en.remove();
			}
		}, ticks);
	}
}
