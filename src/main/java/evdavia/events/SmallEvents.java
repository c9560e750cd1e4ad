package evdavia.events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import evdavia.Main;
import evdavia.managers.FileManager;
import evdavia.utils.CustomItemBuilder;

public class SmallEvents implements Listener {

	FileManager fm = FileManager.getInstance();
	
	//ArrayLists
	ArrayList<Player> noHubCooldown = new ArrayList<Player>();
	/**
	 * Each message type has its own cooldown list, so a player throttled for one message can still
	 * receive the other two.
	 */
	ArrayList<Player> blockBreakCooldown = new ArrayList<Player>();
	ArrayList<Player> blockPlaceCooldown = new ArrayList<Player>();

	private final Main pl;

	public SmallEvents(Main pl) {this.pl = pl;}



	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		Player p = e.getPlayer();

		///No Items On Respawn in Disabled Worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}
		// Respawning takes the player out of pvp, so player damage is cancelled again until they
		// rejoin it.
		pl.pvp.remove(p);

		giveJoinItems(pl, p);

		//No Xp Bar
		if(pl.getConfig().getBoolean("Settings.NoXpBar")){p.setLevel(-10);}

		//SpawnOnJoin
		if(pl.getConfig().getBoolean("Settings.SpawnOnJoin")){
			// Without the spawn file the player only gets NoHub; with it, the player respawns at the
			// hub read from spawn.yml when a spawn section exists.
			if(!fm.sfile.exists()){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoHub")));
				return;
			}else if(fm.getSpawn().contains("spawn")){
				e.setRespawnLocation(hub());
			}else if(!fm.getSpawn().contains("spawn")){
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoHub")));
			}

		}

	}

	/**
	 * The hub stored in spawn.yml by /sethub. Used on join (JoinEvents), on respawn and by the
	 * lowest and highest point checks.
	 */
	public static Location hub(){
		FileManager fm = FileManager.getInstance();
		World w = Bukkit.getServer().getWorld(fm.getSpawn().getString("spawn.world"));
		double x = fm.getSpawn().getDouble("spawn.x");
		double y = fm.getSpawn().getDouble("spawn.y");
		double z = fm.getSpawn().getDouble("spawn.z");
		// Yaw and pitch are read as doubles and narrowed to float for Location.
		double yaw = fm.getSpawn().getDouble("spawn.yaw");
		double pitch = fm.getSpawn().getDouble("spawn.pitch");
		return new Location(w, x, y, z, (float) yaw, (float) pitch);
	}

	/**
	 * The join items that Settings.* turn on, each put back at its JoinItems slot. Used on respawn
	 * and by the Back item (RightclickEvent).
	 */
	public static void giveJoinItems(Main pl, Player p){
		// Slots in the config count from 1 and inventory indexes from 0, so JoinItems slot 1 lands
		// in index 0.
		CustomItemBuilder cib = new CustomItemBuilder(pl);

		///Cosmetics on Respawn
		if(pl.getConfig().getBoolean("Settings.Cosmetics")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.Cosmetics.Slot") - 1, cib.Cosmetics());}


		///ServerSelector on Respawn
		if(pl.getConfig().getBoolean("Settings.ServerSelector")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.ServerSelector.Slot") - 1, cib.ServerSelector());}

		///Teleport Bow on Respawn
		if(pl.getConfig().getBoolean("Settings.TeleportBow")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.TeleportBow.Slot") - 1, cib.TeleportBow());}

		///Player Vanish on Respawn
		if(pl.getConfig().getBoolean("Settings.PlayerVanish")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.PlayerVanish.Slot") - 1, cib.PlayerVanish());}

		///Settings on Respawn
		if(pl.getConfig().getBoolean("Settings.Settings")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.Settings.Slot") - 1, cib.Settings());}

		///Arrow on Respawn
		if(pl.getConfig().getBoolean("Settings.Arrow")){p.getInventory().setItem(pl.getConfig().getInt("JoinItems.Arrow.Slot") - 1, cib.Arrow());}
	}

	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent e){




		///No drop prevention in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list))return;
		}



		////Check if you want to prevent players from Drop. if you do you get cancelled. - If not, not
		if(pl.getConfig().getBoolean("Settings.PreventDrop") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventDrop") == true){e.setCancelled(true);
		// Resyncing the inventory puts the cancelled item back in the client's view.
		e.getPlayer().updateInventory();}
	}


	/**
	 * HIGHEST runs after lower priorities, so the cleared message and drops override earlier
	 * listeners.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerDeath(PlayerDeathEvent e){




		///Death handling is skipped in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getEntity().getWorld().getName().equals(list))return;
		}



		// The death message is removed before the PreventItemsOnDeath check, so it is gone even
		// when drops are kept.
		e.setDeathMessage(null);
		////Check if you want to prevent players from Keeping Items on Death. if you do you get cancelled. - If not, not
		if(pl.getConfig().getBoolean("Settings.PreventItemsOnDeath") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventItemsOnDeath") == true){
			e.getDrops().clear();
		}
	}



	@EventHandler
	public void onPickUp(PlayerPickupItemEvent e){


		///Picking up Items is not handled in Disabled Worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list))return;
		}



		///Melon Speed
		if (pl.melonSlices.contains(e.getItem())) {
			// Melon items 5 ticks old or younger skip the speed effect and fall through to the
			// PreventPickup rule below.
			if(e.getItem().getTicksLived() > 5){
				// 100 ticks is 5 seconds, and amplifier 1 gives Speed II.
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
				e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 1F);
				// Cancelling before removing the entity keeps the melon out of the inventory, and
				// the list drops it so it is used once.
				e.setCancelled(true);
				pl.melonSlices.remove(e.getItem());
				e.getItem().remove();
				return;
			}
		}


		///Check if you want to prevent players from picking up items. If you do you get cancelled. - If not, not
		if(pl.getConfig().getBoolean("Settings.PreventPickup") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventPickup") == true){e.setCancelled(true);}
	}


	@EventHandler
	public void onClickSlot(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();



		///Clicking Slots is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}



		if(pl.getConfig().getBoolean("Settings.PreventInventoryMove") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventInventoryMove") == true){
			// The bypass only lets the click through in the player's own inventory, whose view has
			// the 2x2 crafting grid on top; any other open inventory stays locked.
			if(p.hasPermission("Hub.Bypass.Playerinventory")){
				if (e.getInventory().getType() == InventoryType.CRAFTING) {
					return;
				}else{e.setCancelled(true);p.updateInventory();}
			}else{e.setCancelled(true);p.updateInventory();}
		}
	}



	@EventHandler
	public void onDragSlot(InventoryDragEvent e){
		Player p = (Player) e.getWhoClicked();



		///Dragging in Slots is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}



		if(pl.getConfig().getBoolean("Settings.PreventInventoryMove") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventInventoryMove") == true){
			// Same bypass rule as for clicks, applied to drags.
			if(p.hasPermission("Hub.Bypass.Playerinventory")){
				if (e.getInventory().getType() == InventoryType.CRAFTING) {
					return;
				}else{e.setCancelled(true);p.updateInventory();}
			}else{e.setCancelled(true);p.updateInventory();}
		}
	}




	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){




		///Damage is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getEntity().getWorld().getName().equals(list))return;
		}


		///Only a player hitting a player, both in pvp mode, is allowed - everything else is cancelled.
		if(e.getDamager() instanceof Player){
			Player damager = (Player) e.getDamager();
			if(e.getEntity() instanceof Player){
				Player p = (Player) e.getEntity();
				
				if(pl.pvp.contains(p)){
					if(pl.pvp.contains(damager)){
						
						return;
						
					}else{e.setCancelled(true);}
					
				}else{e.setCancelled(true);}
			}else{e.setCancelled(true);}
		}else{e.setCancelled(true);}
		
	}

	@EventHandler
	public void onHunger(FoodLevelChangeEvent e){

		


		///Hunger is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getEntity().getWorld().getName().equals(list))return;
		}



		if(pl.getConfig().getBoolean("Settings.PreventHunger") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.PreventHunger") == true){e.setCancelled(true);}
	}





	@EventHandler
	public void onMove(PlayerMoveEvent e){



		Player p = e.getPlayer();




		///Movement is not checked in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}





		///This is the Hight for Void. - If you go Under this Position it will teleport you back to Spawn.
		Location loc = p.getLocation();
		// getBlockY floors, so with LowestYPoint 0 a player at y -0.5 counts as block -1 and is
		// sent back.
		if(loc.getBlockY() < pl.getConfig().getInt("LowestYPoint")){
			// With no spawn saved the throttled NoHub message is sent and the return skips the
			// HighestYPoint check.
			if(!fm.getSpawn().contains("spawn.world")){
				sendNoHubMessage(p);
				return;
			}else{
				p.teleport(hub());
			}
		}

		///This is the Hight for Blockscreen. - If you go Above this Position it will teleport you back to Spawn.
		if(loc.getBlockY() > pl.getConfig().getInt("HighestYPoint")){
			if(!fm.getSpawn().contains("spawn.world")){
				sendNoHubMessage(p);
			}else{
				p.teleport(hub());
			}
		}
	}


    @EventHandler
    public void onVoidDamage(EntityDamageEvent e){
        if(e.getEntityType() == EntityType.PLAYER){

            


            //skip disabled worlds
            for(String list : pl.getConfig().getStringList("DisabledWorlds")){
                if(e.getEntity().getWorld().getName().equals(list))return;
            }

            // Void damage is cancelled for players so falling below the world does not kill them
            // before onMove returns them.
            if(e.getCause() == DamageCause.VOID){
                e.setCancelled(true);
            }
        }
    }



    @EventHandler
	public void onDamage(EntityDamageEvent  e){
        if(e.getEntityType() == EntityType.PLAYER){

            //skip disabled worlds
            for(String list : pl.getConfig().getStringList("DisabledWorlds")){
                if(e.getEntity().getWorld().getName().equals(list))return;
            }

			if(e.getCause() != DamageCause.ENTITY_ATTACK){
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * The player stays in noHubCooldown for 40 ticks, about 2 seconds at 20 ticks per second, and
	 * repeat calls in that time send nothing.
	 */
	public void sendNoHubMessage(final Player p){

		///There are 3 Collecters - this is just against Spam.
		if(!noHubCooldown.contains(p)){
			noHubCooldown.add(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoHub")));
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

				@Override
				public void run() {
					noHubCooldown.remove(p);

				}
			}

					, 40L);
		}else{return;}
	}
	
	/**
	 * Same 40 tick throttle, for the BlockBreak message.
	 */
	public void sendBlockBreakMessage(final Player p){


		///There are 3 Collecters - this is just against Spam.
		if(!blockBreakCooldown.contains(p)){
			blockBreakCooldown.add(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BlockBreak")));
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

				@Override
				public void run() {
					blockBreakCooldown.remove(p);

				}
			}

					, 40L);
		}else{return;}
	}

	/**
	 * Same 40 tick throttle, for the BlockPlace message.
	 */
	public void sendBlockPlaceMessage(final Player p){


		///There are 3 Collecters - this is just against Spam.
		if(!blockPlaceCooldown.contains(p)){
			blockPlaceCooldown.add(p);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BlockPlace")));
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

				@Override
				public void run() {
					blockPlaceCooldown.remove(p);

				}
			}

					, 40L);
		}else{return;}
	}


	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){

		Player p = e.getPlayer();




		///BlockBreaking is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}


		if(pl.getConfig().getBoolean("Settings.BlockBreakPlace") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.BlockBreakPlace") == true){

			// Players with Hub.Blocks.Break break freely; everyone else is cancelled and gets the
			// throttled message.
			if(p.hasPermission("Hub.Blocks.Break")){return;
			}else if(!p.hasPermission("Hub.Blocks.Break")){
				sendBlockBreakMessage(p);
				e.setCancelled(true);}
		}

	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){

		Player p = e.getPlayer();
		
		

		///BlockPlacing is not prevented in disabled worlds
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(p.getWorld().getName().equals(list))return;
		}

		if(pl.getConfig().getBoolean("Settings.BlockBreakPlace") == false){return;
		}else if(pl.getConfig().getBoolean("Settings.BlockBreakPlace") == true){

			// Players with Hub.Blocks.Place place freely; others are cancelled and their inventory
			// resynced so the block shows back in hand.
			if(p.hasPermission("Hub.Blocks.Place")){return;
			}else if(!p.hasPermission("Hub.Blocks.Place")){sendBlockPlaceMessage(p);e.setCancelled(true);p.updateInventory();}
		}

	}

	@EventHandler
	public void onServerPing(ServerListPingEvent e){
		if(pl.getConfig().getBoolean("Settings.ServerMotd")){
			// %n in ServerMotd becomes a line break, giving a two-line MOTD.
			e.setMotd(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ServerMotd").replaceAll("%n", "\n")));
		}
		if(pl.getConfig().getBoolean("Settings.PlusOne")){
			// The slot limit always shows one above the online count, for example 12 online shows
			// 12/13.
			e.setMaxPlayers(e.getNumPlayers() + 1);
		}else{return;}

	}
	
	
	@EventHandler
	public void onPlayerEggThrow(PlayerEggThrowEvent e){
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list))return;
		}
		// Thrown eggs never hatch chickens outside disabled worlds.
		e.setHatching(false);
	}

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e){
        for(String list : pl.getConfig().getStringList("DisabledWorlds")){
            if(e.getEntity().getWorld().getName().equals(list))return;
        }

        // Only CUSTOM spawns pass, so natural, spawner and egg spawns are all cancelled.
        if(e.getSpawnReason() != SpawnReason.CUSTOM){e.setCancelled(true);}
    }
    
    
	@EventHandler
	public void onTeleport(PlayerTeleportEvent e){
		for(String list : pl.getConfig().getStringList("DisabledWorlds")){
			if(e.getPlayer().getWorld().getName().equals(list))return;
		}
		// Ender pearl teleports are blocked, while other teleport causes pass.
		if (e.getCause() == TeleportCause.ENDER_PEARL) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBow(EntityShootBowEvent e){
		if(e.getEntity() instanceof Player){
			// The shot is cancelled only for players in explosivebow whose projectile name matches
			// the colour-translated Back.Name.
			if(pl.explosivebow.contains(e.getEntity())){
				if(e.getProjectile().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', (pl.getConfig().getString("Back.Name")))))
					e.setCancelled(true);
			}
		}
	}


}
