/*
 * Routes clicks in the plugin's chest menus to their actions. The menu is chosen by comparing the
 * inventory title with a color-translated name from the config. Each menu branch cancels the click
 * and ignores empty slots and items without meta, then acts on the clicked item's material or
 * display name, usually after a permission check. Actions update per-player sets and maps on the
 * Main instance, write the stacker file, open other menus through InventoryBuilder, or fill the
 * player's inventory. Pet following, rainbow armor and advanced particles run as repeating Bukkit
 * tasks, which stop when the player leaves the matching set, goes offline or the pet dies.
 */
package evdavia.events;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;
import java.util.Random;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;
import evdavia.extra.Pet;
import evdavia.extra.Pet2;
import evdavia.extra.Pet3;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;
import evdavia.utils.CrateBuilder;
import evdavia.utils.CustomItemBuilder;
import evdavia.utils.InventoryBuilder;
import evdavia.utils.ParticleEffect;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.util.Vector;

/**
 * Inventory click handler. It routes clicks in the plugin's menus to their
 * actions (settings, cosmetics, morphs, mounts, pets, gadgets, gear, hats and
 * particles).
 */
public class InventoryclickEvent implements Listener{
	/**
	 * Credit store consulted by the mystery crate entry of the cosmetics menu: the balance is read
	 * to decide whether the crate may run and is then reduced by the configured cost.
	 */
	CreditsManager cm = new CreditsManager();
	/**
	 * Shared FileManager instance. It supplies the messages file behind every chat reply here and
	 * the stacker file that the settings menu writes and saves.
	 */
	FileManager fm = FileManager.getInstance();
	/**
	 * Menu opener built from the static Main.pl when this listener is constructed, not from the
	 * constructor argument. Every action that moves the player to another menu (Cosmetics, Pets,
	 * Morphs, ParticleSelector and the rest) goes through it.
	 */
	InventoryBuilder ib = new InventoryBuilder(Main.pl);
	/**
	 * Plugin instance that owns every task scheduled in this class and holds the shared per-player
	 * state: the speed, jump, pvp and particle sets, the mount, pet and particle maps, and the
	 * name-keyed armor and bow-particle sets.
	 */
	private final Main pl;
	
	public InventoryclickEvent(Main pl){
		this.pl = pl;
	}
	
	/**
	 * One handler serves every menu. The title checks run one after another; branches that do not
	 * return let control reach the later title checks, which only act when the title also equals
	 * their own configured name.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		// Only players carry the per-player state used below. For any other clicker the method
		// returns before anything is cancelled, so the click proceeds normally.
		if (!(e.getWhoClicked() instanceof Player)) {
		      return;
		}
		final Player p = (Player)e.getWhoClicked();
		// Clicks in disabled worlds are ignored
		for (String list : pl.getConfig().getStringList("DisabledWorlds")) {
			if (p.getWorld().getName().equals(list)) {
		        return;
		    }
		}
		// A fresh item builder is made for each click. It produces the Back item and the gadget
		// items that some branches place into the player's own inventory.
		CustomItemBuilder cib = new CustomItemBuilder(pl);
		// Server selector: each child of the ServerSelector section names a Material and a target
		// server. Clicking an item of that material sends the player on through the proxy.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.ServerSelector.Name")))){
			// Cancelling first keeps menu icons from being picked up or moved. It happens before
			// the null checks, so even clicks on empty slots or items without meta change nothing
			// in the inventory.
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			// getCurrentItem is null for clicks outside the window. Items without meta are skipped
			// as well, so only decorated menu icons can trigger an action.
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			
			ConfigurationSection Servers = pl.getConfig().getConfigurationSection("ServerSelector");
			
			// All keys are checked and the loop does not stop at the first match. Two entries
			// configured with the same material would both send a Connect message and both reply
			// to the player.
			for(String key : Servers.getKeys(false)){
				Servers.get(key);
				ConfigurationSection server = Servers.getConfigurationSection(key);
				
				// matchMaterial returns null for a name it does not know. A clicked item's type
				// never equals null, so an entry with a misspelt material is simply never chosen.
				if(e.getCurrentItem().getType() == Material.matchMaterial(server.getString("Material"))){
					// BungeeCord plugin message: the subchannel name Connect followed by the
					// target server name, each written as a UTF string, asks the proxy to move
					// this player to that server.
					ByteArrayDataOutput out = ByteStreams.newDataOutput();
					out.writeUTF("Connect");
					out.writeUTF(server.getString("Server"));
					p.sendPluginMessage(pl, "BungeeCord", out.toByteArray());
					
					// %server% is filled from the same entry's Server value that was just sent to
					// the proxy, read again through the full ServerSelector.<key>.Server path.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SendTo").replaceAll("%server%", pl.getConfig().getString("ServerSelector." + key + ".Server"))));
					p.closeInventory();
				}
			}
		}
		// Settings menu with three toggles: speed in slot 20, stacker in slot 22 and jump in slot
		// 24. The clicked icon's display name tells which toggle it is and its current state. Each
		// click applies the change and puts the opposite icon in the same slot, so the next click
		// undoes it.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Settings.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			// Only dye items act as toggles. Within them the display name, compared exactly with
			// the configured Disabled and Enabled names, chooses one of the six branches.
			if(item.getType() == Material.INK_SACK){
				// Clicking the Disabled speed icon turns speed on. Adding the player to pl.speed
				// records the choice in the shared state alongside the potion effect.
				if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Disabled.Name")))){
					pl.speed.add(p);
					// A duration of Integer.MAX_VALUE ticks makes the effect last indefinitely.
					// Amplifier 1 gives level II speed.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SpeedOn")));
					// Data value 10 is used for every Enabled icon and 8 for every Disabled one.
					// The rebuilt icon takes its name and lore from the Enabled config entry, so
					// the next click matches the Enabled branch.
					ItemStack j = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta jem = j.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					jem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Enabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Speed.Enabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					jem.setLore(lore);
					j.setItemMeta(jem);
					// Overwriting slot 20 swaps the icon in place. The return then skips the
					// stacker checks below.
					e.getInventory().setItem(20, j);
					return;
				}else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Enabled.Name")))){
					// Enabled speed icon: drop the set entry and the potion effect, then restore
					// the Disabled icon in slot 20 so the toggle can be switched on again.
					pl.speed.remove(p);
					p.removePotionEffect(PotionEffectType.SPEED);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SpeedOff")));
					ItemStack s = new ItemStack(Material.INK_SACK, 1, (short) 8);
					ItemMeta sem = s.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Disabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Speed.Disabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					sem.setLore(lore);
					s.setItemMeta(sem);
					e.getInventory().setItem(20, s);
					return;
				}else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Disabled.Name")))){
					// Jump works like speed, using the JUMP effect, the pl.jump set and slot 24.
					pl.jump.add(p);
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.JumpOn")));
					ItemStack j = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta jem = j.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					jem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Enabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Jump.Enabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					jem.setLore(lore);
					j.setItemMeta(jem);
					e.getInventory().setItem(24, j);
					return;
				}else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Enabled.Name")))){
					// Turning jump off does not return, so control goes on to the stacker checks
					// below. They only act if this icon's name equals one of the stacker names.
					pl.jump.remove(p);
					p.removePotionEffect(PotionEffectType.JUMP);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.JumpOff")));
					ItemStack j = new ItemStack(Material.INK_SACK, 1, (short) 8);
					ItemMeta jem = j.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					jem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Disabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Jump.Disabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					jem.setLore(lore);
					j.setItemMeta(jem);
					e.getInventory().setItem(24, j);
				}
				// Unlike speed and jump, the stacker state is kept in a file. The player's name
				// under Players is set to yes to enable it, and saveStacker writes the file at
				// once so the choice survives a restart.
				if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Disabled.Name")))){
					fm.getStacker().set("Players." + p.getName(), "yes");
					fm.saveStacker();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.StackerOn")));
					ItemStack s = new ItemStack(Material.INK_SACK, 1, (short) 10);
					ItemMeta sem = s.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Enabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Stacker.Enabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					sem.setLore(lore);
					s.setItemMeta(sem);
					e.getInventory().setItem(22, s);
					return;
				}else if(item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Enabled.Name")))){
					// Setting the path to null deletes the key, so an absent entry is what off
					// looks like in the stacker file.
					fm.getStacker().set("Players." + p.getName(), null);
					fm.saveStacker();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.StackerOff")));
					ItemStack s = new ItemStack(Material.INK_SACK, 1, (short) 8);
					ItemMeta sem = s.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					
					sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Disabled.Name")));
					for(String lines : pl.getConfig().getStringList("Settings2.Stacker.Disabled.Lore")){
						lore.add(ChatColor.translateAlternateColorCodes('&', lines));
					}
					sem.setLore(lore);
					s.setItemMeta(sem);
					e.getInventory().setItem(22, s);
				}
			}
		}
		// Cosmetics hub. The category icons are identified by materials read from the config on
		// every click, so editing the config changes which icon opens which menu without touching
		// this code.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Cosmetics.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			// Each lookup may give null when the configured name is not a material. Null never
			// equals a clicked item's type, so that category just cannot be opened.
			Material mmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Mounts.Material"));
			Material petsmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Pets.Material"));
			Material hatsmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Hats.Material"));
			Material gadmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Gadgets.Material"));
			Material pmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Particles.Material"));
			Material gearmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Gear.Material"));
			Material cratematerial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Crate.Material"));
			Material momaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Morphs.Material"));
			
			
			// Categories are tested in a fixed order. If two categories shared a material, the
			// earlier branch would win and return.
			if(e.getCurrentItem().getType() == mmaterial){
				ib.Mounts(p);
				return;
			}else if(e.getCurrentItem().getType() == petsmaterial){
				ib.Pets(p);
				return;
			}else if(e.getCurrentItem().getType() == hatsmaterial){
				ib.Hats(p);
				return;
			}else if(e.getCurrentItem().getType() == gadmaterial){
				ib.Gadgets(p);
				return;
			}else if(e.getCurrentItem().getType() == pmaterial){
				ib.ParticleSelector(p);
				return;
			}else if(e.getCurrentItem().getType() == gearmaterial){
				ib.Gear(p);
				return;
			}else if(e.getCurrentItem().getType() == cratematerial){
				// The crate costs Mysterious.Cost credits and needs a balance at least that large.
				// With a cost of 100, a balance of 100 passes and ends at 0, while 99 gets the
				// not-enough message. The crate is run before the balance is reduced.
				if(cm.getBalance(p) >= pl.getConfig().getInt("Mysterious.Cost")){
					new CrateBuilder(pl).runCrate(p);
					cm.removeBalance(p, pl.getConfig().getInt("Mysterious.Cost"));
					return;
				}else{
					// A failed purchase does not return, so the second chain below still tests the
					// same item. It only acts if the crate material also matches one of those
					// checks.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NotEnoughCredits")));
				}
			}
			// Second chain: the morphs menu by its configured material, the profile by any skull
			// item, PvP mode by a gold sword, and the bow-particle menu by display name, compared
			// without case.
			if(e.getCurrentItem().getType() == momaterial){
				ib.Morphs(p);
			}else if(e.getCurrentItem().getType() == Material.SKULL_ITEM){
				ib.Profile(p);
			}else if(e.getCurrentItem().getType() == Material.GOLD_SWORD){
				p.closeInventory();
				// The shared countdown value is reset to 3 before the repeating task copies it, so
				// the messages always count 3, 2, 1 whatever value an earlier use left behind.
				pl.pvpCountdown = 3;
				
				// The countdown runs at ticks 0, 20 and 40 with its own seconds (from pl.pvpCountdown)
				// at 3, 2 and 1, sending one PvPMode message each time with %seconds% set to that
				// value. Every run decrements seconds, and values outside 1..3 print nothing, so a
				// run at tick 60 before cancellation stays silent.
				final int task = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
		            int seconds = pl.pvpCountdown;
		            @Override
		            public void run(){
		            	if (seconds == 3 || seconds == 2 || seconds == 1) {
		            		p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PvPMode").replaceAll("%seconds%", String.valueOf(seconds))));
		            	}
		            	seconds--;
		            }
		        },0, 20);
				
				// Runs once after 60 ticks, which is three seconds at the usual 20 ticks per
				// second, just after the three countdown messages. It stops the countdown task,
				// then puts the player into survival with a fixed PvP kit.
				new BukkitRunnable(){
		            @Override
		            public void run(){
		            	Bukkit.getScheduler().cancelTask(task);
		            	// Survival mode is set before the kit is given, and the enabled message
		            	// follows the cancel, so no countdown message can appear after it.
		            	p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnabledPvP")));
						// The inventory is cleared first to remove the hub items. Iron armor, an
						// enchanted iron sword in hotbar slot 0 and the Back item are then put in
						// place.
						p.getInventory().clear();
						
						ItemStack sword = new ItemStack(Material.IRON_SWORD);
						sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
						ItemMeta swordm = sword.getItemMeta();
						swordm.addItemFlags(ItemFlag.HIDE_ENCHANTS);
						sword.setItemMeta(swordm);
						
						p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
						p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
						p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
						p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
						p.getInventory().setItem(0, sword);
						// Back.Slot is 1-based in the config. A value of 9 becomes index 8, the
						// last hotbar slot.
						p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
						// Joining pl.pvp records PvP mode in the shared state once the kit is in
						// place.
						pl.pvp.add(p);
						
						// Any active morph is removed on entering PvP, so other players see the
						// player's own model.
						if (DisguiseAPI.isDisguised(p)) {
							DisguiseAPI.undisguiseToAll(p);
						}
						cancel();
		            }
		        }.runTaskLater(pl, 60);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Cosmetics.BowParticles.Name")))){
				// Matching by display name means any item carrying the BowParticles name opens
				// that menu, whatever its material.
				ib.BowParticles(p);
			}
			// The cosmetics branch always ends here, so none of the later title checks runs for a
			// click in this menu.
			return;
		}
		// Profile menu: only an item carrying the Profile.Back name does anything, and it reopens
		// the cosmetics hub. Every other click is only cancelled.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Profile.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Back.Name")))){
				ib.Cosmetics(p);
			}
		}
		// Morph menu: each icon is a fixed material tied to one disguise type and a permission
		// Hub.Morphs.<Name>. Without the permission the player gets the no-permission message, and
		// the menu closes either way.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Morphs.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.ENDER_PEARL){
				if(p.hasPermission("Hub.Morphs.Enderman")){
					// Settings shared by every morph: the disguise is dropped when the player logs
					// out, kept through death, and not shown to the disguised player.
					MobDisguise md = new MobDisguise(DisguiseType.ENDERMAN);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					// disguiseToAll makes the disguise visible to every other player at once.
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EndermanMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				// Returning after each morph keeps the Back-name check at the end of this branch
				// from running for morph icons.
				return;
			}else if(e.getCurrentItem().getType() == Material.ROTTEN_FLESH){
				if(p.hasPermission("Hub.Morphs.Zombie")){
					MobDisguise md = new MobDisguise(DisguiseType.ZOMBIE);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ZombieMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.BOW){
				// Materials are reused across menus: the bow is the skeleton morph here but the
				// explosive bow among gadgets and nothing in the gear menu. Only the inventory
				// title tells the menus apart.
				if(p.hasPermission("Hub.Morphs.Skeleton")){
					MobDisguise md = new MobDisguise(DisguiseType.SKELETON);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SkeletonMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.BONE){
				// The dog morph uses the WOLF disguise type.
				if(p.hasPermission("Hub.Morphs.Dog")){
					MobDisguise md = new MobDisguise(DisguiseType.WOLF);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.DogMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.BLAZE_POWDER){
				if(p.hasPermission("Hub.Morphs.Blaze")){
					MobDisguise md = new MobDisguise(DisguiseType.BLAZE);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BlazeMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.PORK){
				if(p.hasPermission("Hub.Morphs.Pig")){
					MobDisguise md = new MobDisguise(DisguiseType.PIG);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PigMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.COOKED_BEEF){
				if(p.hasPermission("Hub.Morphs.Cow")){
					MobDisguise md = new MobDisguise(DisguiseType.COW);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CowMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.FEATHER){
				if(p.hasPermission("Hub.Morphs.Chicken")){
					MobDisguise md = new MobDisguise(DisguiseType.CHICKEN);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ChickenMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.EMERALD){
				if(p.hasPermission("Hub.Morphs.Villager")){
					MobDisguise md = new MobDisguise(DisguiseType.VILLAGER);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.VillagerMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.SULPHUR){
				if(p.hasPermission("Hub.Morphs.Creeper")){
					MobDisguise md = new MobDisguise(DisguiseType.CREEPER);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CreeperMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.IRON_INGOT){
				if(p.hasPermission("Hub.Morphs.IronGolem")){
					MobDisguise md = new MobDisguise(DisguiseType.IRON_GOLEM);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.IronGolemMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.SLIME_BALL){
				if(p.hasPermission("Hub.Morphs.Slime")){
					MobDisguise md = new MobDisguise(DisguiseType.SLIME);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SlimeMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.GLASS_BOTTLE){
				if(p.hasPermission("Hub.Morphs.Witch")){
					MobDisguise md = new MobDisguise(DisguiseType.WITCH);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.WitchMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.ARMOR_STAND){
				if(p.hasPermission("Hub.Morphs.ArmorStand")){
					MobDisguise md = new MobDisguise(DisguiseType.ARMOR_STAND);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ArmorStandMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.SNOW_BLOCK){
				if(p.hasPermission("Hub.Morphs.Snowman")){
					MobDisguise md = new MobDisguise(DisguiseType.SNOWMAN);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SnowmanMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.GHAST_TEAR){
				if(p.hasPermission("Hub.Morphs.Ghast")){
					MobDisguise md = new MobDisguise(DisguiseType.GHAST);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GhastMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.NETHER_STAR){
				if(p.hasPermission("Hub.Morphs.Wither")){
					MobDisguise md = new MobDisguise(DisguiseType.WITHER);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.WitherMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.DRAGON_EGG){
				if(p.hasPermission("Hub.Morphs.Enderdragon")){
					MobDisguise md = new MobDisguise(DisguiseType.ENDER_DRAGON);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnderdragonMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.PRISMARINE_CRYSTALS){
				if(p.hasPermission("Hub.Morphs.Guardian")){
					MobDisguise md = new MobDisguise(DisguiseType.GUARDIAN);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GuardianMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.SADDLE){
				if(p.hasPermission("Hub.Morphs.Horse")){
					MobDisguise md = new MobDisguise(DisguiseType.HORSE);
					md.setKeepDisguiseOnPlayerLogout(false);
					md.setKeepDisguiseOnPlayerDeath(true);
					md.setViewSelfDisguise(false);
					DisguiseAPI.disguiseToAll(p, md);
					
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HorseMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();	
				}
				return;
			}else if(e.getCurrentItem().getType() == Material.BARRIER){
				// The barrier removes any disguise. With none active, the player is only told
				// there is no morph to remove.
				if(DisguiseAPI.isDisguised(p)){
					DisguiseAPI.undisguiseToAll(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedMorph")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoMorph")));
					p.closeInventory();	
				}
			}
			// Reached for barrier clicks and for icons that match none of the materials above. The
			// Back item must carry the Morphs.Back.Name display name, compared without case.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Back.Name")))){
				ib.Cosmetics(p);
			}
		}
		// Mount menu: each mount is a tamed, saddled adult horse spawned where the player stands,
		// with the player already riding it. The five mounts differ by icon material, permission,
		// color and, for three of them, an explicit variant.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Mounts.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.BLAZE_POWDER){
				if(p.hasPermission("Hub.Mounts.Adranus")){
					// add(0, 0, 0) leaves the location unchanged, so the horse appears exactly at
					// the player's position.
					Horse horse = p.getWorld().spawn(p.getLocation().add(0, 0, 0), Horse.class);
					horse.setJumpStrength(0.5D);
					horse.setColor(Horse.Color.CREAMY);
					// The player is seated right after spawning, so the menu click ends with the
					// player mounted.
					horse.setPassenger(p);
					// The owner, the tamed flag and the saddle set below together let the rider
					// steer the horse.
					horse.setOwner(p);
					horse.setTamed(true);
					// Adranus sets the SKELETON_HORSE variant, and Poseidon and Apollo set HORSE.
					// Erebos and Hecate set no variant and keep whatever the spawn gave them.
					horse.setVariant(Horse.Variant.SKELETON_HORSE);
		  	        horse.setAdult();
		  	        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		  	        
		  	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.AdranusMount")));
		  	        p.closeInventory();
		  	        
		  	      // The previous mount is killed only after the new horse exists, and the map
		  	      // entry is then overwritten, so pl.mount holds only the newest horse for each
		  	      // player.
		  	      if (pl.mount.containsKey(p)) {
		  	    	  pl.killMount(p);
		  	      }
		  	      pl.mount.put(p, horse);
		  	        
				}
				// The permission is checked a second time instead of using else. Exactly one of
				// the two blocks runs, because the permission does not change between the checks.
				if(!p.hasPermission("Hub.Mounts.Adranus")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			// Separate ifs instead of else-if: an item has one type, so at most one mount branch
			// runs per click.
			if(e.getCurrentItem().getType() == Material.WATER_BUCKET){
				if(p.hasPermission("Hub.Mounts.Poseidon")){
					Horse horse = p.getWorld().spawn(p.getLocation().add(0, 0, 0), Horse.class);
					horse.setJumpStrength(0.5D);
					horse.setColor(Horse.Color.GRAY);
					horse.setPassenger(p);
					horse.setOwner(p);
					horse.setTamed(true);
					horse.setVariant(Horse.Variant.HORSE);
		  	        horse.setAdult();
		  	        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		  	        
		  	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PoseidonMount")));
		  	        p.closeInventory();
		  	        
		  	      if (pl.mount.containsKey(p)) {
		  	    	  pl.killMount(p);
		  	      }
		  	      pl.mount.put(p, horse);
				}
				if(!p.hasPermission("Hub.Mounts.Poseidon")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.NOTE_BLOCK){
				if(p.hasPermission("Hub.Mounts.Apollo")){
					Horse horse = p.getWorld().spawn(p.getLocation().add(0, 0, 0), Horse.class);
					horse.setJumpStrength(0.5D);
					horse.setColor(Horse.Color.BROWN);
					horse.setPassenger(p);
					horse.setOwner(p);
					horse.setTamed(true);
					horse.setVariant(Horse.Variant.HORSE);
		  	        horse.setAdult();
		  	        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		  	        
		  	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ApolloMount")));
		  	        p.closeInventory();
		  	        
		  	      if (pl.mount.containsKey(p)) {
		  	    	  pl.killMount(p);
		  	      }
		  	      pl.mount.put(p, horse);
				}
				if(!p.hasPermission("Hub.Mounts.Apollo")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE){
				if(p.hasPermission("Hub.Mounts.Erebos")){
					Horse horse = p.getWorld().spawn(p.getLocation().add(0, 0, 0), Horse.class);
					horse.setJumpStrength(0.5D);
					horse.setColor(Horse.Color.DARK_BROWN);
					horse.setPassenger(p);
					horse.setOwner(p);
					horse.setTamed(true);
		  	        horse.setAdult();
		  	        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		  	        
		  	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ErebosMount")));
		  	        p.closeInventory();
		  	        
		  	      if (pl.mount.containsKey(p)) {
		  	    	  pl.killMount(p);
		  	      }
		  	      pl.mount.put(p, horse);
				}
				if(!p.hasPermission("Hub.Mounts.Erebos")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.GLASS_BOTTLE){
				if(p.hasPermission("Hub.Mounts.Hecate")){
					Horse horse = p.getWorld().spawn(p.getLocation().add(0, 0, 0), Horse.class);
					horse.setJumpStrength(0.5D);
					horse.setColor(Horse.Color.CHESTNUT);
					horse.setPassenger(p);
					horse.setOwner(p);
					horse.setTamed(true);
		  	        horse.setAdult();
		  	        horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
		  	        
		  	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HecateMount")));
		  	        p.closeInventory();
		  	        
		  	      if (pl.mount.containsKey(p)) {
		  	    	  pl.killMount(p);
		  	      }
		  	      pl.mount.put(p, horse);
				}
				if(!p.hasPermission("Hub.Mounts.Hecate")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			// Like the morph menu, Back is recognized by display name after all the material
			// checks.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Back.Name")))){
				ib.Cosmetics(p);
			}
		}
		// Pet menu: each pet is a mob spawned at the player, given a visible name built from the
		// Pets.Name templates, and moved by a repeating follow task. Picking a new pet kills the
		// old one through pl.killPet before pl.pet is updated.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Pets.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.PORK){
				if(p.hasPermission("Hub.Pets.Pig")){
					// A level-up sound at low volume and pitch confirms the spawn to the player
					// alone.
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					Pig pig = p.getWorld().spawn(p.getLocation().add(0,0,0), Pig.class);
					
					// endsWith is case-sensitive. For a player named Chris the EndingWithS
					// template is used, so a template such as "%player%' %pet%" gives "Chris'
					// pig". A name ending in a capital S uses the other template.
					if(p.getName().endsWith("s")){
						pig.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "pig").replaceAll("%player%", p.getName())));
					}else{
						pig.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "pig").replaceAll("%player%", p.getName())));
					}
					pig.setCustomNameVisible(true);
					// The server's implementation class lives in a package such as
					// org.bukkit.craftbukkit.v1_8_R3. Splitting on dots makes index 3 the version
					// token, here v1_8_R3, which chooses the follow helper below.
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							// The follow task runs every 10 ticks (0.5 s) until the pet is removed.
							// Within 2.5 blocks it does nothing. Beyond 20 blocks, or in another
							// world, it teleports the pet onto the player.
							// In between, the version-specific follow walks the pet toward the
							// player at speed 2.
							if (pig.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(pig.getWorld()) && p.getLocation().distance(pig.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(pig.getWorld()) || p.getLocation().distance(pig.getLocation()) > 20.0){
								pig.teleport(p.getLocation());
							}else{
								// A version token matching none of these branches calls no helper.
								// Between 2.5 and 20 blocks the pet is then left to its own AI,
								// and only the far-distance teleport moves it.
								if(version.startsWith("v1_9_R2")){
									// v1_9_R2 uses Pet, v1_8_R2 uses Pet2, and each of v1_8_R3 to
									// v1_8_R8 uses Pet3, all with the same target and speed.
									Pet.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(pig, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					// The confirmation and menu close come after the follow task is started. The
					// task is already scheduled when the old pet is replaced below.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PigPet")));
					p.closeInventory();
					// The old pet is killed after the new one is spawned and before the map entry
					// is replaced, so killPet still finds the old entity through pl.pet.
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, pig);
				}
				// As with mounts, the negated permission check gives the no-permission reply in
				// place of an else.
				if(!p.hasPermission("Hub.Pets.Pig")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.COOKED_BEEF){
				if(p.hasPermission("Hub.Pets.Cow")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Cow pet: the same naming, follow task and replacement steps as the pig, with
					// cow filled in for %pet%.
					Cow cow = p.getWorld().spawn(p.getLocation().add(0,0,0), Cow.class);
					
					if(p.getName().endsWith("s")){
						cow.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "cow").replaceAll("%player%", p.getName())));
					}else{
						cow.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "cow").replaceAll("%player%", p.getName())));
					}
					cow.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							// The only stop condition is the cow's death. While the cow lives, the
							// task keeps following the player who spawned it.
							if (cow.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(cow.getWorld()) && p.getLocation().distance(cow.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(cow.getWorld()) || p.getLocation().distance(cow.getLocation()) > 20.0){
								cow.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(cow, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CowPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, cow);
				}
				if(!p.hasPermission("Hub.Pets.Cow")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.FEATHER){
				if(p.hasPermission("Hub.Pets.Chicken")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Chicken pet, built the same way as the pig and cow, with chicken as the
					// %pet% text.
					Chicken chicken = p.getWorld().spawn(p.getLocation().add(0,0,0), Chicken.class);
					
					if(p.getName().endsWith("s")){
						chicken.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "chicken").replaceAll("%player%", p.getName())));
					}else{
						chicken.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "chicken").replaceAll("%player%", p.getName())));
					}
					chicken.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (chicken.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(chicken.getWorld()) && p.getLocation().distance(chicken.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(chicken.getWorld()) || p.getLocation().distance(chicken.getLocation()) > 20.0){
								chicken.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(chicken, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ChickenPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, chicken);
				}
				if(!p.hasPermission("Hub.Pets.Chicken")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.BONE){
				if(p.hasPermission("Hub.Pets.Dog")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					// The dog pet is a wolf entity, named with dog as the %pet% text.
					Wolf dog = p.getWorld().spawn(p.getLocation().add(0,0,0), Wolf.class);
					
					if(p.getName().endsWith("s")){
						dog.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "dog").replaceAll("%player%", p.getName())));
					}else{
						dog.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "dog").replaceAll("%player%", p.getName())));
					}
					dog.setCustomNameVisible(true);
					// Taming it with this player as owner makes the wolf treat the player as its
					// master. The sitting flag is cleared below so it does not stay put.
					dog.setTamed(true);
		  	        dog.setOwner(p);
				
		  	        if(dog.isSitting()){
		  	        	dog.setSitting(false);
		  	        }
		  	        
		  	      String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (dog.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(dog.getWorld()) && p.getLocation().distance(dog.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(dog.getWorld()) || p.getLocation().distance(dog.getLocation()) > 20.0){
								dog.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(dog, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.DogPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, dog);
				}
				if(!p.hasPermission("Hub.Pets.Dog")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.MONSTER_EGG){
				if(p.hasPermission("Hub.Pets.Cat")){
					Random r = new Random();
					// nextInt(3) + 1 gives 1, 2 or 3 with equal chance; this roll picks the cat's
					// type below.
					int i = r.nextInt(3) + 1;
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// The cat pet is an ocelot entity, tamed and owned by the player like the dog,
					// then given a random cat type.
					Ocelot cat = p.getWorld().spawn(p.getLocation().add(0,0,0), Ocelot.class);
					
					if(p.getName().endsWith("s")){
						cat.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "cat").replaceAll("%player%", p.getName())));
					}else{
						cat.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "cat").replaceAll("%player%", p.getName())));
					}
					cat.setCustomNameVisible(true);
					cat.setTamed(true);
		  	        cat.setOwner(p);
				
		  	        if(cat.isSitting()){
		  	        	cat.setSitting(false);
		  	        }
		  	        
		  	      // changeColor returns its argument unchanged, so Ocelot.Type.getType receives
		  	      // the roll of 1, 2 or 3 directly as a type id.
		  	      cat.setCatType(Ocelot.Type.getType(changeColor(i)));
		  	      String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (cat.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(cat.getWorld()) && p.getLocation().distance(cat.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(cat.getWorld()) || p.getLocation().distance(cat.getLocation()) > 20.0){
								cat.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(cat, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CatPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, cat);
				}
				if(!p.hasPermission("Hub.Pets.Cat")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.IRON_INGOT){
				if(p.hasPermission("Hub.Pets.Irongolem")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					// Iron golem pet. Besides the follow task it gets a target-clearing task and a
					// watcher below.
					IronGolem irongolem = p.getWorld().spawn(p.getLocation().add(0,0,0), IronGolem.class);
					
					if(p.getName().endsWith("s")){
						irongolem.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "iron golem").replaceAll("%player%", p.getName())));
					}else{
						irongolem.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "iron golem").replaceAll("%player%", p.getName())));
					}
					irongolem.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (irongolem.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(irongolem.getWorld()) && p.getLocation().distance(irongolem.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(irongolem.getWorld()) || p.getLocation().distance(irongolem.getLocation()) > 20.0){
								irongolem.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(irongolem, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.IrongolemPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, irongolem);
					
					// This repeating task wipes the golem's attack target on every run.
					// scheduleSyncRepeatingTask returns the task id, kept so the watcher below can
					// cancel it.
					final int clearTargetTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
						
						@Override
						public void run() {
							irongolem.setTarget(null);
						}
					}, 0L, 0L);
					
					
					// Watcher started one tick later. Once the golem is dead it cancels the
					// target-clearing task by id and then itself. The clearing task has no stop
					// condition of its own, so it relies on this watcher.
					new BukkitRunnable(){
						@Override
						public void run() {
							if(irongolem.isDead()){
								Bukkit.getScheduler().cancelTask(clearTargetTask);
								cancel();
								return;
							}
						}
					}.runTaskTimer(pl, 1L, 0L);
				}
				if(!p.hasPermission("Hub.Pets.Irongolem")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.WOOL){
				if(p.hasPermission("Hub.Pets.Sheep")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Sheep pet, plain like the cow: naming, follow task and replacement only.
					Sheep sheep = p.getWorld().spawn(p.getLocation().add(0,0,0), Sheep.class);
					
					if(p.getName().endsWith("s")){
						sheep.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "sheep").replaceAll("%player%", p.getName())));
					}else{
						sheep.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "sheep").replaceAll("%player%", p.getName())));
					}
					sheep.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (sheep.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(sheep.getWorld()) && p.getLocation().distance(sheep.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(sheep.getWorld()) || p.getLocation().distance(sheep.getLocation()) > 20.0){
								sheep.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(sheep, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SheepPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, sheep);
				}
				if(!p.hasPermission("Hub.Pets.Sheep")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.RED_MUSHROOM){
				if(p.hasPermission("Hub.Pets.MushroomCow")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Mushroom cow pet; the %pet% text is "mushroom cow", two words.
					MushroomCow mcow = p.getWorld().spawn(p.getLocation().add(0,0,0), MushroomCow.class);
					
					if(p.getName().endsWith("s")){
						mcow.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "mushroom cow").replaceAll("%player%", p.getName())));
					}else{
						mcow.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "mushroom cow").replaceAll("%player%", p.getName())));
					}
					mcow.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (mcow.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(mcow.getWorld()) && p.getLocation().distance(mcow.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(mcow.getWorld()) || p.getLocation().distance(mcow.getLocation()) > 20.0){
								mcow.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(mcow, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.MushroomCowPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, mcow);
				}
				if(!p.hasPermission("Hub.Pets.MushroomCow")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.ROTTEN_FLESH){
				if(p.hasPermission("Hub.Pets.Zombie")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Zombie pet: a follow task plus a clearing task that also resets fire ticks.
					Zombie zomb = p.getWorld().spawn(p.getLocation().add(0,0,0), Zombie.class);
					
					if(p.getName().endsWith("s")){
						zomb.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "zombie").replaceAll("%player%", p.getName())));
					}else{
						zomb.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "zombie").replaceAll("%player%", p.getName())));
					}
					zomb.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (zomb.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(zomb.getWorld()) && p.getLocation().distance(zomb.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(zomb.getWorld()) || p.getLocation().distance(zomb.getLocation()) > 20.0){
								zomb.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(zomb, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ZombiePet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, zomb);
					
					final int clearTargetTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
						
						@Override
						public void run() {
							// Fire ticks are reset to 0 on each run, so the zombie pet stops
							// burning, for example in daylight.
							zomb.setTarget(null);
							zomb.setFireTicks(0);
						}
					}, 0L, 0L);
					
					// Same watcher scheme as the golem: it stops the clearing task once the zombie
					// is dead.
					new BukkitRunnable(){
						@Override
						public void run() {
							if(zomb.isDead()){
								Bukkit.getScheduler().cancelTask(clearTargetTask);
								cancel();
								return;
							}
						}
					}.runTaskTimer(pl, 1L, 0L);
				}
				if(!p.hasPermission("Hub.Pets.Zombie")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.EMERALD){
				if(p.hasPermission("Hub.Pets.Villager")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// Villager pet; its follow task passes speed 1 instead of 2.
					Villager vill = p.getWorld().spawn(p.getLocation().add(0,0,0), Villager.class);
					
					if(p.getName().endsWith("s")){
						vill.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "villager").replaceAll("%player%", p.getName())));
					}else{
						vill.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "villager").replaceAll("%player%", p.getName())));
					}
					vill.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (vill.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(vill.getWorld()) && p.getLocation().distance(vill.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(vill.getWorld()) || p.getLocation().distance(vill.getLocation()) > 20.0){
								vill.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									// The villager is the one pet that follows at speed 1; every
									// other pet passes 2 to the follow helpers.
									Pet.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(vill, p.getLocation(), 1f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.VillagerPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, vill);
				}
				if(!p.hasPermission("Hub.Pets.Villager")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			if(e.getCurrentItem().getType() == Material.WEB){
				if(p.hasPermission("Hub.Pets.Spider")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					
					// The spider is spawned at the player's location without the zero offset the
					// other pets use; the position is the same.
					Spider spider = p.getWorld().spawn(p.getLocation(), Spider.class);
					
					if(p.getName().endsWith("s")){
						spider.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.EndingWithS").replaceAll("%pet%", "spider").replaceAll("%player%", p.getName())));
					}else{
						spider.setCustomName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Name.NotEndingWithS").replaceAll("%pet%", "spider").replaceAll("%player%", p.getName())));
					}
					spider.setCustomNameVisible(true);
					String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
					new BukkitRunnable(){

						@Override
						public void run() {
							if (spider.isDead()) {
								cancel();
								return;
							}
							if (p.getWorld().equals(spider.getWorld()) && p.getLocation().distance(spider.getLocation()) < 2.5){
								return;
							}
							if (!p.getWorld().equals(spider.getWorld()) || p.getLocation().distance(spider.getLocation()) > 20.0){
								spider.teleport(p.getLocation());
							}else{
								if(version.startsWith("v1_9_R2")){
									Pet.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R2")){
									Pet2.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R3")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R4")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R5")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R6")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R7")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}else if(version.startsWith("v1_8_R8")){
									Pet3.follow(spider, p.getLocation(), 2f);
								}
							}
						}
					}.runTaskTimer(pl, 0L, 10L);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SpiderPet")));
					p.closeInventory();
					if (pl.pet.containsKey(p)) {
						pl.killPet(p);
					  }
					pl.pet.put(p, spider);
					// The spider also gets its target wiped on each run, paired with a death
					// watcher that cancels this task by id.
					final int clearTargetTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
						
						@Override
						public void run() {
							spider.setTarget(null);
						}
					}, 0L, 0L);
					new BukkitRunnable(){
						@Override
						public void run() {
							if(spider.isDead()){
								Bukkit.getScheduler().cancelTask(clearTargetTask);
								cancel();
								return;
							}
						}
					}.runTaskTimer(pl, 1L, 0L);
				}
				if(!p.hasPermission("Hub.Pets.Spider")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
			// Barrier removes the current pet: killPet handles the entity, then both pl.pet and
			// pl.petname lose the player. The return keeps the Back check from running for the
			// barrier.
			if(e.getCurrentItem().getType() == Material.BARRIER){
				if (pl.pet.containsKey(p)) {
					pl.killPet(p);
					pl.pet.remove(p);
					pl.petname.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedPet")));
					p.closeInventory();
				}else if(!pl.pet.containsKey(p)) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPet")));
					p.closeInventory();
				}
				return;
			}
			// Back leads to the cosmetics hub, matched by display name without case.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Back.Name")))){
				ib.Cosmetics(p);
			}
		}
		// Gadget menu: choosing a gadget replaces the player's whole inventory with two items, the
		// gadget at its configured slot and the Back item, both from CustomItemBuilder.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Gadgets.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.GOLD_HOE){
				if(p.hasPermission("Hub.Gadgets.SnowballGun")){
					p.getInventory().clear();
					// The Slot values are 1-based. SnowballGun.Slot 1 lands at index 0, the first
					// hotbar slot.
					p.getInventory().setItem(pl.getConfig().getInt("SnowballGun.Slot") - 1, cib.SnowballGun());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SnowballGun")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.IRON_HOE){
				if(p.hasPermission("Hub.Gadgets.BatGun")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("BatGun.Slot") - 1, cib.BatGun());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BatGun")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.WOOD_HOE){
				if(p.hasPermission("Hub.Gadgets.PaintballGun")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("PaintballGun.Slot") - 1, cib.PaintballGun());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PaintballGun")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.TNT){
				if(p.hasPermission("Hub.Gadgets.TNT")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("TNT.Slot") - 1, cib.TNT());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TNT")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.FIREWORK){
				if(p.hasPermission("Hub.Gadgets.Firework")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("Firework.Slot") - 1, cib.Firework());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.Firework")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.MELON_BLOCK){
				if(p.hasPermission("Hub.Gadgets.MelonLauncher")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("MelonLauncher.Slot") - 1, cib.MelonLauncher());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.MelonLauncher")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.INK_SACK){
				if(p.hasPermission("Hub.Gadgets.KittyCannon")){
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("KittyCannon.Slot") - 1, cib.KittyCannon());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.KittyCannon")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BOW){
				if(p.hasPermission("Hub.Gadgets.ExplosiveBow")){
					// The explosive bow also adds the player to pl.explosivebow, before the
					// inventory is rebuilt, so the bow's owner is recorded in the shared state.
					pl.explosivebow.add(p);
					p.getInventory().clear();
					p.getInventory().setItem(pl.getConfig().getInt("ExplosiveBow.Slot") - 1, cib.ExplosiveBow());
					p.getInventory().setItem(pl.getConfig().getInt("Back.Slot") - 1, cib.Back());
					p.closeInventory();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ExplosiveBow")));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gadgets.Back.Name")))){
				// Back is only considered when no gadget material matched. The branch then
				// returns, skipping the later title checks.
				ib.Cosmetics(p);
			}
			return;
		}
		// Gear menu: plain armor pieces are chosen by material under a tier permission (Leather,
		// Gold, Iron, Diamond). The Back, clear and rainbow entries are chosen by display name.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Gear.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.LEATHER_HELMET){
				if(p.hasPermission("Hub.Armor.Leather")){
					// The name is removed from pl.helmet before equipping, so a running rainbow
					// helmet is stopped by its watcher in updateHelmet. Without this, the recolor
					// task would keep replacing the chosen piece.
					pl.helmet.remove(p.getName());
					// The menu stays open for armor picks, so several pieces can be equipped in
					// one visit. Only a missing permission closes it.
					p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE){
				if(p.hasPermission("Hub.Armor.Leather")){
					pl.chestplate.remove(p.getName());
					p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS){
				if(p.hasPermission("Hub.Armor.Leather")){
					pl.leggings.remove(p.getName());
					p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS){
				if(p.hasPermission("Hub.Armor.Leather")){
					pl.boots.remove(p.getName());
					p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GOLD_HELMET){
				// Gold, iron and diamond pieces follow the leather pattern: leave the rainbow set
				// for that slot, then equip the plain item.
				if(p.hasPermission("Hub.Armor.Gold")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GOLD_CHESTPLATE){
				if(p.hasPermission("Hub.Armor.Gold")){
					pl.chestplate.remove(p.getName());
					p.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GOLD_LEGGINGS){
				if(p.hasPermission("Hub.Armor.Gold")){
					pl.leggings.remove(p.getName());
					p.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GOLD_BOOTS){
				if(p.hasPermission("Hub.Armor.Gold")){
					pl.boots.remove(p.getName());
					p.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.IRON_HELMET){
				if(p.hasPermission("Hub.Armor.Iron")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.IRON_CHESTPLATE){
				if(p.hasPermission("Hub.Armor.Iron")){
					pl.chestplate.remove(p.getName());
					p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.IRON_LEGGINGS){
				if(p.hasPermission("Hub.Armor.Iron")){
					pl.leggings.remove(p.getName());
					p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.IRON_BOOTS){
				if(p.hasPermission("Hub.Armor.Iron")){
					pl.boots.remove(p.getName());
					p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.DIAMOND_HELMET){
				if(p.hasPermission("Hub.Armor.Diamond")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE){
				if(p.hasPermission("Hub.Armor.Diamond")){
					pl.chestplate.remove(p.getName());
					p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.DIAMOND_LEGGINGS){
				if(p.hasPermission("Hub.Armor.Diamond")){
					pl.leggings.remove(p.getName());
					p.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.DIAMOND_BOOTS){
				if(p.hasPermission("Hub.Armor.Diamond")){
					pl.boots.remove(p.getName());
					p.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Back.Name")))){
				// Back and the clear and rainbow entries are only tested when no armor material
				// matched, so they must be items of other materials.
				ib.Cosmetics(p);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearHelmet.Name")))){
				// The slot is emptied 20 ticks later. That is longer than the 15-tick period of
				// the rainbow tasks, so their watcher can see the name gone and stop recoloring
				// before the slot is cleared. Clearing at once could be undone by one more recolor
				// run.
				pl.helmet.remove(p.getName());
				new BukkitRunnable(){

					@Override
					public void run() {
						p.getInventory().setHelmet(null);
					}
					
				}.runTaskLater(pl, 20);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearChestplate.Name")))){
				// The same delayed clear for the chest slot, for the same reason as the helmet.
				pl.chestplate.remove(p.getName());
				new BukkitRunnable(){

					@Override
					public void run() {
						p.getInventory().setChestplate(null);
					}
					
				}.runTaskLater(pl, 20);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearLeggings.Name")))){
				pl.leggings.remove(p.getName());
				new BukkitRunnable(){

					@Override
					public void run() {
						p.getInventory().setLeggings(null);
					}
					
				}.runTaskLater(pl, 20);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearBoots.Name")))){
				pl.boots.remove(p.getName());
				new BukkitRunnable(){

					@Override
					public void run() {
						p.getInventory().setBoots(null);
					}
					
				}.runTaskLater(pl, 20);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowHelmet.Name")))){
				if(p.hasPermission("Hub.Armor.Rainbow")){
					// Rainbow helmet toggle. If the name is already in pl.helmet it is turned off:
					// the name is removed, and a plain named leather helmet goes on after 20
					// ticks, by which time the recolor task has stopped.
					if(pl.helmet.contains(p.getName())){
						pl.helmet.remove(p.getName());
						new BukkitRunnable(){
							public void run(){
								ItemStack leatherh = new ItemStack(Material.LEATHER_HELMET);
								ItemMeta lh = leatherh.getItemMeta();
								lh.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
								leatherh.setItemMeta(lh);
								p.getInventory().setHelmet(leatherh);
							}
						}.runTaskLater(pl, 20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowHelmetOff")));
						// Returns right after the off message, so nothing else in this handler
						// runs for the click.
						return;
					}else if(!pl.helmet.contains(p.getName())){
						// A leather helmet goes on before updateHelmet is called, because that
						// method returns at once unless a leather helmet is worn. The name is
						// added first so the new watcher finds it.
						p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
						pl.helmet.add(p.getName());
						updateHelmet(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowHelmetOn")));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowChestplate.Name")))){
				// Rainbow chestplate: the same toggle as the helmet, using pl.chestplate and
				// updateChestplate.
				if(p.hasPermission("Hub.Armor.Rainbow")){
					if(pl.chestplate.contains(p.getName())){
						pl.chestplate.remove(p.getName());
						new BukkitRunnable(){
							public void run(){
								ItemStack leatherc = new ItemStack(Material.LEATHER_CHESTPLATE);
								ItemMeta lc = leatherc.getItemMeta();
								lc.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
								leatherc.setItemMeta(lc);
								p.getInventory().setChestplate(leatherc);
							}
						}.runTaskLater(pl, 20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowChestplateOff")));
						return;
					}else if(!pl.chestplate.contains(p.getName())){
						p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
						pl.chestplate.add(p.getName());
						updateChestplate(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowChestplateOn")));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowLeggings.Name")))){
				// Rainbow leggings: the same toggle, using pl.leggings and updateLeggings.
				if(p.hasPermission("Hub.Armor.Rainbow")){
					if(pl.leggings.contains(p.getName())){
						pl.leggings.remove(p.getName());
						new BukkitRunnable(){
							public void run(){
								ItemStack leatherl = new ItemStack(Material.LEATHER_LEGGINGS);
								ItemMeta ll = leatherl.getItemMeta();
								ll.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
								leatherl.setItemMeta(ll);
								p.getInventory().setLeggings(leatherl);
							}
						}.runTaskLater(pl, 20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowLeggingsOff")));
						return;
					}else if(!pl.leggings.contains(p.getName())){
						p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
						pl.leggings.add(p.getName());
						updateLeggings(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowLeggingsOn")));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowBoots.Name")))){
				// Rainbow boots: the same toggle, using pl.boots and updateBoots.
				if(p.hasPermission("Hub.Armor.Rainbow")){
					if(pl.boots.contains(p.getName())){
						pl.boots.remove(p.getName());
						new BukkitRunnable(){
							public void run(){
								ItemStack leatherb = new ItemStack(Material.LEATHER_BOOTS);
								ItemMeta lb = leatherb.getItemMeta();
								lb.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
								leatherb.setItemMeta(lb);
								p.getInventory().setBoots(leatherb);
							}
						}.runTaskLater(pl, 20);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowBootsOff")));
						return;
					}else if(!pl.boots.contains(p.getName())){
						p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
						pl.boots.add(p.getName());
						updateBoots(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RainbowBootsOn")));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}
		}else if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.NormalParticles.Name")))){
			// Normal particle menu. A pick stores its ParticleEffect in pl.particle and removes
			// the player from all five advanced-effect sets, so any advanced task ends on its next
			// run.
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.FIREBALL){
				if(p.hasPermission("Hub.NormalParticles.Crit")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					// put replaces any earlier effect, so a player has at most one normal particle
					// at a time.
					pl.particle.put(p, ParticleEffect.CRIT);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CritParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Crit")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.RED_ROSE){
				if(p.hasPermission("Hub.NormalParticles.Love")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.HEART);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.LoveParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Love")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BLAZE_POWDER){
				if(p.hasPermission("Hub.NormalParticles.Flame")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.FLAME);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FlameParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Flame")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.TORCH){
				if(p.hasPermission("Hub.NormalParticles.Smoke")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.SMOKE_NORMAL);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SmokeParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Smoke")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LAVA_BUCKET){
				if(p.hasPermission("Hub.NormalParticles.Lava")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.LAVA);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.LavaParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Lava")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.EMERALD){
				if(p.hasPermission("Hub.NormalParticles.HappyVillager")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.VILLAGER_HAPPY);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HappyVillagerParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.HappyVillager")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SNOW){
				if(p.hasPermission("Hub.NormalParticles.Cloud")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.CLOUD);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CloudParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Cloud")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.NOTE_BLOCK){
				if(p.hasPermission("Hub.NormalParticles.Note")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.NOTE);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoteParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Note")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE){
				if(p.hasPermission("Hub.NormalParticles.Enchantment")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.ENCHANTMENT_TABLE);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnchantmentParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Enchantment")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.WATER_BUCKET){
				if(p.hasPermission("Hub.NormalParticles.Water")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.WATER_DROP);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.WaterParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Water")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ENDER_PORTAL_FRAME){
				if(p.hasPermission("Hub.NormalParticles.Portal")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.PORTAL);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PortalParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Portal")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SLIME_BALL){
				if(p.hasPermission("Hub.NormalParticles.Slime")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.SLIME);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SlimeParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Slime")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SNOW_BALL){
				if(p.hasPermission("Hub.NormalParticles.Snow")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.SNOWBALL);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SnowParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Snow")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GLASS_BOTTLE){
				if(p.hasPermission("Hub.NormalParticles.Potion")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.SPELL);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PotionParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.Potion")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LAPIS_BLOCK){
				if(p.hasPermission("Hub.NormalParticles.BlueCrit")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.CRIT_MAGIC);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BlueCritParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.BlueCrit")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.COAL){
				if(p.hasPermission("Hub.NormalParticles.AngryVillager")){
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 0.3f, 0.3f);
					pl.particle.put(p, ParticleEffect.VILLAGER_ANGRY);
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.AngryVillagerParticle")));
					p.closeInventory();
				}else if(!p.hasPermission("Hub.NormalParticles.AngryVillager")){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BARRIER){
				// Barrier maps the player to null rather than removing the key, unlike the
				// advanced menu's barrier, so pl.particle keeps an entry whose effect is null.
				p.playSound(p.getLocation(), Sound.ANVIL_USE, 0.3f, 0.3f);
				pl.particle.put(p, null);
				pl.BloodHelix.remove(p);
				pl.Cloud.remove(p);
				pl.HeartAura.remove(p);
				pl.HumanTorch.remove(p);
				pl.Footstep.remove(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedParticle")));
				p.closeInventory();
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Back.Name")))){
				// This Back leads to the particle selector, not the cosmetics hub; this branch
				// then returns.
				ib.ParticleSelector(p);
			}
			return;
		}
		// Hat menu: each hat puts a block item into the helmet slot. pl.helmet is cleared first so
		// a rainbow helmet's watcher stops recoloring and does not cover the hat.
		if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Hats.Name")))){
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.GRASS){
				if(p.hasPermission("Hub.Hats.Grass")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.GRASS));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GrassHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.COBBLESTONE){
				if(p.hasPermission("Hub.Hats.Cobblestone")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.COBBLESTONE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CobblestoneHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.STONE){
				if(p.hasPermission("Hub.Hats.Stone")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.STONE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.StoneHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.GLASS){
				if(p.hasPermission("Hub.Hats.Glass")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.GLASS));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.GlassHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE){
				if(p.hasPermission("Hub.Hats.EnchantmentTable")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.ENCHANTMENT_TABLE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnchantmentTableHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.FENCE){
				if(p.hasPermission("Hub.Hats.Fence")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.FENCE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FenceHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.COBBLE_WALL){
				if(p.hasPermission("Hub.Hats.Stonefence")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.COBBLE_WALL));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.StonefenceHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.CHEST){
				if(p.hasPermission("Hub.Hats.Chest")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.CHEST));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ChestHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.MELON_BLOCK){
				if(p.hasPermission("Hub.Hats.Fruit")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.MELON_BLOCK));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FruitHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ANVIL){
				if(p.hasPermission("Hub.Hats.Anvil")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.ANVIL));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.AnvilHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BOOKSHELF){
				if(p.hasPermission("Hub.Hats.Bookshelf")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.BOOKSHELF));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BookshelfHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BEACON){
				if(p.hasPermission("Hub.Hats.Beacon")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.BEACON));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BeaconHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.PISTON_BASE){
				if(p.hasPermission("Hub.Hats.Piston")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.PISTON_BASE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PistonHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.TNT){
				if(p.hasPermission("Hub.Hats.TNT")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.TNT));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.TNTHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.OBSIDIAN){
				if(p.hasPermission("Hub.Hats.Obsidian")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.OBSIDIAN));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.ObsidianHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.FURNACE){
				if(p.hasPermission("Hub.Hats.Furnace")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.FURNACE));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FurnaceHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.PUMPKIN){
				if(p.hasPermission("Hub.Hats.Pumpkin")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.PUMPKIN));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PumpkinHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SEA_LANTERN){
				if(p.hasPermission("Hub.Hats.SeaLantern")){
					pl.helmet.remove(p.getName());
					p.getInventory().setHelmet(new ItemStack(Material.SEA_LANTERN));
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SeaLanternHat")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BARRIER){
				// Empties the helmet slot without touching pl.helmet. updateHelmet's watcher shows
				// what a running rainbow helmet does when it finds the slot empty.
				p.getInventory().setHelmet(null);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedHat")));
				p.closeInventory();
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Back.Name")))){
				ib.Cosmetics(p);
			}
		}else if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.BowParticles.Name")))){
			// Bow-particle menu: after a pick, exactly one of the ten name sets, from BEnder to
			// BSmoke, holds the player. The chosen set gets an add and the other nine a remove.
			// These sets are keyed by player name, not by Player object.
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.ENDER_PEARL){
				if(p.hasPermission("Hub.BowParticles.Ender")){
					pl.BEnder.add(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnderBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.RED_ROSE){
				if(p.hasPermission("Hub.BowParticles.Love")){
					pl.BEnder.remove(p.getName());
					pl.BLove.add(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.LoveBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.EMERALD){
				if(p.hasPermission("Hub.BowParticles.HappyVillager")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.add(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HappyVillagerBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SNOW){
				if(p.hasPermission("Hub.BowParticles.Cloud")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.add(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CloudBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.FIREBALL){
				if(p.hasPermission("Hub.BowParticles.Crit")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.add(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.CritBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.BLAZE_POWDER){
				if(p.hasPermission("Hub.BowParticles.Flame")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.add(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FlameBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE){
				if(p.hasPermission("Hub.BowParticles.EnchantmentTable")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.add(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.EnchantmentTableBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LAVA_BUCKET){
				if(p.hasPermission("Hub.BowParticles.Lava")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.add(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.LavaBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.ENDER_PORTAL_FRAME){
				if(p.hasPermission("Hub.BowParticles.Portal")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.add(p.getName());
					pl.BSmoke.remove(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.PortalBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.TORCH){
				if(p.hasPermission("Hub.BowParticles.Smoke")){
					pl.BEnder.remove(p.getName());
					pl.BLove.remove(p.getName());
					pl.BHappyVillager.remove(p.getName());
					pl.BCloud.remove(p.getName());
					pl.BCrit.remove(p.getName());
					pl.BFlame.remove(p.getName());
					pl.BEnchantmentTable.remove(p.getName());
					pl.BLava.remove(p.getName());
					pl.BPortal.remove(p.getName());
					pl.BSmoke.add(p.getName());
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.SmokeBowParticle")));
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Back.Name")))){
				// The Back check comes before the barrier branch. A barrier carrying the Back
				// display name would open the cosmetics hub instead of clearing.
				ib.Cosmetics(p);
			}else if(e.getCurrentItem().getType() == Material.BARRIER){
				// Barrier removes the name from all ten sets, leaving the player with no bow
				// particle.
				pl.BEnder.remove(p.getName());
				pl.BLove.remove(p.getName());
				pl.BHappyVillager.remove(p.getName());
				pl.BCloud.remove(p.getName());
				pl.BCrit.remove(p.getName());
				pl.BFlame.remove(p.getName());
				pl.BEnchantmentTable.remove(p.getName());
				pl.BLava.remove(p.getName());
				pl.BPortal.remove(p.getName());
				pl.BSmoke.remove(p.getName());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedBowParticle")));
				p.closeInventory();
			}
		}else if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.ParticleSelector.Name")))){
			// Particle selector: routes by display name only, to the normal menu, the advanced
			// menu or back to the cosmetics hub.
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(item.getItemMeta() != null){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ParticleSelector.NormalParticles.Name")))){
					ib.NormalParticles(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ParticleSelector.AdvancedParticles.Name")))){
					ib.AdvancedParticles(p);
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ParticleSelector.Back.Name")))){
					ib.Cosmetics(p);
				}
			}
			
		}else if(e.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.AdvancedParticles.Name")))){
			// Advanced particles: the player's key is removed from pl.particle and the player
			// joins exactly one of the five sets. The matching update method then starts a
			// repeating task that checks that set on each run.
			e.setCancelled(true);
			
			ItemStack item = e.getCurrentItem();
			
			if(item == null){
				return;
			}
			
			if(!item.hasItemMeta()){
				return;
			}
			
			if(item.getItemMeta() == null){
				return;
			}
			
			if(e.getCurrentItem().getType() == Material.REDSTONE){
				if(p.hasPermission("Hub.AdvancedParticles.BloodHelix")){
					if(pl.particle.containsKey(p)){
						pl.particle.remove(p);
					}
					pl.BloodHelix.add(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.BloodHelixParticle")));
					// The set is updated before the task starts, so the new task's membership
					// check passes and the effect keeps running.
					updateBloodHelix(p);
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.SNOW){
				if(p.hasPermission("Hub.AdvancedParticles.Cloud")){
					if(pl.particle.containsKey(p)){
						pl.particle.remove(p);
					}
					pl.BloodHelix.remove(p);
					pl.Cloud.add(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.AdvancedCloudParticle")));
					updateCloud(p);
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.REDSTONE_BLOCK){
				if(p.hasPermission("Hub.AdvancedParticles.HeartAura")){
					if(pl.particle.containsKey(p)){
						pl.particle.remove(p);
					}
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.add(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HeartAuraParticle")));
					updateHeartAura(p);
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.FIREBALL){
				if(p.hasPermission("Hub.AdvancedParticles.HumanTorch")){
					if(pl.particle.containsKey(p)){
						pl.particle.remove(p);
					}
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.add(p);
					pl.Footstep.remove(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.HumanTorchParticle")));
					updateHumanTorch(p);
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS){
				if(p.hasPermission("Hub.AdvancedParticles.Footstep")){
					if(pl.particle.containsKey(p)){
						pl.particle.remove(p);
					}
					pl.BloodHelix.remove(p);
					pl.Cloud.remove(p);
					pl.HeartAura.remove(p);
					pl.HumanTorch.remove(p);
					pl.Footstep.add(p);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.FootstepParticle")));
					updateFootStep(p);
					p.closeInventory();
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.NoPermissions")));
					p.closeInventory();
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("AdvancedParticles.Back.Name")))){
				// This Back returns to the particle selector, as in the normal particle menu.
				ib.ParticleSelector(p);
			}else if(e.getCurrentItem().getType() == Material.BARRIER){
				// The advanced barrier removes the pl.particle key entirely and empties all five
				// sets, so every advanced task stops on its next run.
				if(pl.particle.containsKey(p)){
					pl.particle.remove(p);
				}
				pl.BloodHelix.remove(p);
				pl.Cloud.remove(p);
				pl.HeartAura.remove(p);
				pl.HumanTorch.remove(p);
				pl.Footstep.remove(p);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', fm.getMessages().getString("Messages.RemovedParticle")));
				p.closeInventory();
			}
		}
	}
	


  /**
   * Used for the cat pet: the caller passes a roll of 1 to 3 and uses the returned value as an
   * ocelot type id.
   */
  int changeColor(int i)
  {
    Ocelot.Type t = null;
    if (i == 1) {
      t = Ocelot.Type.BLACK_CAT;
    }
    if (i == 2) {
      t = Ocelot.Type.RED_CAT;
    }
    if (i == 3) {
      t = Ocelot.Type.SIAMESE_CAT;
    }
    // The value returned is i itself, so the caller's roll passes through unchanged.
    return i;
  }

  /**
   * Shows two FOOTSTEP particles 0.1 blocks above the player's feet every 10 ticks, visible within
   * 16 blocks. The task stops once the player is offline or no longer in pl.Footstep.
   */
  public void updateFootStep(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        // The display comes before the checks, so the run that finds the player removed still
        // shows one last pair.
        ParticleEffect.FOOTSTEP.display(0.0F, 0.0F, 0.0F, 0.0F, 2, p.getLocation().add(0.0D, 0.1D, 0.0D), 16.0D);
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.Footstep.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 10L);
  }

  /**
   * Every 3 ticks, scatters 10 flame particles in a column around the player, up to 0.6 blocks out
   * and 1.8 blocks up. The task stops when the player goes offline or leaves pl.HumanTorch.
   */
  public void updateHumanTorch(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        Location location = p.getLocation();

        Random r = new Random();
        for (int i = 0; i < 10; i++) {
          // Takes a random horizontal direction and scales it by 0 to 0.6. For a direction of (0,
          // 0, 1) and a roll of 0.5 the offset is (0, y, 0.3).
          Vector v = InventoryclickEvent.getVector().multiply(r.nextDouble() * 0.6D);
          // The height is replaced with a roll of 0 to 1.8, so each flame sits somewhere between
          // the feet and head height.
          v.setY(r.nextFloat() * 1.8D);
          // Add, display, then subtract returns location to the player's position, so each flame
          // is placed relative to the player and not to the previous flame.
          location.add(v);

          ParticleEffect.FLAME.display(0.0F, 0.0F, 0.0F, 0.0F, 1, location, 16.0D);

          location.subtract(v);
        }
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.HumanTorch.contains(p)) {
          cancel();
        }
      }
    }
    .runTaskTimer(this.pl, 0L, 3L);
  }
  /**
   * Returns a random unit vector in the horizontal plane from an angle between 0 and 2π. An angle
   * of π gives (-1, 0, 0) and π/2 gives about (0, 0, 1).
   */
  public static Vector getVector() {
    Random r = new Random();
    double rnd = r.nextDouble() * 2.0D * Math.PI;
    double x = Math.cos(rnd);
    double z = Math.sin(rnd);
    return new Vector(x, 0.0D, z);
  }

  /**
   * Every 3 ticks, shows two redstone particles at chest height, 1.2 blocks up with a 0.1 spread,
   * and four flames at 1.1 blocks with a 0.2 spread. The task stops when the player goes offline
   * or leaves pl.HeartAura.
   */
  public void updateHeartAura(final Player p)
  {
    new BukkitRunnable()
    {
      public void run() {
        ParticleEffect.REDSTONE.display(0.1F, 0.0F, 0.1F, 0.0F, 2, p.getLocation().add(0.0D, 1.2D, 0.0D), 16.0D);

        ParticleEffect.FLAME.display(0.2F, 0.2F, 0.2F, 0.0F, 4, p.getLocation().add(0.0D, 1.1D, 0.0D), 16.0D);

        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.HeartAura.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  /**
   * Draws a two-strand cone spiral of redstone particles around the player every 3 ticks. Each run
   * turns it by phi, and the task stops when the player goes offline or leaves pl.BloodHelix.
   */
  public void updateBloodHelix(final Player p)
  {
    new BukkitRunnable()
    {
      double phi = 0.0D;

      public void run() {
        // phi grows by π/8 per run, so the spiral makes a full turn every 16 runs, that is 48
        // ticks.
        this.phi += 0.39269908169872414D;
        Location location = p.getLocation();
        // t runs from 0 to 2π in steps of π/16 and sets both the height of each point and its
        // angle around the player.
        for (double t = 0.0D; t <= 6.283185307179586D; t += 0.19634954084936207D) {
          // i takes the values 0 and 1. The second strand is shifted by π, so the two strands sit
          // on opposite sides.
          for (double i = 0.0D; i <= 1.0D; i += 1.0D) {
            // The radius is 0.2 × (2π − t). It is about 1.26 blocks at the feet (t = 0), about
            // 0.63 at t = π with height 1.57, and 0 at the top, about 3.14 blocks up.
            double x = 0.4D * (6.283185307179586D - t) * 0.5D * Math.cos(t + this.phi + i * Math.PI);
            double y = 0.5D * t;
            double z = 0.4D * (6.283185307179586D - t) * 0.5D * Math.sin(t + this.phi + i * Math.PI);
            location.add(x, y, z);
            ParticleEffect.REDSTONE.display(0.0F, 0.0F, 0.0F, 0.0F, 1, location, 16.0D);
            location.subtract(x, y, z);
          }
        }
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.BloodHelix.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  /**
   * Every 3 ticks, shows a wide patch of 20 cloud particles 3 blocks above the player and 4 water
   * drops just under it at 2.8 blocks. The task stops when the player goes offline or leaves
   * pl.Cloud.
   */
  public void updateCloud(final Player p)
  {
    new BukkitRunnable()
    {
      double phi = 0.0D;

      public void run() {
        this.phi += 0.6283185307179586D;
        Location location = p.getLocation();
        Location location2 = p.getLocation();
        location.add(0.0D, 3.0D, 0.0D);
        location2.add(0.0D, 2.8D, 0.0D);
        ParticleEffect.CLOUD.display(0.5F, 0.0F, 0.5F, 0.0F, 20, location, 16.0D);

        ParticleEffect.WATER_DROP.display(0.2F, 0.0F, 0.2F, 0.0F, 4, location2, 16.0D);
        if (!p.isOnline()) {
          cancel();
        }
        if (!InventoryclickEvent.this.pl.Cloud.contains(p))
          cancel(); }

    }
    .runTaskTimer(this.pl, 0L, 3L);
  }

  /**
   * Rainbow helmet, driven by two tasks. A recolor task equips a freshly colored leather helmet
   * every 15 ticks. A watcher, starting at tick 15, stops it when the name leaves pl.helmet or the
   * slot is found empty.
   */
  public void updateHelmet(final Player p)
  {
    // Nothing starts unless a leather helmet is already worn; the menu equips one just before
    // calling.
    if (p.getInventory().getHelmet() == null) return;
    if (p.getInventory().getHelmet().getType() != Material.LEATHER_HELMET) return;
    if (p.getInventory().getHelmet().getType() == Material.LEATHER_HELMET) {
     // Each run builds a new item rather than changing the worn one, so anything else put in the
     // helmet slot is replaced within 15 ticks while this task runs.
     final int recolorTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
          LeatherArmorMeta im = (LeatherArmorMeta)helmet.getItemMeta();

          // nextInt(10) + 1 always lies in 1..10, the range getColor maps, so the color set here
          // is never null.
          im.setColor(InventoryclickEvent.this.getColor(new Random().nextInt(10) + 1));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          helmet.setItemMeta(im);
          p.getInventory().setHelmet(helmet);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          // An empty slot while still enabled means the helmet was taken off. The watcher puts
          // back a plain named leather helmet, stops the recolor, sends the off message and ends
          // itself.
          if (p.getInventory().getHelmet() == null) {
            if (InventoryclickEvent.this.pl.helmet.contains(p.getName())) {
              ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
              ItemMeta im = helmet.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              helmet.setItemMeta(im);
              p.getInventory().setHelmet(helmet);
              Bukkit.getScheduler().cancelTask(recolorTask);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowHelmetOff")));
              cancel();
            } else {
              // An empty slot after the name was already removed needs no message: both tasks just
              // stop.
              Bukkit.getScheduler().cancelTask(recolorTask);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.helmet.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(recolorTask);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  /**
   * Rainbow chestplate: the same two-task scheme as updateHelmet for the chest slot, keyed by
   * pl.chestplate.
   */
  public void updateChestplate(final Player p)
  {
    if (p.getInventory().getChestplate() == null) return;
    if (p.getInventory().getChestplate().getType() != Material.LEATHER_CHESTPLATE) return;
    if (p.getInventory().getChestplate().getType() == Material.LEATHER_CHESTPLATE) {
      final int recolorTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
          LeatherArmorMeta im = (LeatherArmorMeta)chestplate.getItemMeta();

          im.setColor(InventoryclickEvent.this.getColor(new Random().nextInt(10) + 1));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          chestplate.setItemMeta(im);
          p.getInventory().setChestplate(chestplate);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getChestplate() == null) {
            if (InventoryclickEvent.this.pl.chestplate.contains(p.getName())) {
              ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
              ItemMeta im = chestplate.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              chestplate.setItemMeta(im);
              p.getInventory().setChestplate(chestplate);
              Bukkit.getScheduler().cancelTask(recolorTask);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowChestplateOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(recolorTask);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.chestplate.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(recolorTask);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  /**
   * Rainbow leggings: the same two-task scheme for the leg slot, keyed by pl.leggings.
   */
  public void updateLeggings(final Player p)
  {
    if (p.getInventory().getLeggings() == null) return;
    if (p.getInventory().getLeggings().getType() != Material.LEATHER_LEGGINGS) return;
    if (p.getInventory().getLeggings().getType() == Material.LEATHER_LEGGINGS) {
      final int recolorTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
          LeatherArmorMeta im = (LeatherArmorMeta)leggings.getItemMeta();

          im.setColor(InventoryclickEvent.this.getColor(new Random().nextInt(10) + 1));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          leggings.setItemMeta(im);
          p.getInventory().setLeggings(leggings);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getLeggings() == null) {
            if (InventoryclickEvent.this.pl.leggings.contains(p.getName())) {
              ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
              ItemMeta im = leggings.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              leggings.setItemMeta(im);
              p.getInventory().setLeggings(leggings);
              Bukkit.getScheduler().cancelTask(recolorTask);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowLeggingsOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(recolorTask);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.leggings.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(recolorTask);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  /**
   * Rainbow boots: the same two-task scheme for the feet slot, keyed by pl.boots.
   */
  public void updateBoots(final Player p)
  {
    if (p.getInventory().getBoots() == null) return;
    if (p.getInventory().getBoots().getType() != Material.LEATHER_BOOTS) return;
    if (p.getInventory().getBoots().getType() == Material.LEATHER_BOOTS) {
      final int recolorTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.pl, new Runnable() {
        public void run() {
          ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
          LeatherArmorMeta im = (LeatherArmorMeta)boots.getItemMeta();

          im.setColor(InventoryclickEvent.this.getColor(new Random().nextInt(10) + 1));
          im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
          boots.setItemMeta(im);
          p.getInventory().setBoots(boots);
        }
      }
      , 0L, 15L);

      new BukkitRunnable() {
        public void run() {
          if (p.getInventory().getBoots() == null) {
            if (InventoryclickEvent.this.pl.boots.contains(p.getName())) {
              ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
              ItemMeta im = boots.getItemMeta();
              im.setDisplayName(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.pl.getConfig().getString("Gear.Leather.Name")));
              boots.setItemMeta(im);
              p.getInventory().setBoots(boots);
              Bukkit.getScheduler().cancelTask(recolorTask);
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', InventoryclickEvent.this.fm.getMessages().getString("Messages.RainbowBootsOff")));
              cancel();
            } else {
              Bukkit.getScheduler().cancelTask(recolorTask);
              cancel();
            }
            return;
          }if (!InventoryclickEvent.this.pl.boots.contains(p.getName())) {
            Bukkit.getScheduler().cancelTask(recolorTask);
            cancel();
            return;
          }
        }
      }
      .runTaskTimer(this.pl, 15L, 15L);
    }
  }

  /**
   * Values 1 to 10 map, in order, to red, orange, yellow, aqua, blue, purple, gray, maroon,
   * silver and green.
   */
  private Color getColor(int i) {
    // Starts as null and stays null for any i outside 1..10; the recolor tasks only pass values in
    // that range.
    Color c = null;
    if (i == 1) {
      c = Color.RED;
    }
    if (i == 2)
      c = Color.ORANGE;
    if (i == 3)
      c = Color.YELLOW;
    if (i == 4)
      c = Color.AQUA;
    if (i == 5)
      c = Color.BLUE;
    if (i == 6)
      c = Color.PURPLE;
    if (i == 7)
      c = Color.GRAY;
    if (i == 8)
      c = Color.MAROON;
    if (i == 9)
      c = Color.SILVER;
    if (i == 10)
      c = Color.GREEN;
    return c;
  }
}
