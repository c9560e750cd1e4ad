package evdavia.utils;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import evdavia.Main;
import evdavia.managers.FileManager;

/**
 * Builds and opens the gear, server selector and settings menus for a player.
 */
public class InventoryBuilder {
	
	FileManager fm=FileManager.getInstance();
	private final Main pl;
	

	/**
	 * Opens a 45-slot menu laid out as five rows of nine. Rows one to four hold one armour piece
	 * each: leather, gold, iron and diamond in columns 0 to 3, red filler in 4 to 6, the rainbow
	 * wool in 7 and a barrier that clears that piece in 8. The bottom row has the back arrow in 36
	 * to 39 and filler in 40 to 44.
	 */
	public void Gear(Player p){
		// Every config text goes through translateAlternateColorCodes, so codes written with & in
		// the config show as colours in game.
		Inventory inv=Bukkit.createInventory(null,45,ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Gear.Name")));
		
		Random r=new Random();

		
		ItemStack back=new ItemStack(Material.ARROW);
		ItemMeta backm=back.getItemMeta();
		ArrayList<String>BackLore=new ArrayList<>();
		
		backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Back.Name")));
		for(String lore:pl.getConfig().getStringList("Gear.Back.Lore"))
		{
			BackLore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		
		backm.setLore(BackLore);
		back.setItemMeta(backm);
		
		ItemStack clearh=new ItemStack(Material.BARRIER);
		ItemMeta ch=clearh.getItemMeta();
		ch.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearHelmet.Name")));
		clearh.setItemMeta(ch);
		
		ItemStack clearc=new ItemStack(Material.BARRIER);
		ItemMeta cc=clearc.getItemMeta();
		cc.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearChestplate.Name")));
		clearc.setItemMeta(cc);
		
		ItemStack clearl=new ItemStack(Material.BARRIER);
		ItemMeta cl=clearl.getItemMeta();
        cl.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearLeggings.Name")));
		clearl.setItemMeta(cl);
	
		ItemStack clearb=new ItemStack(Material.BARRIER);
		ItemMeta cb=clearb.getItemMeta();
		cb.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.ClearBoots.Name")));
		clearb.setItemMeta(cb);
		
		// All four leather pieces share the name from Gear.Leather.Name. Gold, iron and diamond
		// each use one key for their whole set in the same way.
		ItemStack leatherh=new ItemStack(Material.LEATHER_HELMET);
		ItemMeta lh=leatherh.getItemMeta();
		  lh.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
		leatherh.setItemMeta(lh);

		ItemStack leatherc=new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemMeta lc=leatherc.getItemMeta();
		  lc.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
		leatherc.setItemMeta(lc);
		
		ItemStack leatherl=new ItemStack(Material.LEATHER_LEGGINGS);
		ItemMeta ll=leatherl.getItemMeta();
		  ll.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
		leatherl.setItemMeta(ll);
	
		ItemStack leatherb=new ItemStack(Material.LEATHER_BOOTS);
		ItemMeta lb=leatherb.getItemMeta();
		  lb.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Leather.Name")));
		leatherb.setItemMeta(lb);
		
		ItemStack goldh=new ItemStack(Material.GOLD_HELMET);
		ItemMeta gh=goldh.getItemMeta();
		  gh.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Gold.Name")));
		goldh.setItemMeta(gh);

		ItemStack goldc=new ItemStack(Material.GOLD_CHESTPLATE);
		ItemMeta gc=goldc.getItemMeta();
		  gc.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Gold.Name")));
		goldc.setItemMeta(gc);
		
		ItemStack goldl=new ItemStack(Material.GOLD_LEGGINGS);
		ItemMeta gl=goldl.getItemMeta();
		  gl.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Gold.Name")));
		goldl.setItemMeta(gl);
	
		ItemStack goldb=new ItemStack(Material.GOLD_BOOTS);
		ItemMeta gb=goldb.getItemMeta();
		  gb.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Gold.Name")));
		goldb.setItemMeta(gb);
		
		ItemStack ironh=new ItemStack(Material.IRON_HELMET);
		ItemMeta ih=ironh.getItemMeta();
		  ih.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Iron.Name")));
		ironh.setItemMeta(ih);

		ItemStack ironc=new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta ic=ironc.getItemMeta();
		  ic.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Iron.Name")));
		ironc.setItemMeta(ic);
		
		ItemStack ironl=new ItemStack(Material.IRON_LEGGINGS);
		ItemMeta il=ironl.getItemMeta();
		  il.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Iron.Name")));
		ironl.setItemMeta(il);
	
		ItemStack ironb=new ItemStack(Material.IRON_BOOTS);
		ItemMeta ib=ironb.getItemMeta();
		  ib.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Iron.Name")));
		ironb.setItemMeta(ib);
		
		ItemStack diamondh=new ItemStack(Material.DIAMOND_HELMET);
		ItemMeta dh=diamondh.getItemMeta();
		  dh.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Diamond.Name")));
		diamondh.setItemMeta(dh);

		ItemStack diamondc=new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta dc=diamondc.getItemMeta();
		  dc.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Diamond.Name")));
		diamondc.setItemMeta(dc);
		
		ItemStack diamondl=new ItemStack(Material.DIAMOND_LEGGINGS);
		ItemMeta dl=diamondl.getItemMeta();
		  dl.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Diamond.Name")));
		diamondl.setItemMeta(dl);
	
		ItemStack diamondb=new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta db=diamondb.getItemMeta();
		  db.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Diamond.Name")));
		diamondb.setItemMeta(db);
		
		ItemStack nothing=new ItemStack(Material.STAINED_GLASS_PANE,1,DyeColor.RED.getData());
		ItemMeta n=nothing.getItemMeta();
		// A single space stops the pane's default item name from showing on hover.
		n.setDisplayName(" ");
		nothing.setItemMeta(n);
		
		inv.setItem(0, leatherh);
		inv.setItem(1, goldh);
		inv.setItem(2, ironh);
		inv.setItem(3, diamondh);
		inv.setItem(4, nothing);
		inv.setItem(5, nothing);
		inv.setItem(6, nothing);
		
		// Rainbow pieces: swap the wool colour every 15 ticks
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
			public void run() 
			{
				// Data values 0 to 14 are drawn, since nextInt's bound is exclusive. All four
				// rainbow tasks share the one Random created for this menu.
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowHelmet.Name")));
				wool.setItemMeta(wm);
				inv.setItem(7,wool);
			}
		},0,15);
		
		inv.setItem(8, clearh);
		// The chestplate row starts at 9, so its rainbow slot is 9 + 7 = 16 and its clear slot is
		// 17. Leggings and boots follow the same pattern from 18 and 27.
		inv.setItem(9, leatherc);
		inv.setItem(10, goldc);
		inv.setItem(11, ironc);
		inv.setItem(12, diamondc);
		inv.setItem(13, nothing);
		inv.setItem(14, nothing);
		inv.setItem(15, nothing);
		
		// The delay of 0 puts wool in slot 16 on the first run, so the chestplate row is never
		// shown with a gap. The task writes into this menu's inv, which it captured.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
			public void run() 
			{
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowChestplate.Name")));
				wool.setItemMeta(wm);
				inv.setItem(16,wool);
			}
		},0,15);
		
		inv.setItem(17, clearc);
		inv.setItem(18, leatherl);
		inv.setItem(19, goldl);
		inv.setItem(20, ironl);
		inv.setItem(21, diamondl);
		inv.setItem(22, nothing);
		inv.setItem(23, nothing);
		inv.setItem(24, nothing);
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
			public void run() 
			{
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowLeggings.Name")));
				wool.setItemMeta(wm);
				inv.setItem(25,wool);
			}
		},0,15);
		
		inv.setItem(26, clearl);
		inv.setItem(27, leatherb);
		inv.setItem(28, goldb);
		inv.setItem(29, ironb);
		inv.setItem(30, diamondb);
		inv.setItem(31, nothing);
		inv.setItem(32, nothing);
		inv.setItem(33, nothing);
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable(){
			public void run() 
			{
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowBoots.Name")));
				wool.setItemMeta(wm);
				inv.setItem(34,wool);
			}
		},0,15);
		
		inv.setItem(35, clearb);
		
		inv.setItem(36, back);
		inv.setItem(37, back);
		inv.setItem(38, back);
		inv.setItem(39, back);
		inv.setItem(40, nothing);
		inv.setItem(41, nothing);
		inv.setItem(42, nothing);
		inv.setItem(43, nothing);
		inv.setItem(44, nothing);
		
		p.openInventory(inv);
	}
	
	/**
	 * Builds the server selector entirely from the ServerSelector config section. Each entry
	 * supplies Name, Material, Slot and Lore, and slots with no entry stay empty.
	 */
	public void Servers(Player p){
		// Rows is multiplied by 9 because chest inventories hold whole rows; 3 rows gives 27
		// slots, and every configured Slot must fit inside that.
		Inventory inv=Bukkit.createInventory(null, pl.getConfig().getInt("Inventories.ServerSelector.Rows")*9, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.ServerSelector.Name")));
		
		ConfigurationSection Servers=pl.getConfig().getConfigurationSection("ServerSelector");
		
		// Only the direct children of ServerSelector are read, and each one becomes one item.
		for(String key:Servers.getKeys(false)){
			
			Servers.get(key);
			ConfigurationSection server=Servers.getConfigurationSection(key);
			String name=ChatColor.translateAlternateColorCodes('&', server.getString("Name"));
			// matchMaterial turns the configured text into a Material, so the value must name a
			// material that this server knows.
			Material material=Material.matchMaterial(server.getString("Material"));
			ItemStack item=new ItemStack(material);
			ItemMeta itemm=item.getItemMeta();
			
			int slot=server.getInt("Slot");
			
			ArrayList<String> lore=new ArrayList<>();
			for(String lines:server.getStringList("Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			itemm.setLore(lore);
			
			itemm.setDisplayName(name);
			item.setItemMeta(itemm);
			// Config slots count from 1, so "Slot: 1" lands in index 0 and "Slot: 9" ends the
			// first row at index 8.
			inv.setItem(slot-1, item);
		}
		p.openInventory(inv);
	}
	
	/**
	 * Opens the 45-slot settings menu. Speed, stacker and jump items sit in 11, 13 and 15, and
	 * each state indicator sits one row below at 20, 22 and 24, which is 9 slots further on.
	 */
	public void Settings(Player p){
		Inventory inv=Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Settings.Name")));
		
		ItemStack speed=new ItemStack(Material.SUGAR);
		ItemStack jump=new ItemStack(Material.LEATHER_BOOTS);
		ItemStack stack=new ItemStack(Material.FIREBALL);
		
		ItemMeta sm=speed.getItemMeta();
		ItemMeta jm=jump.getItemMeta();
		ItemMeta stm=stack.getItemMeta();
		
		sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Name")));
		jm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Name")));
		stm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Name")));
		speed.setItemMeta(sm);
		jump.setItemMeta(jm);
		stack.setItemMeta(stm);
		
		// Speed and jump state come from membership in the speed and jump collections on the
		// plugin instance. The stacker state is read from the stacker file instead.
		if(pl.speed.contains(p))
		{
			// Data value 10 marks the enabled state and 8 the disabled one. The stacker and jump
			// indicators use the same two values.
			ItemStack s=new ItemStack(Material.INK_SACK,1, (short) 10);
			ItemMeta sem=s.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Enabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Speed.Enabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			sem.setLore(lore);
			s.setItemMeta(sem);
			
			inv.setItem(20,s);
		}
		else if(!pl.speed.contains(p)){
			ItemStack s=new ItemStack(Material.INK_SACK,1, (short) 8);
			ItemMeta sem=s.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Disabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Speed.Disabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			sem.setLore(lore);
			s.setItemMeta(sem);
			
			inv.setItem(20,s);
		}
			
		if(this.pl.jump.contains(p))
		{
			ItemStack j=new ItemStack(Material.INK_SACK,1, (short) 10);
			ItemMeta jem=j.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			jem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Enabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Jump.Enabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			jem.setLore(lore);
			j.setItemMeta(jem);
			
			inv.setItem(24,j);
		}
		else if(!pl.jump.contains(p)){
			ItemStack j=new ItemStack(Material.INK_SACK,1, (short) 8);
			ItemMeta jem=j.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			jem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Disabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Jump.Disabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			jem.setLore(lore);
			j.setItemMeta(jem);
			
			inv.setItem(24,j);
		}
		
		// The stacker state is keyed by the player's name under "Players.", so it is found only
		// while that name matches the one that was stored.
		if(this.fm.getStacker().contains("Players."+p.getName()))
		{
			ItemStack s=new ItemStack(Material.INK_SACK,1, (short) 10);
			ItemMeta sem=s.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Enabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Stacker.Enabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			sem.setLore(lore);
			s.setItemMeta(sem);
			
			inv.setItem(22,s);
		}
		else if(!this.fm.getStacker().contains("Players."+p.getName()))
		{
			ItemStack s=new ItemStack(Material.INK_SACK,1, (short) 8);
			ItemMeta sem=s.getItemMeta();
			
			ArrayList<String> lore=new ArrayList<>();
			
			sem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Disabled.Name")));
			for(String lines:pl.getConfig().getStringList("Settings2.Stacker.Disabled.Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			
			sem.setLore(lore);
			s.setItemMeta(sem);
			
			inv.setItem(22,s);
		}
		
		
		
		inv.setItem(11, speed);
		inv.setItem(13, stack);
		inv.setItem(15, jump);
		
		p.openInventory(inv);
	}
}
