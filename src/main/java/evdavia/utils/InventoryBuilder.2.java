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
 * Builds menus from the plugin config and opens them for a player.
 */
public class InventoryBuilder {
    
	/**
	 * Plugin whose config supplies every title, item name, lore line and access text used here.
	 */
	private final Main pl;

	/**
	 * Builds the morph selection menu from the plugin config, fills each morph's lore
	 * with the access text matching the player's permissions, and opens it for the player.
	 */
	public void Morphs(Player p) {
		// 36 slots make four rows of nine, indices 0 to 35. With a null holder the menu belongs to
		// no block or entity. It is rebuilt from the current config and the player's current
		// permissions on every call. The title, like every Name key and both access keys below,
		// must be present: getString gives null for a missing key with no default, and the colour
		// translation throws on null.
		Inventory inv = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Morphs.Name")));
		ItemStack ender = new ItemStack(Material.ENDER_PEARL);
		ItemStack zomb = new ItemStack(Material.ROTTEN_FLESH);
		ItemStack skele = new ItemStack(Material.BOW);
		ItemStack dog = new ItemStack(Material.BONE);
		ItemStack blaze = new ItemStack(Material.BLAZE_POWDER);
		ItemStack pig = new ItemStack(Material.PORK);
		ItemStack cow = new ItemStack(Material.COOKED_BEEF);
		ItemStack chick = new ItemStack(Material.FEATHER);
		ItemStack villager = new ItemStack(Material.EMERALD);
		ItemStack creeper = new ItemStack(Material.SULPHUR);
		ItemStack irong = new ItemStack(Material.IRON_INGOT);
		ItemStack slime = new ItemStack(Material.SLIME_BALL);
		ItemStack witch = new ItemStack(Material.GLASS_BOTTLE);
		ItemStack armors = new ItemStack(Material.ARMOR_STAND);
		ItemStack snowman = new ItemStack(Material.SNOW_BLOCK);
		ItemStack ghast = new ItemStack(Material.GHAST_TEAR);
		ItemStack wither = new ItemStack(Material.NETHER_STAR);
		ItemStack enderd = new ItemStack(Material.DRAGON_EGG);
		ItemStack guardian = new ItemStack(Material.PRISMARINE_CRYSTALS);
		ItemStack horse = new ItemStack(Material.SADDLE);
		ItemStack back = new ItemStack(Material.ARROW);
		ItemStack clear = new ItemStack(Material.BARRIER);

		// getItemMeta hands back a separate meta object, so names and lore set on it reach the
		// item only once it is written back with setItemMeta further down.
		ItemMeta enderm = ender.getItemMeta();
		ItemMeta zombm = zomb.getItemMeta();
		ItemMeta skelem = skele.getItemMeta();
		ItemMeta dogm = dog.getItemMeta();
		ItemMeta blazem = blaze.getItemMeta();
		ItemMeta pigm = pig.getItemMeta();
		ItemMeta cowm = cow.getItemMeta();
		ItemMeta chickm = chick.getItemMeta();
		ItemMeta villagerm = villager.getItemMeta();
		ItemMeta creeperm = creeper.getItemMeta();
		ItemMeta irongm = irong.getItemMeta();
		ItemMeta slimem = slime.getItemMeta();
		ItemMeta witchm = witch.getItemMeta();
		ItemMeta armorsm = armors.getItemMeta();
		ItemMeta snowmanm = snowman.getItemMeta();
		ItemMeta ghastm = ghast.getItemMeta();
		ItemMeta witherm = wither.getItemMeta();
		ItemMeta enderdm = enderd.getItemMeta();
		ItemMeta guardianm = guardian.getItemMeta();
		ItemMeta horsem = horse.getItemMeta();
		ItemMeta backm = back.getItemMeta();
		ItemMeta clearm = clear.getItemMeta();

		ArrayList<String> enderl = new ArrayList<String>();
		ArrayList<String> zombl = new ArrayList<String>();
		ArrayList<String> skelel = new ArrayList<String>();
		ArrayList<String> dogl = new ArrayList<String>();
		ArrayList<String> blazel = new ArrayList<String>();
		ArrayList<String> pigl = new ArrayList<String>();
		ArrayList<String> cowl = new ArrayList<String>();
		ArrayList<String> chickl = new ArrayList<String>();
		ArrayList<String> villagerl = new ArrayList<String>();
		ArrayList<String> creeperl = new ArrayList<String>();
		ArrayList<String> irongl = new ArrayList<String>();
		ArrayList<String> slimel = new ArrayList<String>();
		ArrayList<String> witchl = new ArrayList<String>();
		ArrayList<String> armorsl = new ArrayList<String>();
		ArrayList<String> snowmanl = new ArrayList<String>();
		ArrayList<String> ghastl = new ArrayList<String>();
		ArrayList<String> witherl = new ArrayList<String>();
		ArrayList<String> enderdl = new ArrayList<String>();
		ArrayList<String> guardianl = new ArrayList<String>();
		ArrayList<String> horsel = new ArrayList<String>();
		ArrayList<String> backl = new ArrayList<String>();
		ArrayList<String> clearl = new ArrayList<String>();

		// Each name comes from Morphs.<Key>.Name, and the key spelling must match the Lore section
		// and permission node used for the same morph, e.g. IronGolem, ArmorStand, Enderdragon.
		enderm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Enderman.Name")));
		zombm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Zombie.Name")));
		skelem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Skeleton.Name")));
		dogm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Dog.Name")));
		blazem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Blaze.Name")));
		pigm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Pig.Name")));
		cowm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Cow.Name")));
		chickm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Chicken.Name")));
		villagerm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Villager.Name")));
		creeperm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Creeper.Name")));
		irongm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.IronGolem.Name")));
		slimem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Slime.Name")));
		witchm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Witch.Name")));
		armorsm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.ArmorStand.Name")));
		snowmanm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Snowman.Name")));
		ghastm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Ghast.Name")));
		witherm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Wither.Name")));
		enderdm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Enderdragon.Name")));
		guardianm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Guardian.Name")));
		horsem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Horse.Name")));
		backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Back.Name")));
		clearm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.Clear.Name")));

		// The permission node "Hub.Morphs.<Key>" mirrors the config section name, so a new morph
		// needs both, spelled the same way. The check sits inside the loop, so every line of one
		// morph gets the same access text. An empty or missing Lore list gives the item no lore
		// lines and checks no permission at all.
		for(String lines : pl.getConfig().getStringList("Morphs.Enderman.Lore")) {
			if(p.hasPermission("Hub.Morphs.Enderman")) {
				// replaceAll reads "%access%" as a regular expression and the access text as a
				// replacement pattern, so a '$' or '\' in Morphs.HaveAccess or Morphs.NoAccess is
				// taken as a group reference or escape rather than copied. The access text is
				// colour-translated before it is inserted and the whole line again afterwards, so
				// '&' codes work in both the lore line and the access text.
				enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Zombie.Lore")) {
			if(p.hasPermission("Hub.Morphs.Zombie")) {
				zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Skeleton.Lore")) {
			if(p.hasPermission("Hub.Morphs.Skeleton")) {
				skelel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				skelel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Dog.Lore")) {
			if(p.hasPermission("Hub.Morphs.Dog")) {
				dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Blaze.Lore")) {
			if(p.hasPermission("Hub.Morphs.Blaze")) {
				blazel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				blazel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Pig.Lore")) {
			if(p.hasPermission("Hub.Morphs.Pig")) {
				pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Cow.Lore")) {
			if(p.hasPermission("Hub.Morphs.Cow")) {
				cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Chicken.Lore")) {
			if(p.hasPermission("Hub.Morphs.Chicken")) {
				chickl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				chickl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Villager.Lore")) {
			if(p.hasPermission("Hub.Morphs.Villager")) {
				villagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				villagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Creeper.Lore")) {
			if(p.hasPermission("Hub.Morphs.Creeper")) {
				creeperl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				creeperl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.IronGolem.Lore")) {
			if(p.hasPermission("Hub.Morphs.IronGolem")) {
				irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Slime.Lore")) {
			if(p.hasPermission("Hub.Morphs.Slime")) {
				slimel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				slimel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Witch.Lore")) {
			if(p.hasPermission("Hub.Morphs.Witch")) {
				witchl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				witchl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.ArmorStand.Lore")) {
			if(p.hasPermission("Hub.Morphs.ArmorStand")) {
				armorsl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				armorsl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Snowman.Lore")) {
			if(p.hasPermission("Hub.Morphs.Snowman")) {
				snowmanl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				snowmanl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Ghast.Lore")) {
			if(p.hasPermission("Hub.Morphs.Ghast")) {
				ghastl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				ghastl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Wither.Lore")) {
			if(p.hasPermission("Hub.Morphs.Wither")) {
				witherl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				witherl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Enderdragon.Lore")) {
			if(p.hasPermission("Hub.Morphs.Enderdragon")) {
				enderdl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				enderdl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Guardian.Lore")) {
			if(p.hasPermission("Hub.Morphs.Guardian")) {
				guardianl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				guardianl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Horse.Lore")) {
			if(p.hasPermission("Hub.Morphs.Horse")) {
				horsel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				horsel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// Back and Clear lore is only colour-translated, with no permission check. A "%access%" in
		// these lines is shown exactly as written.
		for(String lines : pl.getConfig().getStringList("Morphs.Back.Lore")) {
			backl.add(ChatColor.translateAlternateColorCodes('&', lines));
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Clear.Lore")) {
			clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
		}


		enderm.setLore(enderl);
		zombm.setLore(zombl);
		skelem.setLore(skelel);
		dogm.setLore(dogl);
		blazem.setLore(blazel);
		pigm.setLore(pigl);
		cowm.setLore(cowl);
		chickm.setLore(chickl);
		villagerm.setLore(villagerl);
		creeperm.setLore(creeperl);
		irongm.setLore(irongl);
		slimem.setLore(slimel);
		witchm.setLore(witchl);
		armorsm.setLore(armorsl);
		snowmanm.setLore(snowmanl);
		ghastm.setLore(ghastl);
		witherm.setLore(witherl);
		enderdm.setLore(enderdl);
		guardianm.setLore(guardianl);
		horsem.setLore(horsel);
		backm.setLore(backl);
		clearm.setLore(clearl);

		// These calls must come after every setDisplayName and setLore call. An edit made to a
		// meta after it has been written back does not show on the item.
		ender.setItemMeta(enderm);
		zomb.setItemMeta(zombm);
		skele.setItemMeta(skelem);
		dog.setItemMeta(dogm);
		blaze.setItemMeta(blazem);
		pig.setItemMeta(pigm);
		cow.setItemMeta(cowm);
		chick.setItemMeta(chickm);
		villager.setItemMeta(villagerm);
		creeper.setItemMeta(creeperm);
		irong.setItemMeta(irongm);
		slime.setItemMeta(slimem);
		witch.setItemMeta(witchm);
		armors.setItemMeta(armorsm);
		snowman.setItemMeta(snowmanm);
		ghast.setItemMeta(ghastm);
		wither.setItemMeta(witherm);
		enderd.setItemMeta(enderdm);
		guardian.setItemMeta(guardianm);
		horse.setItemMeta(horsem);
		back.setItemMeta(backm);
		clear.setItemMeta(clearm);

		// Slot layout in the four-by-nine grid. Row 0 holds only the dragon at 3 and the wither at
		// 5, with column 4 left empty between them. Rows 1 and 2 (slots 9 to 26) are filled
		// completely by the other eighteen morphs. Row 3 holds Back at 27, the first column, and
		// Clear at 31, the middle column (27 + 4). Every index must stay below 36, and any slot
		// not listed here stays empty.
		inv.setItem(3, enderd);
		inv.setItem(5, wither);
		inv.setItem(9, guardian);
		inv.setItem(10, witch);
		inv.setItem(11, ender);
		inv.setItem(12, armors);
		inv.setItem(13, zomb);
		inv.setItem(14, snowman);
		inv.setItem(15, skele);
		inv.setItem(16, ghast);
		inv.setItem(17, horse);
		inv.setItem(18, dog);
		inv.setItem(19, villager);
		inv.setItem(20, blaze);
		inv.setItem(21, creeper);
		inv.setItem(22, pig);
		inv.setItem(23, irong);
		inv.setItem(24, cow);
		inv.setItem(25, slime);
		inv.setItem(26, chick);
		inv.setItem(27, back);
		inv.setItem(31, clear);
		// Opening the menu replaces whatever inventory view the player currently has open.
		p.openInventory(inv);
	}
}
