/*
 * Builds the plugin's gadget and join-menu items as new ItemStacks, with each method reading its
 * display name and lore from the plugin config when it is called. Every method follows the same
 * path: it creates the stack, takes its meta, translates '&' colour codes in the name and in each
 * lore line, and for some items sets the unbreakable flag while hiding that tooltip line. It then
 * writes the meta back and returns the stack. Back, Cosmetics, ServerSelector, PlayerVanish and
 * PlayerVanish2 look up their material by name in the config, and the other methods use a fixed
 * material.
 */
package evdavia.utils;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import evdavia.Main;

public class CustomItemBuilder {

	/**
	 * Supplies getConfig(). The config is read on every build, so values changed by a config
	 * reload show up on the next item built.
	 */
	private final Main pl;
	
	public CustomItemBuilder(Main pl){
		this.pl = pl;
	}
	
	@SuppressWarnings("deprecation")
	public ItemStack ExplosiveBow(){
        		ItemStack I = new ItemStack(Material.BOW);
        		// getItemMeta returns a copy, so every change below is lost unless setItemMeta
        		// runs at the end.
        		ItemMeta Im = I.getItemMeta();
	           Im.spigot().setUnbreakable(true);
	           Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        		ArrayList<String> Lore = new ArrayList<String>();
        		// '&' followed by a colour code becomes the section-sign form that the client
        		// renders. For example, '&cBow' shows 'Bow' in red.
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ExplosiveBow.Name")));
        		// A missing Lore key gives an empty list, so the item ends up with no lore lines.
        		for(String lore : pl.getConfig().getStringList("ExplosiveBow.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		// Writes the edited copy back. Any meta change made after this line would not
        		// appear on the item.
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack Settings(){
        		ItemStack I = new ItemStack(Material.REDSTONE_COMPARATOR);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.Settings.Name")));
        		for(String lore : pl.getConfig().getStringList("JoinItems.Settings.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack Back(){
			// The material comes from Back.Material and is matched by name, so 'ARROW' and 'arrow'
			// both work. matchMaterial returns null for an unknown name, so this key must name a
			// real material.
			Material material = Material.matchMaterial(pl.getConfig().getString("Back.Material"));
	        		ItemStack I = new ItemStack(material);
	        		ItemMeta Im = I.getItemMeta();
	        		ArrayList<String> Lore = new ArrayList<String>();
	        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Back.Name")));
	        		for(String lore : pl.getConfig().getStringList("Back.Lore")){
	        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			// The unbreakable flag is set after the lore loop and before setItemMeta. Only the
			// second part of that order matters.
			Im.spigot().setUnbreakable(true);
	        		Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
	        		Im.setLore(Lore);
	        		I.setItemMeta(Im);
			return I;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack KittyCannon(){
        		ItemStack I = new ItemStack(Material.INK_SACK);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("KittyCannon.Name")));
        		for(String lore : pl.getConfig().getStringList("KittyCannon.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack Cosmetics(){
			// The material comes from JoinItems.Cosmetics.Material, with the same lookup rule as
			// in Back.
			Material material = Material.matchMaterial(pl.getConfig().getString("JoinItems.Cosmetics.Material"));
	        		ItemStack I = new ItemStack(material);
	        		ItemMeta Im = I.getItemMeta();
	        		ArrayList<String> Lore = new ArrayList<String>();
	        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.Cosmetics.Name")));
	        		for(String lore : pl.getConfig().getStringList("JoinItems.Cosmetics.Lore")){
	        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			Im.spigot().setUnbreakable(true);
	        		Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
	        		Im.setLore(Lore);
	        		I.setItemMeta(Im);
			return I;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack Firework(){
        		ItemStack I = new ItemStack(Material.FIREWORK);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Firework.Name")));
        		for(String lore : pl.getConfig().getStringList("Firework.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack MelonLauncher(){
        		ItemStack I = new ItemStack(Material.MELON_BLOCK);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("MelonLauncher.Name")));
        		for(String lore : pl.getConfig().getStringList("MelonLauncher.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack SnowballGun(){
        		ItemStack I = new ItemStack(Material.GOLD_HOE);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("SnowballGun.Name")));
        		for(String lore : pl.getConfig().getStringList("SnowballGun.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		Im.spigot().setUnbreakable(true);
        		Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack PaintballGun(){
        		// The explicit amount of 1 is the same as the one-argument constructor's default.
        		ItemStack I = new ItemStack(Material.WOOD_HOE, 1);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("PaintballGun.Name")));
        		for(String lore : pl.getConfig().getStringList("PaintballGun.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
	        Im.spigot().setUnbreakable(true);
	           Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
	       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		/**
		 * Builds an iron hoe from the BatGun section and makes it unbreakable, like the other
		 * hoes.
		 */
		public ItemStack BatGun(){
        		ItemStack I = new ItemStack(Material.IRON_HOE, 1);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BatGun.Name")));
        		for(String lore : pl.getConfig().getStringList("BatGun.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
	        Im.spigot().setUnbreakable(true);
	           Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
	       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		
		@SuppressWarnings("deprecation")
		public ItemStack TNT(){
        		ItemStack I = new ItemStack(Material.TNT);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("TNT.Name")));
        		for(String lore :  pl.getConfig().getStringList("TNT.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
	}
		

		@SuppressWarnings("deprecation")
		public ItemStack ServerSelector(){
			// The material comes from JoinItems.ServerSelector.Material, and the item is made
			// unbreakable like Back and Cosmetics.
			Material material = Material.matchMaterial(pl.getConfig().getString("JoinItems.ServerSelector.Material"));
	        		ItemStack I = new ItemStack(material);
	        		ItemMeta Im = I.getItemMeta();
	        		ArrayList<String> Lore = new ArrayList<String>();
	        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.ServerSelector.Name")));
	        		for(String lore: pl.getConfig().getStringList("JoinItems.ServerSelector.Lore")){
	        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
		
		Im.spigot().setUnbreakable(true);
			Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
	        		Im.setLore(Lore);
	        		I.setItemMeta(Im);
			return I;
		}
		
		/**
		 * Builds a second bow that differs from ExplosiveBow only in its JoinItems.TeleportBow
		 * name and lore. Code that tells the two bows apart must compare their meta, not their
		 * material.
		 */
		public ItemStack TeleportBow(){
        		ItemStack I = new ItemStack(Material.BOW);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.TeleportBow.Name")));
        		for(String lore: pl.getConfig().getStringList("JoinItems.TeleportBow.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		
		Im.spigot().setUnbreakable(true);
			Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
		}

		@SuppressWarnings("deprecation")
		public ItemStack Arrow(){
        		ItemStack I = new ItemStack(Material.ARROW);
        		ItemMeta Im = I.getItemMeta();
        		ArrayList<String> Lore = new ArrayList<String>();
        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.Arrow.Name")));
        		for(String lore: pl.getConfig().getStringList("JoinItems.Arrow.Lore")){
        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		       
        		Im.setLore(Lore);
        		I.setItemMeta(Im);
		return I;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack PlayerVanish(){
			// The material comes from JoinItems.PlayerVanish.Material and goes through the same
			// name lookup as the other configurable items.
			Material material = Material.matchMaterial(pl.getConfig().getString("JoinItems.PlayerVanish.Material"));
	        		ItemStack I = new ItemStack(material);
	        		ItemMeta Im = I.getItemMeta();
	        		ArrayList<String> Lore = new ArrayList<String>();
	        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.PlayerVanish.Name")));
	        		for(String lore: pl.getConfig().getStringList("JoinItems.PlayerVanish.Lore")){
	        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			
			Im.spigot().setUnbreakable(true);
	           Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
	        		Im.setLore(Lore);
	        		I.setItemMeta(Im);
			return I;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack PlayerVanish2(){
			// Builds the same way as PlayerVanish but from the JoinItems.PlayerVanish2 section, so
			// the two items can have different materials and text.
			Material material = Material.matchMaterial(pl.getConfig().getString("JoinItems.PlayerVanish2.Material"));
	        		ItemStack I = new ItemStack(material);
	        		ItemMeta Im = I.getItemMeta();
	        		ArrayList<String> Lore = new ArrayList<String>();
	        		Im.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("JoinItems.PlayerVanish2.Name")));
	        		for(String lore: pl.getConfig().getStringList("JoinItems.PlayerVanish2.Lore")){
	        			Lore.add(ChatColor.translateAlternateColorCodes('&', lore));
			}
			Im.spigot().setUnbreakable(true);
	           Im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		       
	        		Im.setLore(Lore);
	        		I.setItemMeta(Im);
			return I;
		}
		
	}
