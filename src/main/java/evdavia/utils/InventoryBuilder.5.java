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

/**
 * Builds the normal-particles selection menu for one player. Each call makes a new inventory and
 * new items, so lore reflects the player's permissions at the moment the menu is opened.
 */
public class InventoryBuilder
{
	/**
	 * The menu title, item names, lore text and access labels are all read from this plugin's
	 * config on every call, so config edits show on the next open.
	 */
	private final Main pl;

	/**
	 * Construct the inventory
	 * First we choose a 54 slot inventory as this will give us plenty of room for our items
	 * We begin to initiate the items with the correct ItemStack, one for each particle,
	 * These will be buttons for GUI players to get the particles
	 * We then retrieve the different ItemMetas of each different particle, so we can edit
	 * our ItemStacks into nice ItemObjects
	 * We then create an ArrayList and iterate over the string lines in config, and add them so
	 * That we have a good looking lore, with checking if player has permissions.
	 * We get names from the config names for what each particle is called
	 * We set the lore and name on each ItemMeta and apply it to its ItemStack
	 * We then set the different slots to be specific ItemStacks
	 * Then open the inventory with a player to display.
	 * @param p - Player
	 */
	public void NormalParticles(Player p)
	{
		// First we get our inventory to store all the items we need
		// 54 slots will give us plenty of room for each and more if we needed to add particles
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.NormalParticles.Name")));

		// We now need to create all of the different icons that were going to display in our GUI menu, each of these will be a new ItemStack object.
		// We also add a back button and a remove button (shown as a barrier) to this menu

		ItemStack Crit = new ItemStack(Material.FIREBALL);
		// Each icon is a single item of the given material. Only its name and lore are changed
		// below.
		ItemStack Love = new ItemStack(Material.RED_ROSE);
		ItemStack Flame = new ItemStack(Material.BLAZE_POWDER);
		ItemStack Smoke = new ItemStack(Material.TORCH);
		ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
		ItemStack HappyVillager = new ItemStack(Material.EMERALD);
		ItemStack Cloud = new ItemStack(Material.SNOW);
		ItemStack Note = new ItemStack(Material.NOTE_BLOCK);
		ItemStack Enchantment = new ItemStack(Material.ENCHANTMENT_TABLE);
		ItemStack Water = new ItemStack(Material.WATER_BUCKET);
		ItemStack Portal = new ItemStack(Material.ENDER_PORTAL_FRAME);
		ItemStack Slime = new ItemStack(Material.SLIME_BALL);
		ItemStack Snow = new ItemStack(Material.SNOW_BALL);
		ItemStack Potion = new ItemStack(Material.GLASS_BOTTLE);
		ItemStack BlueCrit = new ItemStack(Material.LAPIS_BLOCK);
		ItemStack AngryVillager = new ItemStack(Material.COAL);
		ItemStack Back = new ItemStack(Material.ARROW);
		// The barrier is the remove button; it is built like the particle icons but carries no
		// access text.
		ItemStack Blank = new ItemStack(Material.BARRIER);

		//Then we want to get our ItemMetas for them so we can set names and lore on the ItemStacks
		//Our first block will be a fireball, this is because Crit is our first section in the menu

		ItemMeta CritMeta = Crit.getItemMeta();
		// Every icon's meta is taken before any lore is built; the edits below only change these
		// copies until they are set back on their items.
		ItemMeta LoveMeta = Love.getItemMeta();
		ItemMeta FlameMeta = Flame.getItemMeta();
		ItemMeta SmokeMeta = Smoke.getItemMeta();
		ItemMeta LavaMeta = Lava.getItemMeta();
		ItemMeta HappyVillagerMeta = HappyVillager.getItemMeta();
		ItemMeta CloudMeta = Cloud.getItemMeta();
		ItemMeta NoteMeta = Note.getItemMeta();
		ItemMeta EnchantmentMeta = Enchantment.getItemMeta();
		ItemMeta WaterMeta = Water.getItemMeta();
		ItemMeta PortalMeta = Portal.getItemMeta();
		ItemMeta SlimeMeta = Slime.getItemMeta();
		ItemMeta SnowMeta = Snow.getItemMeta();
		ItemMeta PotionMeta = Potion.getItemMeta();
		ItemMeta BlueCritMeta = BlueCrit.getItemMeta();
		ItemMeta AngryVillagerMeta = AngryVillager.getItemMeta();
		ItemMeta BackMeta = Back.getItemMeta();
		ItemMeta BlankMeta = Blank.getItemMeta();

		//We then make an ArrayList for each item which we use to store its lore lines

		ArrayList<String> CritLore = new ArrayList<String>();
		// One list per icon, filled in the loops below in config order, so the config's line order
		// is the order shown in the tooltip.
		ArrayList<String> LoveLore = new ArrayList<String>();
		ArrayList<String> FlameLore = new ArrayList<String>();
		ArrayList<String> SmokeLore = new ArrayList<String>();
		ArrayList<String> LavaLore = new ArrayList<String>();
		ArrayList<String> HappyVillagerLore = new ArrayList<String>();
		ArrayList<String> CloudLore = new ArrayList<String>();
		ArrayList<String> NoteLore = new ArrayList<String>();
		ArrayList<String> EnchantmentLore = new ArrayList<String>();
		ArrayList<String> WaterLore = new ArrayList<String>();
		ArrayList<String> PortalLore = new ArrayList<String>();
		ArrayList<String> SlimeLore = new ArrayList<String>();
		ArrayList<String> SnowLore = new ArrayList<String>();
		ArrayList<String> PotionLore = new ArrayList<String>();
		ArrayList<String> BlueCritLore = new ArrayList<String>();
		ArrayList<String> AngryVillagerLore = new ArrayList<String>();
		ArrayList<String> BackLore = new ArrayList<String>();
		ArrayList<String> BlankLore = new ArrayList<String>();

		//Here we iterate through the list of strings in our config for each individual lore line
		//Starting with CritLore, we check if the player has permissions, if this is true we get the replaced lore from HaveAccess, or if false we get replaced lore from NoAccess

		for (String lines : pl.getConfig().getStringList("NormalParticles.Crit.Lore"))
		{
			// The replacement text goes through String.replaceAll, so a '$' or '\' in the
			// HaveAccess or NoAccess config value is read as a group reference or escape rather
			// than literal text, and an unescaped one makes the call throw. The pattern %access%
			// itself has no regex metacharacters, so it matches literally.
			if (p.hasPermission("Hub.NormalParticles.Crit"))
				CritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				CritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Every particle uses the same pattern: config section NormalParticles.<Name> and
		// permission Hub.NormalParticles.<Name>. Adding a particle means adding both, plus a Name
		// and Lore entry in the config.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Love.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Love"))
				LoveLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				LoveLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Flame.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Flame"))
				FlameLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				FlameLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Smoke.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Smoke"))
				SmokeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SmokeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Lava.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Lava"))
				LavaLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				LavaLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.HappyVillager.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.HappyVillager"))
				HappyVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				HappyVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Cloud.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Cloud"))
				CloudLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				CloudLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Note.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Note"))
				NoteLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				NoteLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Enchantment.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Enchantment"))
				EnchantmentLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				EnchantmentLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Water.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Water"))
				WaterLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				WaterLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Portal.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Portal"))
				PortalLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				PortalLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Slime.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Slime"))
				SlimeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SlimeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Snow.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Snow"))
				SnowLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SnowLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Potion.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Potion"))
				PotionLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				PotionLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.BlueCrit.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.BlueCrit"))
				BlueCritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				BlueCritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.AngryVillager.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.AngryVillager"))
				AngryVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				AngryVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Back and Remove lore is only colour-translated. It has no %access% substitution or
		// permission check, so every player sees the same text.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Back.Lore"))
			BackLore.add(ChatColor.translateAlternateColorCodes('&', lines));

		// The barrier icon held in Blank reads its lore from the Remove section, not a section
		// named after the variable.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Remove.Lore"))
			BlankLore.add(ChatColor.translateAlternateColorCodes('&', lines));

		// This code here will get the names set to each item that will be in our inventory from our config

		CritMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Crit.Name")));
		// Names are colour-translated but get no %access% substitution, so access status appears
		// only in the lore.
		LoveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Love.Name")));
		FlameMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Flame.Name")));
		SmokeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Smoke.Name")));
		LavaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Lava.Name")));
		HappyVillagerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HappyVillager.Name")));
		CloudMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Cloud.Name")));
		NoteMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Note.Name")));
		EnchantmentMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Enchantment.Name")));
		WaterMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Water.Name")));
		PortalMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Portal.Name")));
		SlimeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Slime.Name")));
		SnowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Snow.Name")));
		PotionMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Potion.Name")));
		BlueCritMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.BlueCrit.Name")));
		AngryVillagerMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.AngryVillager.Name")));
		BackMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Back.Name")));
		// As with its lore, the barrier's name comes from NormalParticles.Remove.Name.
		BlankMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Remove.Name")));

		// We set the ArrayList which contains our lore lines on each ItemMeta

		CritMeta.setLore(CritLore);
		// Each lore list is passed only after its loop has finished filling it, so every line for
		// that item is already translated and substituted.
		LoveMeta.setLore(LoveLore);
		FlameMeta.setLore(FlameLore);
		SmokeMeta.setLore(SmokeLore);
		LavaMeta.setLore(LavaLore);
		HappyVillagerMeta.setLore(HappyVillagerLore);
		CloudMeta.setLore(CloudLore);
		NoteMeta.setLore(NoteLore);
		EnchantmentMeta.setLore(EnchantmentLore);
		WaterMeta.setLore(WaterLore);
		PortalMeta.setLore(PortalLore);
		SlimeMeta.setLore(SlimeLore);
		SnowMeta.setLore(SnowLore);
		PotionMeta.setLore(PotionLore);
		BlueCritMeta.setLore(BlueCritLore);
		AngryVillagerMeta.setLore(AngryVillagerLore);
		BackMeta.setLore(BackLore);
		BlankMeta.setLore(BlankLore);

		// We now apply all of our ItemMeta edits that we made above to our different items

		Crit.setItemMeta(CritMeta);
		// getItemMeta hands back a copy, so none of the name or lore changes above reach an item
		// until its meta is set back here. Dropping any of these calls leaves that icon with its
		// plain material name and no lore.
		Love.setItemMeta(LoveMeta);
		Flame.setItemMeta(FlameMeta);
		Smoke.setItemMeta(SmokeMeta);
		Lava.setItemMeta(LavaMeta);
		HappyVillager.setItemMeta(HappyVillagerMeta);
		Cloud.setItemMeta(CloudMeta);
		Note.setItemMeta(NoteMeta);
		Enchantment.setItemMeta(EnchantmentMeta);
		Water.setItemMeta(WaterMeta);
		Portal.setItemMeta(PortalMeta);
		Slime.setItemMeta(SlimeMeta);
		Snow.setItemMeta(SnowMeta);
		Potion.setItemMeta(PotionMeta);
		BlueCrit.setItemMeta(BlueCritMeta);
		AngryVillager.setItemMeta(AngryVillagerMeta);
		Back.setItemMeta(BackMeta);
		Blank.setItemMeta(BlankMeta);

		//Lastly we set the different items in our inventory, we make sure to be precise in where each item is going to be so that our menu looks approachable

		inv.setItem(10, Crit);
		// Slots follow row * 9 + column in the 6-row, 9-column menu. 10, 12, 14 and 16 are row 1,
		// columns 1, 3, 5 and 7; 19 to 25 fill row 2, columns 1 to 7; 29 to 33 are row 3, columns
		// 2 to 6. Every index must stay below 54.
		inv.setItem(12, Love);
		inv.setItem(14, Flame);
		inv.setItem(16, Smoke);
		inv.setItem(19, Lava);
		inv.setItem(20, HappyVillager);
		inv.setItem(21, Cloud);
		inv.setItem(22, Note);
		inv.setItem(23, Enchantment);
		inv.setItem(24, Water);
		inv.setItem(25, Portal);
		// The placement order here differs from the order the items are built in. Snow takes 29
		// ahead of Slime at 31, and AngryVillager takes 32 ahead of BlueCrit at 33, so moving an
		// icon means changing its slot here rather than its declaration.
		inv.setItem(29, Snow);
		inv.setItem(30, Potion);
		inv.setItem(31, Slime);
		inv.setItem(32, AngryVillager);
		inv.setItem(33, BlueCrit);
		// 45 is the first column of the bottom row and 49 its centre column. Both rows between
		// (slots 36 to 44) and the rest of the bottom row are left empty.
		inv.setItem(45, Back);
		inv.setItem(49, Blank);

		// We then open the inventory for the given player

		p.openInventory(inv);
	}
}
