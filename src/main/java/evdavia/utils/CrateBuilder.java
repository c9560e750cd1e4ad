/*
 * Plays a timed crate-opening animation in a 27-slot chest inventory for one player, then awards a
 * randomly chosen prize from the Crate.Prizes config. runCrate schedules a chain of one-shot tasks
 * that share one inventory and player. Ten frames between ticks 0 and 45 each refill every slot
 * with coloured glass panes and put a chest in the centre slot, with the chest count dropping from
 * 10 to 1. At tick 60 the panes are cleared and the prize is shown and paid out, and at tick 100
 * the inventory is closed. Only the delays set the order of these steps.
 */
package evdavia.utils;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import evdavia.Main;
import evdavia.managers.FileManager;

public class CrateBuilder {
	
	/**
	 * Keeps the plugin, whose config supplies the inventory title and prize definitions and which
	 * owns every scheduled task.
	 */
	public CrateBuilder(Main pl){
		this.pl = pl;
		
	}
	
	private final Main pl;
	FileManager fm = FileManager.getInstance();
	/**
	 * Each call creates a fresh inventory and its own twelve tasks: ten animation frames, the
	 * reveal and the close.
	 */
	public void runCrate(final Player p) {
		   

		   // Title comes from Inventories.Crate.Name with & colour codes translated; 27 slots make
		   // three rows of nine, so slot 13 is the middle of the middle row.
		   final Inventory inv = Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Crate.Name")));
		    
		   // One tick sound shared by all ten frames; the anonymous tasks can capture it because
		   // it is effectively final.
		   Sound s = Sound.ORB_PICKUP;
		   new BukkitRunnable() {
		     public void run() {
		       // Frame 1, run on the next tick: every slot gets a pane whose display name is a
		       // single space, so hovering shows no real item name.
		       for (int x = 0; x < inv.getSize(); x++) {
		         // The short is the pane's data value, which selects its colour; each frame uses
		         // its own value so the grid changes colour from step to step.
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)2);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       // The chest count is 10 here and drops by one per frame to 1 at tick 45, giving a
		       // visible countdown in the centre slot.
		       ItemStack item = new ItemStack(Material.CHEST, 10);
		       ItemMeta itemmeta = item.getItemMeta();
		       // Frames alternate between the &4 and &c styles of the same '?' label, so the
		       // centre item flickers between two reds.
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       // Reopening the same inventory each frame brings it back on screen if the player
		       // closed it during the animation.
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 0);
		   // Frame 2, 10 ticks after the first; the later frames land at 15, 20, 25, 30, 34, 38,
		   // 42 and 45, so the gaps shrink from 5 to 4 to 3 ticks and the spin speeds up toward
		   // the end.
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 9);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 10);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 8);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 15);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 7);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 20);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)9);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 6);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     } }
		   .runTaskLater(pl, 25);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)6);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 5);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 30);
		   // Frame 7 at tick 34 begins the 4-tick spacing.
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 4);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 34);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)9);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 3);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 38);
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 2);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 42);
		   // Last frame at tick 45 shows a single chest; the grid then stays as it is until the
		   // reveal at tick 60.
		   new BukkitRunnable()
		   {
		     public void run() {
		       for (int x = 0; x < inv.getSize(); x++) {
		         ItemStack g = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)6);
		         ItemMeta gm = g.getItemMeta();
		         gm.setDisplayName(" ");
		         g.setItemMeta(gm);
		         inv.setItem(x, g);
		       }
		       p.playSound(p.getLocation(), s, 1.0F, 1.0F);
		       ItemStack item = new ItemStack(Material.CHEST, 1);
		       ItemMeta itemmeta = item.getItemMeta();
		       itemmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&l?"));
		       item.setItemMeta(itemmeta);
		       inv.setItem(13, item);
		       p.openInventory(inv);
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 45L);
		   new BukkitRunnable()
		   {
		     public void run() {
		       // Reveal at tick 60: every slot is emptied with AIR, so only the prize placed next
		       // remains visible.
		       for (int x = 0; x < inv.getSize(); x++) {
		         inv.setItem(x, new ItemStack(Material.AIR));
		       }
		       Random random = new Random();
		       // The roll is 0 to n-1, where n is the number of direct keys under Crate.Prizes,
		       // and the number itself is used as the key. With keys 0, 1 and 2, a roll of 1 reads
		       // Crate.Prizes.1.*, so lookups only find a prize when its keys are the integers 0
		       // to n-1. Every later lookup in this task uses the same number.
		       int prize = random.nextInt(pl.getConfig().getConfigurationSection("Crate.Prizes").getKeys(false).size());
		       // The material is resolved by name with matchMaterial from the prize's
		       // InventoryItem.Material; the stack has amount 1.
		       ItemStack item = new ItemStack(Material.matchMaterial(pl.getConfig().getString("Crate.Prizes." + prize + ".InventoryItem.Material")));
			   ItemMeta itemMeta = item.getItemMeta();
			   itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Crate.Prizes." + prize + ".InventoryItem.Name")));
			   item.setItemMeta(itemMeta);
		       
		       inv.setItem(13, item);
		       // Reopened so the revealed prize is on screen even if the player had closed the
		       // inventory.
		       p.openInventory(inv);
		       // Each prize turns on its player message, broadcast and sound separately through
		       // its own Settings booleans.
		       if (pl.getConfig().getBoolean("Crate.Prizes." + prize + ".Settings.PlayerMessage")) {
		    	   p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Crate.Prizes." + prize + ".Messages.PlayerMessage")));
		       }
		       if (pl.getConfig().getBoolean("Crate.Prizes." + prize + ".Settings.Broadcast")) {
		    	   // %player% in the broadcast text becomes the opener's name; replaceAll reads
		    	   // its first argument as a regex, which matches literally here because it holds
		    	   // no special characters.
		    	   Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Crate.Prizes." + prize + ".Messages.Broadcast").replaceAll("%player%", p.getName())));
		       }
		       if (pl.getConfig().getBoolean("Crate.Prizes." + prize + ".Settings.Sound")) {
		    	   try { 
		    		   // The configured sound name is upper-cased before lookup, so lower-case
		    		   // names in the config still match.
		    		   p.playSound(p.getLocation(), Sound.valueOf(pl.getConfig().getString("Crate.Prizes." + prize + ".Sound").toUpperCase()), 1.0F, 1.0F);
		    	   } catch (Exception e) {
		    		   // valueOf throws on an unknown name; the fallback still gives the reward a
		    		   // sound, and the console message records which configured name failed.
		    		   p.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
		    		   Bukkit.getConsoleSender().sendMessage("[ERROR] Sound " + pl.getConfig().getString("Crate.Prizes." + prize + ".Sound") + " not found! Playing default instead!");
		    	   }
		    	   
		       }
		       // Reward commands run as the console, in list order, with %player% replaced; an
		       // empty or absent list dispatches nothing.
		       if (!pl.getConfig().getStringList("Crate.Prizes." + prize + ".Commands").isEmpty()) {
		    	   for (String commands : pl.getConfig().getStringList("Crate.Prizes." + prize + ".Commands")) {
			    		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), commands.replaceAll("%player%", p.getName()));
			    	} 
		       }
		       
		     }
		   }
		   .runTaskLater(pl, 60L);
		   new BukkitRunnable()
		   {
		     public void run() {
		       // At tick 100 this closes whatever inventory the player has open, 40 ticks (two
		       // seconds) after the reveal.
		       p.closeInventory();
		       
		       cancel();
		     }
		   }
		   .runTaskLater(pl, 100L);
		   
		   // Opens the crate at once, before frame 1 fills it on the next tick, so the player
		   // first sees it empty.
		   p.openInventory(inv);
	}
}
