package evdavia.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import evdavia.Main;

// Builds the plugin's menus. The hats menu creates the hat items, sets their names and lore from the config,
// and opens the inventory for the player.
public class InventoryBuilder {
	/**
	 * Supplies every title, name and lore line. The config is read on each call rather than
	 * cached, so changed values show up the next time the menu is built.
	 */
	private final Main pl;

	 /**
	  * Builds a fresh hats menu on every call, so names, lore and access text follow the current
	  * config and the player's permissions at the moment the menu opens.
	  */
	 @SuppressWarnings("deprecation")
		public void Hats(Player p) {
			// 27 slots is three rows of nine, and chest-style inventory sizes must be a multiple
			// of nine. No holder is given, so the inventory is not tied to a block or entity. The
			// title, like every Name key read below, must be present in the config, because a null
			// string cannot be colour-translated.
			Inventory inv = Bukkit.createInventory(null, 27,
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Hats.Name")));

			ItemStack Grass = new ItemStack(Material.GRASS);
			ItemStack Cobblestone = new ItemStack(Material.COBBLESTONE);
			ItemStack Stone = new ItemStack(Material.STONE);
			ItemStack Glass = new ItemStack(Material.GLASS);
			ItemStack EnchantmentTable = new ItemStack(Material.ENCHANTMENT_TABLE);
			ItemStack Fence = new ItemStack(Material.FENCE);
			ItemStack Stonefence = new ItemStack(Material.COBBLE_WALL);
			ItemStack Chest = new ItemStack(Material.CHEST);
			// This item is a melon block, but its config key and permission node use the name
			// Fruit.
			ItemStack Fruit = new ItemStack(Material.MELON_BLOCK);
			ItemStack Anvil = new ItemStack(Material.ANVIL);
			ItemStack Bookshelf = new ItemStack(Material.BOOKSHELF);
			ItemStack Beacon = new ItemStack(Material.BEACON);
			ItemStack Piston = new ItemStack(Material.PISTON_BASE);
			ItemStack Tnt = new ItemStack(Material.TNT);
			ItemStack Obsidian = new ItemStack(Material.OBSIDIAN);
			ItemStack Furnace = new ItemStack(Material.FURNACE);
			ItemStack Pumpkin = new ItemStack(Material.PUMPKIN);
			ItemStack SeaLantern = new ItemStack(Material.SEA_LANTERN);
			ItemStack Back = new ItemStack(Material.ARROW);
			ItemStack Clear = new ItemStack(Material.BARRIER);

			// getItemMeta hands back a separate meta object, so names and lore set on it reach the
			// item only when setItemMeta is called further down. Without that step the items stay
			// plain.
			ItemMeta Grassm = Grass.getItemMeta();
			ItemMeta Cobblestonem = Cobblestone.getItemMeta();
			ItemMeta Stonem = Stone.getItemMeta();
			ItemMeta Glassm = Glass.getItemMeta();
			ItemMeta EnchantmentTablem = EnchantmentTable.getItemMeta();
			ItemMeta Fencem = Fence.getItemMeta();
			ItemMeta Stonefencem = Stonefence.getItemMeta();
			ItemMeta Chestm = Chest.getItemMeta();
			ItemMeta Fruitm = Fruit.getItemMeta();
			ItemMeta Anvilm = Anvil.getItemMeta();
			ItemMeta Bookshelfm = Bookshelf.getItemMeta();
			ItemMeta Beaconm = Beacon.getItemMeta();
			ItemMeta Pistonm = Piston.getItemMeta();
			ItemMeta Tntm = Tnt.getItemMeta();
			ItemMeta Obsidianm = Obsidian.getItemMeta();
			ItemMeta Furnacem = Furnace.getItemMeta();
			ItemMeta Pumpkinm = Pumpkin.getItemMeta();
			ItemMeta SeaLanternm = SeaLantern.getItemMeta();
			ItemMeta Backm = Back.getItemMeta();
			ItemMeta Clearm = Clear.getItemMeta();

			ArrayList<String> Grassl = new ArrayList<String>();
			ArrayList<String> Cobblestonel = new ArrayList<String>();
			ArrayList<String> Stonel = new ArrayList<String>();
			ArrayList<String> Glassl = new ArrayList<String>();
			ArrayList<String> EnchantmentTablel = new ArrayList<String>();
			ArrayList<String> Fencel = new ArrayList<String>();
			ArrayList<String> Stonefencel = new ArrayList<String>();
			ArrayList<String> Chestl = new ArrayList<String>();
			ArrayList<String> Fruitl = new ArrayList<String>();
			ArrayList<String> Anvill = new ArrayList<String>();
			ArrayList<String> Bookshelfl = new ArrayList<String>();
			ArrayList<String> Beaconl = new ArrayList<String>();
			ArrayList<String> Pistonl = new ArrayList<String>();
			ArrayList<String> Tntl = new ArrayList<String>();
			ArrayList<String> Obsidianl = new ArrayList<String>();
			ArrayList<String> Furnacel = new ArrayList<String>();
			ArrayList<String> Pumpkinl = new ArrayList<String>();
			ArrayList<String> SeaLanternl = new ArrayList<String>();
			ArrayList<String> Backl = new ArrayList<String>();
			ArrayList<String> Clearl = new ArrayList<String>();

			Grassm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Grass.Name")));
			Cobblestonem.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Cobblestone.Name")));
			Stonem.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Stone.Name")));
			Glassm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Glass.Name")));
			EnchantmentTablem.setDisplayName(ChatColor.translateAlternateColorCodes('&',
					pl.getConfig().getString("Hats.EnchantmentTable.Name")));
			Fencem.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Fence.Name")));
			// The config key and the permission node both spell this StoneFence, while the local
			// variable is Stonefence. TNT is likewise upper-case in both its key and its
			// permission.
			Stonefencem.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.StoneFence.Name")));
			Chestm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Chest.Name")));
			Fruitm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Fruit.Name")));
			Anvilm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Anvil.Name")));
			Bookshelfm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Bookshelf.Name")));
			Beaconm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Beacon.Name")));
			Pistonm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Piston.Name")));
			Tntm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.TNT.Name")));
			Obsidianm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Obsidian.Name")));
			Furnacem.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Furnace.Name")));
			Pumpkinm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Pumpkin.Name")));
			SeaLanternm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.SeaLantern.Name")));
			Backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Back.Name")));
			Clearm.setDisplayName(
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.Clear.Name")));

			// The %access% placeholder becomes the HaveAccess text when the player holds
			// Hub.Hats.Grass, and the NoAccess text otherwise. This gives every player the same
			// lore template with their own status filled in. replaceAll treats its replacement as
			// a regex replacement, so a '$' or '\' in either access text is not inserted
			// literally. A missing or empty Lore list gives an item with no lore. The same pattern
			// repeats below for each hat, each with its own Lore key and permission node.
			for (String lines : pl.getConfig().getStringList("Hats.Grass.Lore")) {
				// The access text is colour-translated before it is inserted, and then the whole
				// line is translated again. Codes already turned into section signs no longer
				// start with '&', so the second pass leaves them alone. The permission check runs
				// for every lore line, but it answers the same for all lines of one hat.
				if (p.hasPermission("Hub.Hats.Grass"))
					Grassl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Grassl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Cobblestone.Lore")) {
				if (p.hasPermission("Hub.Hats.Cobblestone"))
					Cobblestonel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Cobblestonel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Stone.Lore")) {
				if (p.hasPermission("Hub.Hats.Stone"))
					Stonel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Stonel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Glass.Lore")) {
				if (p.hasPermission("Hub.Hats.Glass"))
					Glassl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Glassl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.EnchantmentTable.Lore")) {
				if (p.hasPermission("Hub.Hats.EnchantmentTable"))
					EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Fence.Lore")) {
				if (p.hasPermission("Hub.Hats.Fence"))
					Fencel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Fencel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.StoneFence.Lore")) {
				if (p.hasPermission("Hub.Hats.StoneFence"))
					Stonefencel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Stonefencel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Chest.Lore")) {
				if (p.hasPermission("Hub.Hats.Chest"))
					Chestl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Chestl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Fruit.Lore")) {
				if (p.hasPermission("Hub.Hats.Fruit"))
					Fruitl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Fruitl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Anvil.Lore")) {
				if (p.hasPermission("Hub.Hats.Anvil"))
					Anvill.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Anvill.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Bookshelf.Lore")) {
				if (p.hasPermission("Hub.Hats.Bookshelf"))
					Bookshelfl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Bookshelfl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Beacon.Lore")) {
				if (p.hasPermission("Hub.Hats.Beacon"))
					Beaconl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Beaconl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Piston.Lore")) {
				if (p.hasPermission("Hub.Hats.Piston"))
					Pistonl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Pistonl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.TNT.Lore")) {
				if (p.hasPermission("Hub.Hats.TNT"))
					Tntl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Tntl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Obsidian.Lore")) {
				if (p.hasPermission("Hub.Hats.Obsidian"))
					Obsidianl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Obsidianl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Furnace.Lore")) {
				if (p.hasPermission("Hub.Hats.Furnace"))
					Furnacel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Furnacel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Pumpkin.Lore")) {
				if (p.hasPermission("Hub.Hats.Pumpkin"))
					Pumpkinl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Pumpkinl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.SeaLantern.Lore")) {
				if (p.hasPermission("Hub.Hats.SeaLantern"))
					SeaLanternl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					SeaLanternl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			// Back and Clear are menu controls rather than hats. Their lore is only
			// colour-translated, with no permission check and no %access% substitution.
			for (String lines : pl.getConfig().getStringList("Hats.Back.Lore")) {
				Backl.add(ChatColor.translateAlternateColorCodes('&', lines));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Clear.Lore")) {
				Clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
			}

			// The lore lists are complete at this point. They are attached to the metas here, and
			// the metas are then written back to the items.
			Grassm.setLore(Grassl);
			Cobblestonem.setLore(Cobblestonel);
			Stonem.setLore(Stonel);
			Glassm.setLore(Glassl);
			EnchantmentTablem.setLore(EnchantmentTablel);
			Fencem.setLore(Fencel);
			Stonefencem.setLore(Stonefencel);
			Chestm.setLore(Chestl);
			Fruitm.setLore(Fruitl);
			Anvilm.setLore(Anvill);
			Bookshelfm.setLore(Bookshelfl);
			Beaconm.setLore(Beaconl);
			Pistonm.setLore(Pistonl);
			Tntm.setLore(Tntl);
			Obsidianm.setLore(Obsidianl);
			Furnacem.setLore(Furnacel);
			Pumpkinm.setLore(Pumpkinl);
			SeaLanternm.setLore(SeaLanternl);
			Backm.setLore(Backl);
			Clearm.setLore(Clearl);

			Grass.setItemMeta(Grassm);
			Cobblestone.setItemMeta(Cobblestonem);
			Stone.setItemMeta(Stonem);
			Glass.setItemMeta(Glassm);
			EnchantmentTable.setItemMeta(EnchantmentTablem);
			Fence.setItemMeta(Fencem);
			Stonefence.setItemMeta(Stonefencem);
			Chest.setItemMeta(Chestm);
			Fruit.setItemMeta(Fruitm);
			Anvil.setItemMeta(Anvilm);
			Bookshelf.setItemMeta(Bookshelfm);
			Beacon.setItemMeta(Beaconm);
			Piston.setItemMeta(Pistonm);
			Tnt.setItemMeta(Tntm);
			Obsidian.setItemMeta(Obsidianm);
			Furnace.setItemMeta(Furnacem);
			Pumpkin.setItemMeta(Pumpkinm);
			SeaLantern.setItemMeta(SeaLanternm);
			Back.setItemMeta(Backm);
			Clear.setItemMeta(Clearm);

			// A slot index is row * 9 + column. The first two rows (slots 0 to 17) hold the
			// eighteen hats. Slot 18 is the first column of the bottom row, and 22 is its centre
			// (18 + 4). The other bottom-row slots stay empty.
			inv.setItem(0, Piston);
			inv.setItem(1, Tnt);
			inv.setItem(2, Obsidian);

			inv.setItem(3, Anvil);
			inv.setItem(4, Bookshelf);
			inv.setItem(5, Beacon);

			inv.setItem(6, Furnace);
			inv.setItem(7, Pumpkin);
			inv.setItem(8, SeaLantern);

			inv.setItem(9, Grass);
			inv.setItem(10, Cobblestone);
			inv.setItem(11, Stone);

			inv.setItem(12, Glass);
			inv.setItem(13, EnchantmentTable);
			inv.setItem(14, Fence);

			inv.setItem(15, Stonefence);
			inv.setItem(16, Chest);
			inv.setItem(17, Fruit);

			// Slot 18 is the bottom-left corner of the menu, below the first hat column.
			inv.setItem(18, Back);
			inv.setItem(22, Clear);

			p.openInventory(inv);
		}
}
