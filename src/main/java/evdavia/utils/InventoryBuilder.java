/*
 * Builds the plugin's chest-style menus and opens them for a player, one public method per menu,
 * each creating a fresh inventory whose title comes from an Inventories.<Menu>.Name config entry.
 * Every icon follows the same path: an ItemStack of a fixed or configured material, a copy of its
 * ItemMeta given a display name and lore read from the plugin config with '&' colour codes
 * translated, that meta written back with setItemMeta, and the stack placed at a slot. Most
 * cosmetic icons fill a %access% placeholder in their lore with a HaveAccess or NoAccess text
 * chosen by a Hub.<Menu>.<Item> permission check, so the same menu reads differently from player
 * to player. The methods share only the plugin reference, the FileManager singleton and one
 * CreditsManager, and none keeps state between calls except the gear menu, whose repeating
 * scheduler tasks keep changing that menu's inventory until nobody is viewing it.
 */
package evdavia.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

import evdavia.Main;
import evdavia.managers.CreditsManager;
import evdavia.managers.FileManager;
import java.util.List;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;
import java.util.Random;
import org.bukkit.DyeColor;
import org.bukkit.configuration.ConfigurationSection;

/**
 * One instance can build menus for any number of players. Each method reads the config again and
 * allocates its own inventory, item stacks and lore lists on every call, so nothing built for one
 * player is reused for the next, and a config change shows up the next time a menu is opened.
 */
public class InventoryBuilder {
    /**
     * Shared FileManager singleton. The profile menu reads a player's stored group from its
     * players data, and the settings menu asks its stacker data whether the player has an entry,
     * so both menus show whatever that manager holds at the moment they are opened.
     */
    FileManager fm = FileManager.getInstance();

    /**
     * Each builder gets its own CreditsManager. The profile menu asks it for the viewing player's
     * balance when the menu is built, so the credits shown are read at open time and do not change
     * while the menu stays open.
     */
    CreditsManager cm = new CreditsManager();

    /**
     * Typed as Main rather than Plugin so the menus can reach its perms, speed and jump fields as
     * well as getConfig. Every config lookup in this class goes through this reference.
     */
    private final Main pl;

    public InventoryBuilder(Plugin pl) {
        // The cast sets the precondition that the plugin passed in is the Main instance: any other
        // Plugin makes the constructor throw ClassCastException, so no builder ever exists with a
        // plugin of another type.
        this.pl = (Main) pl;
    }

    // Opens the profile menu for a player, showing their credits, rank and a back item.
    public void Profile(Player p) {
        // Twenty-seven slots make three rows of nine, numbered 0 to 26, with row r and column c at
        // index 9r + c. This menu uses only the middle of the second row and the bottom-left
        // corner.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Profile.Name")));
        ItemStack credits = new ItemStack(Material.EMERALD);
        ItemStack rank = new ItemStack(Material.NAME_TAG);
        ItemStack back = new ItemStack(Material.ARROW);

        // getItemMeta hands back a copy of each stack's meta, so the names and lore set on these
        // three objects reach the items only when setItemMeta writes them back after every edit is
        // done.
        ItemMeta creditsm = credits.getItemMeta();
        ItemMeta rankm = rank.getItemMeta();
        ItemMeta backm = back.getItemMeta();

        ArrayList<String> backl = new ArrayList<>();

        // replaceAll reads "%credits%" as a regular expression, which matches literally here
        // because it holds no special characters, and swaps in the balance text from
        // String.valueOf. With a configured name of "&aCredits: %credits%" and a balance whose
        // text is 250, the emerald is titled "Credits: 250" in green.
        creditsm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Credits.Name").replaceAll("%credits%", String.valueOf(cm.getBalance(p)))));

        // The rank text comes from one of three sources, tried in order: the group stored by this
        // plugin when Settings.PermissionsManager is true, the primary group from the perms object
        // when that setting is false but Vault is enabled, and otherwise a fixed hint text.
        // Exactly one branch runs, and every branch fills %rank% in the same Profile.Rank.Name
        // template.
        if(pl.getConfig().getBoolean("Settings.PermissionsManager")){
            // The group is read from the FileManager players data at the path "<player
            // name>.Group", so a player named Steve is looked up under "Steve.Group". Because the
            // path is built from the name, data stored under a different name is not found.
            rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", this.fm.getPlayers().getString(p.getName() + ".Group"))));
        } else {
            if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
                // This branch is reached only when the PermissionsManager setting is off; the
                // group comes from the perms object held by the plugin, asked for the player's
                // primary group at the moment the menu opens.
                rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", pl.perms.getPrimaryGroup(p))));
            } else {
                // With neither source available, %rank% is filled with a fixed hint, so the name
                // tag still gets a readable title instead of showing the raw placeholder.
                rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", "Please enable PermissionsManager or install Vault")));
            }
        }

        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Back.Name")));

        // Each configured lore line is coloured on its own and kept in config order; an empty or
        // missing Profile.Back.Lore list leaves the back arrow with empty lore rather than
        // failing.
        for(String lines : pl.getConfig().getStringList("Profile.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }
        backm.setLore(backl);

        credits.setItemMeta(creditsm);
        rank.setItemMeta(rankm);
        back.setItemMeta(backm);

        // Credits and rank sit at 12 and 14, either side of the centre slot 13 of the middle row,
        // and the back arrow takes 18, the first slot of the bottom row.
        inv.setItem(12, credits);
        inv.setItem(14, rank);
        inv.setItem(18, back);

        // Opening comes last, so the player only ever sees the finished inventory with every icon
        // already named and placed.
        p.openInventory(inv);
    }




    
	/**
	 * Builds the morph selection menu from the plugin config, fills each morph's lore
	 * with the access text matching the player's permissions, and opens it for the player.
	 */
	public void Morphs(Player p) {
		// Thirty-six slots give four rows of nine, numbered 0 to 35. The top row carries two
		// icons, the next two rows are filled edge to edge, and the last row holds the back and
		// clear buttons.
		Inventory inv = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Morphs.Name")));
		// Only the icon materials are fixed in code. Every name and lore line for these twenty-two
		// stacks, twenty morphs plus back and clear, is read from the Morphs section of the config
		// further down, so renaming a morph in the menu needs only a config edit.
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

		// Each ItemMeta here is a separate copy that affects nothing until setItemMeta. This
		// method edits all twenty-two copies first and applies them together near the end, so the
		// order of the naming and lore steps between here and there does not matter.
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

		// Display names come from Morphs.<Key>.Name. translateAlternateColorCodes turns '&'
		// followed by a colour or format code into the section-sign form the client renders, so a
		// configured "&cZombie" shows as a red "Zombie", while an '&' before any other character
		// is left as it is.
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

		// The permission is tested inside the loop, once per lore line, and gives the same answer
		// on every pass, so all lines of one morph show the same access text. The lore key and the
		// permission string are separate literals: the Enderman lore comes from
		// Morphs.Enderman.Lore while access depends on Hub.Morphs.Enderman, and renaming one does
		// not rename the other.
		for(String lines : pl.getConfig().getStringList("Morphs.Enderman.Lore")) {
			if(p.hasPermission("Hub.Morphs.Enderman")) {
				// replace copies the access text as it is, '$' and '\' included. The access text is
				// colour-translated before it is inserted and the whole line again afterwards, so
				// '&' codes work in both the lore line and the access text.
				enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				// The NoAccess text goes through the same two colour passes as the HaveAccess
				// branch. With a lore line "&7Status: %access%" and a NoAccess value "&cLocked", a
				// player without the node sees "Status: " in grey followed by "Locked" in red.
				enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// Zombie lore is filled the same way, keyed on Hub.Morphs.Zombie. A lore line that holds
		// no %access% is left unchanged by replace and is only coloured, so fixed description
		// lines look the same to every player.
		for(String lines : pl.getConfig().getStringList("Morphs.Zombie.Lore")) {
			if(p.hasPermission("Hub.Morphs.Zombie")) {
				zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Skeleton.Lore")) {
			if(p.hasPermission("Hub.Morphs.Skeleton")) {
				skelel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				skelel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Dog.Lore")) {
			if(p.hasPermission("Hub.Morphs.Dog")) {
				dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// A lore line may hold %access% more than once; String.replace swaps every occurrence, so
		// each place in a Blaze line shows the same access text.
		for(String lines : pl.getConfig().getStringList("Morphs.Blaze.Lore")) {
			if(p.hasPermission("Hub.Morphs.Blaze")) {
				blazel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				blazel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// The HaveAccess and NoAccess texts are looked up again for every lore line of every
		// morph. Editing Morphs.HaveAccess or Morphs.NoAccess in the config therefore changes the
		// wording on all twenty morph icons at once.
		for(String lines : pl.getConfig().getStringList("Morphs.Pig.Lore")) {
			if(p.hasPermission("Hub.Morphs.Pig")) {
				pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Cow.Lore")) {
			if(p.hasPermission("Hub.Morphs.Cow")) {
				cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Chicken.Lore")) {
			if(p.hasPermission("Hub.Morphs.Chicken")) {
				chickl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				chickl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Villager.Lore")) {
			if(p.hasPermission("Hub.Morphs.Villager")) {
				villagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				villagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Creeper.Lore")) {
			if(p.hasPermission("Hub.Morphs.Creeper")) {
				creeperl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				creeperl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// Iron golem lore uses the key IronGolem in both the config path and the permission node,
		// Hub.Morphs.IronGolem.
		for(String lines : pl.getConfig().getStringList("Morphs.IronGolem.Lore")) {
			if(p.hasPermission("Hub.Morphs.IronGolem")) {
				irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Slime.Lore")) {
			if(p.hasPermission("Hub.Morphs.Slime")) {
				slimel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				slimel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Witch.Lore")) {
			if(p.hasPermission("Hub.Morphs.Witch")) {
				witchl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				witchl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.ArmorStand.Lore")) {
			if(p.hasPermission("Hub.Morphs.ArmorStand")) {
				armorsl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				armorsl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Snowman.Lore")) {
			if(p.hasPermission("Hub.Morphs.Snowman")) {
				snowmanl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				snowmanl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Ghast.Lore")) {
			if(p.hasPermission("Hub.Morphs.Ghast")) {
				ghastl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				ghastl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// Wither and Enderdragon lore follow the same rule; these two icons are the ones placed
		// alone in the top row.
		for(String lines : pl.getConfig().getStringList("Morphs.Wither.Lore")) {
			if(p.hasPermission("Hub.Morphs.Wither")) {
				witherl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				witherl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Enderdragon.Lore")) {
			if(p.hasPermission("Hub.Morphs.Enderdragon")) {
				enderdl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				enderdl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Guardian.Lore")) {
			if(p.hasPermission("Hub.Morphs.Guardian")) {
				guardianl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				guardianl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Horse.Lore")) {
			if(p.hasPermission("Hub.Morphs.Horse")) {
				horsel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.HaveAccess")))));	
			} else {
				horsel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Morphs.NoAccess")))));	
			}
		}

		// Back and Clear lore is only coloured: no permission is tested and no %access% is
		// replaced, so a placeholder written in these two lists would appear as literal text.
		for(String lines : pl.getConfig().getStringList("Morphs.Back.Lore")) {
			backl.add(ChatColor.translateAlternateColorCodes('&', lines));
		}

		for(String lines : pl.getConfig().getStringList("Morphs.Clear.Lore")) {
			clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
		}


		// Each list is finished before it is attached, so the lore on every meta holds all the
		// lines the loops above added, in config order.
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

		// setItemMeta applies each edited meta to its stack; until this point the stacks still
		// carry their default meta with no name or lore.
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

		// Slots 3 and 5 flank the top-row centre at 4, the other eighteen morphs fill 9 to 26
		// across rows two and three, back takes 27 at the bottom-left and clear takes 31, the
		// bottom-row centre; 2 + 9 + 9 accounts for all twenty morphs.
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
		// The inventory opens only after every slot is set, so the player never sees a half-built
		// menu.
		p.openInventory(inv);
	}



    // ==================== MOUNT GUI ====================

    public void Mounts(Player p){
        // Twenty-seven slots, three rows of nine. Only five mount icons and the back arrow are
        // placed, all within the middle and bottom rows.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Mounts.Name")));
        // Icon materials are fixed here while names and lore come from Mounts.<Key> entries. Each
        // config key is named after the mount, not the material, so the blaze powder icon reads
        // Mounts.Adranus and the water bucket reads Mounts.Poseidon.
        ItemStack adra = new ItemStack(Material.BLAZE_POWDER);
        ItemStack pos = new ItemStack(Material.WATER_BUCKET);
        ItemStack apo = new ItemStack(Material.NOTE_BLOCK);
        ItemStack ere = new ItemStack(Material.ENCHANTMENT_TABLE);
        ItemStack hec = new ItemStack(Material.GLASS_BOTTLE);
        ItemStack back = new ItemStack(Material.ARROW);

        ItemMeta adram = adra.getItemMeta();
        ItemMeta posm = pos.getItemMeta();
        ItemMeta apom = apo.getItemMeta();
        ItemMeta erem = apo.getItemMeta();
        ItemMeta hecm = hec.getItemMeta();
        ItemMeta backm = back.getItemMeta();

        ArrayList<String> glacl = new ArrayList<>();
        ArrayList<String> inferl = new ArrayList<>();
        ArrayList<String> adral = new ArrayList<>();
        ArrayList<String> posl = new ArrayList<>();
        ArrayList<String> apol = new ArrayList<>();
        ArrayList<String> erel = new ArrayList<>();
        ArrayList<String> hecl = new ArrayList<>();
        ArrayList<String> backl = new ArrayList<>();


        // Each name comes from Mounts.<Key>.Name with '&' codes translated; a change to one of
        // these keys changes only that icon's title.
        adram.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Adranus.Name")));
        posm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Poseidon.Name")));
        apom.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Apollo.Name")));
        erem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Erebos.Name")));
        hecm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Hecate.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Back.Name")));


        for (String lines : pl.getConfig().getStringList("Mounts.GlacialSteed.Lore")){
            if(p.hasPermission("Hub.Mounts.GlacialSteed")){
                // replace copies the HaveAccess or NoAccess text as it is, '$' and '\' included.
                // The access text is colour-translated before it is inserted, and
                // the whole line is translated once more after.
                glacl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                glacl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Infernal.Lore")){
            if(p.hasPermission("Hub.Mounts.Infernal")){
                inferl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                inferl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        // Adranus lore is keyed on Hub.Mounts.Adranus. The HaveAccess and NoAccess texts are
        // shared by all mounts under Mounts.HaveAccess and Mounts.NoAccess, so only the permission
        // result differs between icons.
        for (String lines : pl.getConfig().getStringList("Mounts.Adranus.Lore")){
            if(p.hasPermission("Hub.Mounts.Adranus")){
                adral.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                adral.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        // Only lines that contain %access% change with the permission; the other lines of
        // Mounts.Poseidon.Lore are coloured and shown the same to every player.
        for (String lines : pl.getConfig().getStringList("Mounts.Poseidon.Lore")){
            if(p.hasPermission("Hub.Mounts.Poseidon")){
                posl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                posl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Apollo.Lore")){
            if(p.hasPermission("Hub.Mounts.Apollo")){
                apol.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                apol.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Erebos.Lore")){
            if(p.hasPermission("Hub.Mounts.Erebos")){
                erel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                erel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Hecate.Lore")){
            if(p.hasPermission("Hub.Mounts.Hecate")){
                hecl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                hecl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        // Back lore is coloured only, with no permission test and no placeholder replacement.
        for (String lines : pl.getConfig().getStringList("Mounts.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        // Each finished lore list is attached to its meta before the metas are applied to their
        // stacks below.
        adram.setLore(adral);
        posm.setLore(posl);
        apom.setLore(apol);
        erem.setLore(erel);
        hecm.setLore(hecl);
        backm.setLore(backl);

        adra.setItemMeta(adram);
        pos.setItemMeta(posm);
        apo.setItemMeta(apom);
        ere.setItemMeta(erem);
        hec.setItemMeta(hecm);
        back.setItemMeta(backm);

        // Slots 9, 11, 13, 15 and 17 space the five mounts across the middle row with one empty
        // slot between neighbours, and back sits at 18, directly under the first of them.
        inv.setItem(9, ere);
        inv.setItem(11, hec);
        inv.setItem(13, adra);
        inv.setItem(15, pos);
        inv.setItem(17, apo);
        inv.setItem(18, back);

        // The menu opens after all six stacks are in place.
        p.openInventory(inv);
    }

    // ==================== PET GUI ====================

    public void Pets(Player p){

        // Twenty-seven slots, three rows of nine; the note above the placement steps explains how
        // eleven pets, back and the barrier fit into them.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Pets.Name")));
        ItemStack pig = new ItemStack(Material.PORK);
        ItemStack cow = new ItemStack(Material.COOKED_BEEF);
        ItemStack chicken = new ItemStack(Material.FEATHER);
        ItemStack dog = new ItemStack(Material.BONE);
        ItemStack cat = new ItemStack(Material.MONSTER_EGG, 1, (short) 98);
        ItemStack irong = new ItemStack(Material.IRON_INGOT);
        ItemStack sheep = new ItemStack(Material.WOOL);
        ItemStack mcow = new ItemStack(Material.RED_MUSHROOM);
        ItemStack zomb = new ItemStack(Material.ROTTEN_FLESH);
        ItemStack vill = new ItemStack(Material.EMERALD);
        ItemStack spider = new ItemStack(Material.WEB);
        ItemStack back = new ItemStack(Material.ARROW);
        ItemStack clear = new ItemStack(Material.BARRIER);

        ItemMeta pigm = pig.getItemMeta();
        ItemMeta cowm = cow.getItemMeta();
        ItemMeta chickenm = chicken.getItemMeta();
        ItemMeta dogm = dog.getItemMeta();
        ItemMeta catm = cat.getItemMeta();
        ItemMeta irongm = irong.getItemMeta();
        ItemMeta sheepm = sheep.getItemMeta();
        ItemMeta mcowm = mcow.getItemMeta();
        ItemMeta zombm = zomb.getItemMeta();
        ItemMeta villm = vill.getItemMeta();
        ItemMeta spiderm = spider.getItemMeta();
        ItemMeta backm = back.getItemMeta();
        ItemMeta clearm = clear.getItemMeta();

        ArrayList<String> pigl = new ArrayList<>();
        ArrayList<String> cowl = new ArrayList<>();
        ArrayList<String> chickenl = new ArrayList<>();
        ArrayList<String> dogl = new ArrayList<>();
        ArrayList<String> catl = new ArrayList<>();
        ArrayList<String> irongl = new ArrayList<>();
        ArrayList<String> sheepl = new ArrayList<>();
        ArrayList<String> mcowl = new ArrayList<>();
        ArrayList<String> zombl = new ArrayList<>();
        ArrayList<String> villl = new ArrayList<>();
        ArrayList<String> spiderl = new ArrayList<>();
        ArrayList<String> backl = new ArrayList<>();
        ArrayList<String> clearl = new ArrayList<>();


        // Pet names come from Pets.<Key>.Name with '&' codes translated; the barrier's name is
        // read from Pets.Clear.Name.
        pigm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Pig.Name")));
        cowm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Cow.Name")));
        chickenm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Chicken.Name")));
        dogm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Dog.Name")));
        catm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Cat.Name")));
        irongm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.IronGolem.Name")));
        sheepm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Sheep.Name")));
        mcowm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.MushroomCow.Name")));
        zombm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Zombie.Name")));
        villm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Villager.Name")));
        spiderm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Spider.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Back.Name")));
        clearm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.Clear.Name")));



        // Pet lore follows the pattern used in the other menus, with Pets.<Key>.Lore as the
        // template and Pets.HaveAccess or Pets.NoAccess filling %access%. The test runs per line,
        // so every line of one pet shows the same access text.
        for (String lines : pl.getConfig().getStringList("Pets.Pig.Lore")){
            if(p.hasPermission("Hub.Pets.Pig")){
                pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Cow.Lore")){
            if(p.hasPermission("Hub.Pets.Cow")){
                cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Chicken.Lore")){
            if(p.hasPermission("Hub.Pets.Chicken")){
                chickenl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                chickenl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Dog.Lore")){
            if(p.hasPermission("Hub.Pets.Dog")){
                dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Cat.Lore")){
            if(p.hasPermission("Hub.Pets.Cat")){
                catl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                catl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.IronGolem.Lore")){
            if(p.hasPermission("Hub.Pets.Irongolem")){
                irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Sheep.Lore")){
            if(p.hasPermission("Hub.Pets.Sheep")){
                sheepl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                sheepl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        // Mushroom cow lore and its node both use the key MushroomCow; the red mushroom material
        // is only the icon.
        for (String lines : pl.getConfig().getStringList("Pets.MushroomCow.Lore")){
            if(p.hasPermission("Hub.Pets.MushroomCow")){
                mcowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                mcowl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Zombie.Lore")){
            if(p.hasPermission("Hub.Pets.Zombie")){
                zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Villager.Lore")){
            if(p.hasPermission("Hub.Pets.Villager")){
                villl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                villl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Spider.Lore")){
            if(p.hasPermission("Hub.Pets.Spider")){
                spiderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                spiderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }

        // Back lore is only coloured, the same for every player.
        for (String lines : pl.getConfig().getStringList("Pets.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        // The barrier's lore is read from Pets.Remove.Lore while its name comes from
        // Pets.Clear.Name, so two config sections feed this one icon.
        for (String lines : pl.getConfig().getStringList("Pets.Remove.Lore")){
            clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        pigm.setLore(pigl);
        cowm.setLore(cowl);
        chickenm.setLore(chickenl);
        dogm.setLore(dogl);
        catm.setLore(catl);
        irongm.setLore(irongl);
        sheepm.setLore(sheepl);
        mcowm.setLore(mcowl);
        zombm.setLore(zombl);
        villm.setLore(villl);
        spiderm.setLore(spiderl);
        backm.setLore(backl);
        clearm.setLore(clearl);



        pig.setItemMeta(pigm);
        cow.setItemMeta(cowm);
        chicken.setItemMeta(chickenm);
        dog.setItemMeta(dogm);
        cat.setItemMeta(catm);
        irong.setItemMeta(irongm);
        sheep.setItemMeta(sheepm);
        mcow.setItemMeta(mcowm);
        zomb.setItemMeta(zombm);
        vill.setItemMeta(villm);
        spider.setItemMeta(spiderm);
        back.setItemMeta(backm);
        clear.setItemMeta(clearm);

        // Slots 3 and 5 sit either side of the top-row centre (4), and the other nine pets, 9 to
        // 17, fill the whole middle row. Back takes 18, bottom-left, and the barrier takes 22, the
        // bottom-row centre.
        inv.setItem(3, spider);
        inv.setItem(5, zomb);
        inv.setItem(9, mcow);
        inv.setItem(10, irong);
        inv.setItem(11, pig);
        inv.setItem(12, cow);
        inv.setItem(13, chicken);
        inv.setItem(14, dog);
        inv.setItem(15, cat);
        inv.setItem(16, sheep);
        inv.setItem(17, vill);
        inv.setItem(18, back);
        inv.setItem(22, clear);

        // The inventory is shown only after all thirteen stacks are placed.
        p.openInventory(inv);
    }


    /**
     * Twenty-seven slots, three rows of nine, holding just two entry icons and a back arrow.
     */
    public void ParticleSelector(Player p){
        Inventory inv = Bukkit.createInventory(null,27,
                ChatColor.translateAlternateColorCodes('&', this.pl.getConfig()
                        .getString("Inventories.ParticleSelector.Name")));

        // Both entry icons use the same material, so only their display names, lore and slots 12
        // and 14 tell them apart.
        ItemStack np = new ItemStack(Material.NETHER_STAR);
        ItemStack ap = new ItemStack(Material.NETHER_STAR);
        ItemStack back = new ItemStack(Material.ARROW);

        ItemMeta npm = np.getItemMeta();
        ItemMeta apm = ap.getItemMeta();
        ItemMeta backm = back.getItemMeta();

        ArrayList<String> npl = new ArrayList<>();
        ArrayList<String> apl = new ArrayList<>();
        ArrayList<String> backl = new ArrayList<>();

        // Names come from the ParticleSelector section; '&' codes are translated so each entry can
        // be coloured on its own.
        npm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.NormalParticles.Name")));
        apm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.AdvancedParticles.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.Back.Name")));

        // No permission test and no %access% placeholder in this menu: these lines are coloured
        // and shown the same to every player.
        for(String lines : this.pl.getConfig().getStringList("ParticleSelector.NormalParticles.Lore")){
            npl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }
        for(String lines : this.pl.getConfig().getStringList("ParticleSelector.AdvancedParticles.Lore")){
            apl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }
        for(String lines : this.pl.getConfig().getStringList("ParticleSelector.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }

        npm.setLore(npl);
        apm.setLore(apl);
        backm.setLore(backl);
        np.setItemMeta(npm);
        ap.setItemMeta(apm);
        back.setItemMeta(backm);

        // Normal particles at 12 and advanced particles at 14 flank the centre 13 of the middle
        // row; back sits at 18, the first slot of the bottom row.
        inv.setItem(12,np);
        inv.setItem(14,ap);
        inv.setItem(18,back);

        p.openInventory(inv);
    }

    public void AdvancedParticles(Player p){
        // Twenty-seven slots, three rows of nine, for five effects plus back and remove.
        Inventory inv = Bukkit.createInventory(null,27,
                ChatColor.translateAlternateColorCodes('&', this.pl.getConfig().getString("Inventories.AdvancedParticles.Name")));

        // The five effect icons use fixed materials; names and lore come from
        // AdvancedParticles.<Key>, with BloodHelix, Cloud, HeartAura, HumanTorch and Footstep as
        // the keys.
        ItemStack bh = new ItemStack(Material.REDSTONE);
        ItemStack c = new ItemStack(Material.SNOW);
        ItemStack h = new ItemStack(Material.REDSTONE_BLOCK);
        ItemStack ht = new ItemStack(Material.FIREBALL);
        ItemStack fs = new ItemStack(Material.LEATHER_BOOTS);
        ItemStack back = new ItemStack(Material.ARROW);
        ItemStack clear = new ItemStack(Material.BARRIER);

        ItemMeta bhm = bh.getItemMeta();
        // This local named cm hides the CreditsManager field for the rest of the method, so any
        // later use of cm in this method refers to the snow icon's meta.
        ItemMeta cm = c.getItemMeta();
        ItemMeta hm = h.getItemMeta();
        ItemMeta htm = ht.getItemMeta();
        ItemMeta fsm = fs.getItemMeta();
        ItemMeta backm = back.getItemMeta();
        ItemMeta clearm = clear.getItemMeta();

        ArrayList<String> bhl = new ArrayList<>();
        ArrayList<String> cl = new ArrayList<>();
        ArrayList<String> hl = new ArrayList<>();
        ArrayList<String> htl = new ArrayList<>();
        ArrayList<String> fsl = new ArrayList<>();
        ArrayList<String> backl = new ArrayList<>();
        ArrayList<String> clearl = new ArrayList<>();

        // Every name comes from AdvancedParticles.<Key>.Name; the barrier is named from
        // AdvancedParticles.Remove.Name.
        bhm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.BloodHelix.Name")));
        cm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.Cloud.Name")));
        hm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.HeartAura.Name")));
        htm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.HumanTorch.Name")));
        fsm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.Footstep.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.Back.Name")));
        clearm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("AdvancedParticles.Remove.Name")));

        // Blood helix lore depends on Hub.AdvancedParticles.BloodHelix, with the shared
        // AdvancedParticles.HaveAccess or AdvancedParticles.NoAccess text filling %access%; the
        // other four effects repeat this with their own key.
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.BloodHelix.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.BloodHelix")){
                bhl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                bhl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Cloud.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.Cloud")){
                cl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                cl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        // Heart aura lore and node both use the key HeartAura, while the icon is a redstone block.
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.HeartAura.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.HeartAura")){
                hl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                hl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.HumanTorch.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.HumanTorch")){
                htl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                htl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Footstep.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.Footstep")){
                fsl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                fsl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        // Back and remove lore is coloured only, with no permission test.
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Remove.Lore")){
            clearl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }

        // The meta named cm is the one taken from the snow stack c, so it is attached to the cloud
        // icon here.
        bhm.setLore(bhl);
        cm.setLore(cl);
        hm.setLore(hl);
        htm.setLore(htl);
        fsm.setLore(fsl);
        backm.setLore(backl);
        clearm.setLore(clearl);

        bh.setItemMeta(bhm);
        c.setItemMeta(cm);
        h.setItemMeta(hm);
        ht.setItemMeta(htm);
        fs.setItemMeta(fsm);
        back.setItemMeta(backm);
        clear.setItemMeta(clearm);

        // Heart aura, footstep and human torch at 2, 4 and 6 spread over the top row around its
        // centre 4; blood helix and cloud at 12 and 14 flank the middle-row centre; back at 18 and
        // remove at 22 take the bottom-left and bottom-centre slots.
        inv.setItem(2,h);
        inv.setItem(4,fs);
        inv.setItem(6,ht);
        inv.setItem(12,bh);
        inv.setItem(14,c);
        inv.setItem(18,back);
        inv.setItem(22,clear);

        p.openInventory(inv);
    }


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
		ItemStack Remove = new ItemStack(Material.BARRIER);

		//Then we want to get our ItemMetas for them so we can set names and lore on the ItemStacks
		//Our first block will be a fireball, this is because Crit is our first section in the menu

		ItemMeta CritMeta = Crit.getItemMeta();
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
		ItemMeta RemoveMeta = Remove.getItemMeta();

		//We then make an ArrayList for each item which we use to store its lore lines

		ArrayList<String> CritLore = new ArrayList<String>();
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
		ArrayList<String> RemoveLore = new ArrayList<String>();

		//Here we iterate through the list of strings in our config for each individual lore line
		//Starting with CritLore, we check if the player has permissions, if this is true we get the replaced lore from HaveAccess, or if false we get replaced lore from NoAccess

		for (String lines : pl.getConfig().getStringList("NormalParticles.Crit.Lore"))
		{
			// String.replace inserts the HaveAccess or NoAccess config value as literal text,
			// '$' and '\' included.
			if (p.hasPermission("Hub.NormalParticles.Crit"))
				CritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				CritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Love lore depends on Hub.NormalParticles.Love. All sixteen particles share
		// NormalParticles.HaveAccess and NormalParticles.NoAccess, so only the permission result
		// differs between icons.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Love.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Love"))
				LoveLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				LoveLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Flame.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Flame"))
				FlameLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				FlameLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Smoke.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Smoke"))
				SmokeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SmokeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Lava.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Lava"))
				LavaLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				LavaLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Happy villager lore and its node use the key HappyVillager; the emerald is only the
		// icon.
		for (String lines : pl.getConfig().getStringList("NormalParticles.HappyVillager.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.HappyVillager"))
				HappyVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				HappyVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Cloud.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Cloud"))
				CloudLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				CloudLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Note.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Note"))
				NoteLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				NoteLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Enchantment.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Enchantment"))
				EnchantmentLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				EnchantmentLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Water lore depends on Hub.NormalParticles.Water; a player without it sees the NoAccess
		// text in every %access% of each line.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Water.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Water"))
				WaterLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				WaterLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Portal.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Portal"))
				PortalLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				PortalLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Slime.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Slime"))
				SlimeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SlimeLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Snow.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Snow"))
				SnowLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				SnowLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.Potion.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.Potion"))
				PotionLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				PotionLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// The blue crit icon is a lapis block; its lore key and node both use BlueCrit, kept apart
		// from the plain Crit entry.
		for (String lines : pl.getConfig().getStringList("NormalParticles.BlueCrit.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.BlueCrit"))
				BlueCritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				BlueCritLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		for (String lines : pl.getConfig().getStringList("NormalParticles.AngryVillager.Lore"))
		{
			if (p.hasPermission("Hub.NormalParticles.AngryVillager"))
				AngryVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.HaveAccess")))));
			else
				AngryVillagerLore.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.NoAccess")))));
		}

		// Back lore is coloured only, with no permission test and no placeholder.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Back.Lore"))
			BackLore.add(ChatColor.translateAlternateColorCodes('&', lines));

		// The barrier icon reads its lore from the Remove section.
		for (String lines : pl.getConfig().getStringList("NormalParticles.Remove.Lore"))
			RemoveLore.add(ChatColor.translateAlternateColorCodes('&', lines));

		// This code here will get the names set to each item that will be in our inventory from our config

		CritMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Crit.Name")));
		// Names are set after the lore, which is safe because both only change meta copies that
		// stay detached until setItemMeta below.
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
		RemoveMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("NormalParticles.Remove.Name")));

		// We set the ArrayList which contains our lore lines on each ItemMeta

		CritMeta.setLore(CritLore);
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
		RemoveMeta.setLore(RemoveLore);

		// We now apply all of our ItemMeta edits that we made above to our different items

		Crit.setItemMeta(CritMeta);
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
		Remove.setItemMeta(RemoveMeta);

		//Lastly we set the different items in our inventory, we make sure to be precise in where each item is going to be so that our menu looks approachable

		inv.setItem(10, Crit);
		// The top row stays empty. Crit, love, flame and smoke take 10, 12, 14 and 16, every
		// second slot of the second row, leaving its edges 9 and 17 free.
		inv.setItem(12, Love);
		inv.setItem(14, Flame);
		inv.setItem(16, Smoke);
		// Seven icons fill 19 to 25, the third row without its edge slots 18 and 26.
		inv.setItem(19, Lava);
		inv.setItem(20, HappyVillager);
		inv.setItem(21, Cloud);
		inv.setItem(22, Note);
		inv.setItem(23, Enchantment);
		inv.setItem(24, Water);
		inv.setItem(25, Portal);
		// Five icons fill 29 to 33, centred on that row's middle slot 31. The slot order differs
		// from the order the lore was built in, so moving an icon only needs its setItem slot
		// changed.
		inv.setItem(29, Snow);
		inv.setItem(30, Potion);
		inv.setItem(31, Slime);
		inv.setItem(32, AngryVillager);
		inv.setItem(33, BlueCrit);
		// Back sits at 45, the first slot of the sixth row (5 × 9), and remove at 49, that row's
		// centre; the fifth row, 36 to 44, stays empty.
		inv.setItem(45, Back);
		inv.setItem(49, Remove);

		// We then open the inventory for the given player

		p.openInventory(inv);
	}


        public void BowParticles(Player p) {
        // Twenty-seven slots, three rows of nine, for ten bow effects plus back and clear.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.BowParticles.Name")));

        // Several icon materials match the normal particle menu, so the two menus are told apart
        // only by title, names and lore, which come from BowParticles.<Key> here.
        ItemStack Crit = new ItemStack(Material.FIREBALL);
        ItemStack Flame = new ItemStack(Material.BLAZE_POWDER);
        ItemStack Ender = new ItemStack(Material.ENDER_PEARL);
        ItemStack EnchantmentTable = new ItemStack(Material.ENCHANTMENT_TABLE);
        ItemStack Love = new ItemStack(Material.RED_ROSE);
        ItemStack HappyVillager = new ItemStack(Material.EMERALD);
        ItemStack Cloud = new ItemStack(Material.SNOW);
        ItemStack Lava = new ItemStack(Material.LAVA_BUCKET);
        ItemStack Portal = new ItemStack(Material.ENDER_PORTAL_FRAME);
        ItemStack Smoke = new ItemStack(Material.TORCH);
        ItemStack Back = new ItemStack(Material.ARROW);
        ItemStack Clear = new ItemStack(Material.BARRIER);

        ItemMeta Critm = Crit.getItemMeta();
        ItemMeta Flamem = Flame.getItemMeta();
        ItemMeta Enderm = Ender.getItemMeta();
        ItemMeta EnchantmentTablem = EnchantmentTable.getItemMeta();
        ItemMeta Lovem = Love.getItemMeta();
        ItemMeta HappyVillagerm = HappyVillager.getItemMeta();
        ItemMeta Cloudm = Cloud.getItemMeta();
        ItemMeta Lavam = Lava.getItemMeta();
        ItemMeta Portalm = Portal.getItemMeta();
        ItemMeta Smokem = Smoke.getItemMeta();
        ItemMeta Backm = Back.getItemMeta();
        ItemMeta Clearm = Clear.getItemMeta();

        // Declared as List rather than ArrayList; setLore takes a List, so either type works for
        // these locals.
        List<String> Critl = new ArrayList<>();
        List<String> Flamel = new ArrayList<>();
        List<String> Enderl = new ArrayList<>();
        List<String> EnchantmentTablel = new ArrayList<>();
        List<String> Lovel = new ArrayList<>();
        List<String> HappyVillagerl = new ArrayList<>();
        List<String> Cloudl = new ArrayList<>();
        List<String> Laval = new ArrayList<>();
        List<String> Portall = new ArrayList<>();
        List<String> Smokel = new ArrayList<>();
        List<String> Backl = new ArrayList<>();
        List<String> Clearl = new ArrayList<>();

        // Every name is read from BowParticles.<Key>.Name with '&' codes translated; the barrier
        // uses BowParticles.Clear.Name.
        Critm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Crit.Name")));
        Flamem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Flame.Name")));
        Enderm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Ender.Name")));
        EnchantmentTablem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.EnchantmentTable.Name")));
        Lovem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Love.Name")));
        HappyVillagerm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HappyVillager.Name")));
        Cloudm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Cloud.Name")));
        Lavam.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Lava.Name")));
        Portalm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Portal.Name")));
        Smokem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Smoke.Name")));
        Backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Back.Name")));
        Clearm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.Clear.Name")));

        for(String lines : pl.getConfig().getStringList("BowParticles.Crit.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Crit")) {
                // replace copies the HaveAccess or NoAccess text as it is, '$' and '\' included.
                // The access text is
                // colored before it is spliced in, and the outer call then colors the lore line's
                // own '&' codes, so both the template and the inserted text end up colored.
                Critl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Critl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        // Flame lore depends on Hub.BowParticles.Flame, with the shared BowParticles.HaveAccess or
        // BowParticles.NoAccess text filling %access%.
        for(String lines : pl.getConfig().getStringList("BowParticles.Flame.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Flame")) {
                Flamel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Flamel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        // Ender lore uses the key Ender for both the config path and the node
        // Hub.BowParticles.Ender.
        for(String lines : pl.getConfig().getStringList("BowParticles.Ender.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Ender")) {
                Enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        // The enchantment table effect uses the full key EnchantmentTable in its config path and
        // node.
        for(String lines : pl.getConfig().getStringList("BowParticles.EnchantmentTable.Lore")) {
            if (p.hasPermission("Hub.BowParticles.EnchantmentTable")) {
                EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Love.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Love")) {
                Lovel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Lovel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.HappyVillager.Lore")) {
            if (p.hasPermission("Hub.BowParticles.HappyVillager")) {
                HappyVillagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                HappyVillagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Cloud.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Cloud")) {
                Cloudl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Cloudl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Lava.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Lava")) {
                Laval.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Laval.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Portal.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Portal")) {
                Portall.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Portall.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Smoke.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Smoke")) {
                Smokel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Smokel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        // Back and clear lore is only coloured and is the same for every player.
        for(String lines : pl.getConfig().getStringList("BowParticles.Back.Lore")) {
            Backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Clear.Lore")) {
            Clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        Critm.setLore(Critl);
        Flamem.setLore(Flamel);
        Enderm.setLore(Enderl);
        EnchantmentTablem.setLore(EnchantmentTablel);
        Lovem.setLore(Lovel);
        HappyVillagerm.setLore(HappyVillagerl);
        Cloudm.setLore(Cloudl);
        Lavam.setLore(Laval);
        Portalm.setLore(Portall);
        Smokem.setLore(Smokel);
        Backm.setLore(Backl);
        Clearm.setLore(Clearl);

        Crit.setItemMeta(Critm);
        Flame.setItemMeta(Flamem);
        Ender.setItemMeta(Enderm);
        EnchantmentTable.setItemMeta(EnchantmentTablem);
        Love.setItemMeta(Lovem);
        HappyVillager.setItemMeta(HappyVillagerm);
        Cloud.setItemMeta(Cloudm);
        Lava.setItemMeta(Lavam);
        Portal.setItemMeta(Portalm);
        Smoke.setItemMeta(Smokem);
        Back.setItemMeta(Backm);
        Clear.setItemMeta(Clearm);

        // Smoke sits alone at 4, the top-row centre; the other nine effects fill 9 to 17, the
        // whole middle row; back takes 18 and clear takes 22, the bottom-row centre.
        inv.setItem(4, Smoke);
        inv.setItem(9, Lava);
        inv.setItem(10, Cloud);
        inv.setItem(11, Crit);
        inv.setItem(12, Ender);
        inv.setItem(13, EnchantmentTable);
        inv.setItem(14, Love);
        inv.setItem(15, Flame);
        inv.setItem(16, HappyVillager);
        inv.setItem(17, Portal);
        inv.setItem(18, Back);
        inv.setItem(22, Clear);
        // The menu opens once all twelve stacks are placed.
        p.openInventory(inv);
    }

	 /**
	  * The annotation silences deprecation warnings for the whole Hats method.
	  */
	 @SuppressWarnings("deprecation")
		public void Hats(Player p) {
			// Twenty-seven slots, three rows of nine: eighteen hats fill the first two rows and
			// the last row holds back and clear.
			Inventory inv = Bukkit.createInventory(null, 27,
					ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Hats.Name")));

			// Eighteen hat blocks plus back and clear. Some config keys differ from the variable
			// names: Stonefence reads Hats.StoneFence, Fruit, a melon block, reads Hats.Fruit, and
			// Tnt reads Hats.TNT.
			ItemStack Grass = new ItemStack(Material.GRASS);
			ItemStack Cobblestone = new ItemStack(Material.COBBLESTONE);
			ItemStack Stone = new ItemStack(Material.STONE);
			ItemStack Glass = new ItemStack(Material.GLASS);
			ItemStack EnchantmentTable = new ItemStack(Material.ENCHANTMENT_TABLE);
			ItemStack Fence = new ItemStack(Material.FENCE);
			ItemStack Stonefence = new ItemStack(Material.COBBLE_WALL);
			ItemStack Chest = new ItemStack(Material.CHEST);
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
			// The stone fence icon is a cobblestone wall and reads its name from Hats.StoneFence,
			// with a capital F.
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
			// TNT is written in capitals in this config key and in its permission node.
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
			// lore template with their own status filled in, either access text inserted
			// literally. A missing or empty Lore list gives an item with no lore. The same pattern
			// repeats below for each hat, each with its own Lore key and permission node.
			for (String lines : pl.getConfig().getStringList("Hats.Grass.Lore")) {
				if (p.hasPermission("Hub.Hats.Grass"))
					Grassl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Grassl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			// Cobblestone lore depends on Hub.Hats.Cobblestone, filled from the shared
			// Hats.HaveAccess or Hats.NoAccess text.
			for (String lines : pl.getConfig().getStringList("Hats.Cobblestone.Lore")) {
				if (p.hasPermission("Hub.Hats.Cobblestone"))
					Cobblestonel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Cobblestonel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Stone.Lore")) {
				if (p.hasPermission("Hub.Hats.Stone"))
					Stonel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Stonel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Glass.Lore")) {
				if (p.hasPermission("Hub.Hats.Glass"))
					Glassl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Glassl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.EnchantmentTable.Lore")) {
				if (p.hasPermission("Hub.Hats.EnchantmentTable"))
					EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Fence.Lore")) {
				if (p.hasPermission("Hub.Hats.Fence"))
					Fencel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Fencel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			// Stone fence lore and node use StoneFence, matching the name key above.
			for (String lines : pl.getConfig().getStringList("Hats.StoneFence.Lore")) {
				if (p.hasPermission("Hub.Hats.StoneFence"))
					Stonefencel.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Stonefencel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Chest.Lore")) {
				if (p.hasPermission("Hub.Hats.Chest"))
					Chestl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Chestl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Fruit.Lore")) {
				if (p.hasPermission("Hub.Hats.Fruit"))
					Fruitl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Fruitl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Anvil.Lore")) {
				if (p.hasPermission("Hub.Hats.Anvil"))
					Anvill.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Anvill.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Bookshelf.Lore")) {
				if (p.hasPermission("Hub.Hats.Bookshelf"))
					Bookshelfl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Bookshelfl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Beacon.Lore")) {
				if (p.hasPermission("Hub.Hats.Beacon"))
					Beaconl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Beaconl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Piston.Lore")) {
				if (p.hasPermission("Hub.Hats.Piston"))
					Pistonl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Pistonl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			// TNT lore reads Hats.TNT.Lore and tests Hub.Hats.TNT, both in capitals.
			for (String lines : pl.getConfig().getStringList("Hats.TNT.Lore")) {
				if (p.hasPermission("Hub.Hats.TNT"))
					Tntl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Tntl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Obsidian.Lore")) {
				if (p.hasPermission("Hub.Hats.Obsidian"))
					Obsidianl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Obsidianl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Furnace.Lore")) {
				if (p.hasPermission("Hub.Hats.Furnace"))
					Furnacel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Furnacel.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Pumpkin.Lore")) {
				if (p.hasPermission("Hub.Hats.Pumpkin"))
					Pumpkinl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.HaveAccess")))));
				else
					Pumpkinl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			for (String lines : pl.getConfig().getStringList("Hats.SeaLantern.Lore")) {
				if (p.hasPermission("Hub.Hats.SeaLantern"))
					SeaLanternl.add(ChatColor.translateAlternateColorCodes('&',
							lines.replace("%access%", ChatColor.translateAlternateColorCodes('&',
									pl.getConfig().getString("Hats.HaveAccess")))));
				else
					SeaLanternl.add(ChatColor.translateAlternateColorCodes('&', lines.replace("%access%",
							ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Hats.NoAccess")))));
			}

			// Back and clear lore is coloured only, with no permission test.
			for (String lines : pl.getConfig().getStringList("Hats.Back.Lore")) {
				Backl.add(ChatColor.translateAlternateColorCodes('&', lines));
			}

			for (String lines : pl.getConfig().getStringList("Hats.Clear.Lore")) {
				Clearl.add(ChatColor.translateAlternateColorCodes('&', lines));
			}

			// Each finished list is attached to its meta; the metas reach the stacks in the next
			// block.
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

			// The first row, 0 to 8, holds nine hats in three groups of three, and the second row,
			// 9 to 17, holds the other nine; back takes 18 and clear 22 in the bottom row.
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

			inv.setItem(18, Back);
			inv.setItem(22, Clear);

			// The menu opens only after every slot is set.
			p.openInventory(inv);
		}






    public void Cosmetics(Player p){
        // Twenty-seven slots, three rows of nine; unlike the fixed menus, each entry's slot and
        // whether it appears at all come from the config.
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Cosmetics.Name")));
        // Material.matchMaterial looks up each material by name, ignoring letter case, so a config
        // value such as "saddle" finds Material.SADDLE; a name it cannot match gives null.
        Material mmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Mounts.Material"));
        Material petsmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Pets.Material"));
        Material hatsmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Hats.Material"));
        Material gadmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Gadgets.Material"));
        Material pmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Particles.Material"));
        Material gearmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Gear.Material"));
        Material bpmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.BowParticles.Material"));
        Material cmaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Crate.Material"));
        Material momaterial = Material.matchMaterial(pl.getConfig().getString("Cosmetics.Morphs.Material"));
        ItemStack mounts = new ItemStack(mmaterial);
        ItemStack pets = new ItemStack(petsmaterial);
        ItemStack hats = new ItemStack(hatsmaterial);
        ItemStack gadgets = new ItemStack(gadmaterial);
        ItemStack particles = new ItemStack(pmaterial);
        ItemStack gear = new ItemStack(gearmaterial);
        ItemStack BowParticles = new ItemStack(bpmaterial);
        ItemStack crate = new ItemStack(cmaterial);
        ItemStack morph = new ItemStack(momaterial);
        // Profile and PvP use fixed materials. The profile stack is built with a damage value, and
        // its meta is cast to SkullMeta below; that cast succeeds only when the meta of this stack
        // is a skull meta.
        ItemStack profile = new ItemStack(Material.SKULL_ITEM,1,(short) 3);
        ItemStack pvp = new ItemStack(Material.GOLD_SWORD);
        ItemMeta mm = mounts.getItemMeta();
        ItemMeta pem = pets.getItemMeta();
        ItemMeta hm = hats.getItemMeta();
        ItemMeta gadm = gadgets.getItemMeta();
        ItemMeta pm = particles.getItemMeta();
        ItemMeta gearm = gear.getItemMeta();
        ItemMeta bpm = BowParticles.getItemMeta();
        ItemMeta cm = crate.getItemMeta();
        ItemMeta mom = morph.getItemMeta();
        SkullMeta profilem = (SkullMeta) profile.getItemMeta();
        ItemMeta pvpm = pvp.getItemMeta();


        // The head's owner is set to the viewing player's name, so each player gets a head tied to
        // their own name.
        profilem.setOwner(p.getName());

        ArrayList<String> ml = new ArrayList();
        ArrayList<String> pel = new ArrayList();
        ArrayList<String> hl = new ArrayList();
        ArrayList<String> gadl = new ArrayList();
        ArrayList<String> pal = new ArrayList();
        ArrayList<String> gearl = new ArrayList();
        ArrayList<String> bpl = new ArrayList();
        ArrayList<String> cl = new ArrayList();
        ArrayList<String> mol = new ArrayList();
        ArrayList<String> profilel = new ArrayList();
        ArrayList<String> pvpl = new ArrayList();

        // Entry names come from Cosmetics.<Key>.Name, with '&' codes translated.
        mm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Mounts.Name")));

        pem.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Pets.Name")));

        hm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Hats.Name")));

        gadm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Gadgets.Name")));

        pm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Particles.Name")));

        gearm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Gear.Name")));

        bpm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.BowParticles.Name")));

        cm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Crate.Name")));

        mom.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.Morphs.Name")));

        profilem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Cosmetics.Profile.Name")));

        pvpm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Cosmetics.PvP.Name")));



        // No lore in this menu goes through a permission check; apart from the head owner and the
        // crate cost, it looks the same to every player.
        for (String lores: pl.getConfig().getStringList("Cosmetics.Mounts.Lore")) {
            ml.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Pets.Lore")) {
            pel.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Hats.Lore")) {
            hl.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Gadgets.Lore")) {
            gadl.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Particles.Lore")) {
            pal.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Gear.Lore")) {
            gearl.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.BowParticles.Lore")) {
            bpl.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Crate.Lore")) {
            // %cost% is replaced by Mysterious.Cost. With a lore line "&7Cost: %cost%" and a cost
            // of 500, the crate shows "Cost: 500" in grey; getInt gives 0 when the key is missing,
            // so the line would read "Cost: 0".
            cl.add(ChatColor.translateAlternateColorCodes('&',lores.replaceAll("%cost%",String.valueOf(pl.getConfig().getInt("Mysterious.Cost")))));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Morphs.Lore")) {
            mol.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.Profile.Lore")) {
            profilel.add(ChatColor.translateAlternateColorCodes('&',lores));
        }

        for (String lores: pl.getConfig().getStringList("Cosmetics.PvP.Lore")) {
            pvpl.add(ChatColor.translateAlternateColorCodes('&',lores));
        }


        mm.setLore(ml);
        pem.setLore(pel);
        hm.setLore(hl);
        gadm.setLore(gadl);
        pm.setLore(pal);
        gearm.setLore(gearl);
        bpm.setLore(bpl);
        cm.setLore(cl);
        mom.setLore(mol);
        profilem.setLore(profilel);
        pvpm.setLore(pvpl);


        mounts.setItemMeta(mm);
        pets.setItemMeta(pem);
        hats.setItemMeta(hm);
        gadgets.setItemMeta(gadm);
        particles.setItemMeta(pm);
        gear.setItemMeta(gearm);
        BowParticles.setItemMeta(bpm);
        crate.setItemMeta(cm);
        morph.setItemMeta(mom);
        profile.setItemMeta(profilem);
        pvp.setItemMeta(pvpm);


        // Each entry is placed only when its Enabled flag is true, at its configured Slot minus
        // one, so slots in the config count from 1. Slot 1 becomes index 0 and Slot 27 becomes
        // index 26, the last slot of this 27-slot menu; a disabled entry leaves its slot empty.
        if(pl.getConfig().getBoolean("Cosmetics.Pets.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Pets.Slot") - 1, pets);
        }

        // Entries are placed in a fixed order: pets, mounts, hats, gadgets, particles, gear, bow
        // particles, crate, morphs, profile, then PvP. When two entries share a slot, the later
        // setItem replaces the earlier one, so PvP wins any clash.
        if(pl.getConfig().getBoolean("Cosmetics.Mounts.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Mounts.Slot") - 1, mounts);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Hats.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Hats.Slot") - 1, hats);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Gadgets.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Gadgets.Slot") - 1, gadgets);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Particles.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Particles.Slot") - 1, particles);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Gear.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Gear.Slot") - 1, gear);
        }

        if(pl.getConfig().getBoolean("Cosmetics.BowParticles.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.BowParticles.Slot") - 1, BowParticles);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Crate.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Crate.Slot") - 1, crate);
        }

        if(pl.getConfig().getBoolean("Cosmetics.Morphs.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Morphs.Slot") - 1, morph);
        }

        // The profile head is placed like the others, from Cosmetics.Profile.Enabled and
        // Cosmetics.Profile.Slot.
        if(pl.getConfig().getBoolean("Cosmetics.Profile.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Profile.Slot") - 1, profile);
        }

        if(pl.getConfig().getBoolean("Cosmetics.PvP.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.PvP.Slot") - 1, pvp);
        }

        // The inventory opens after every enabled entry has been placed.
        p.openInventory(inv);

    }


    public void Gadgets(Player p){
        // Twenty-seven slots, three rows of nine, for eight gadgets and a back arrow.
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Inventories.Gadgets.Name")));
        // The back arrow is built first; its lore is only coloured, with no permission test.
        ItemStack back = new ItemStack(Material.ARROW);
        ItemMeta backm = back.getItemMeta();
        ArrayList<String> BackLore = new ArrayList<>();

        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.Back.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.Back.Lore")) {
            BackLore.add(ChatColor.translateAlternateColorCodes('&',lore));
        }

        backm.setLore(BackLore);

        back.setItemMeta(backm);


        // From here each gadget is built in its own block: stack, meta, name, lore, setLore and
        // setItemMeta in that order, before the next gadget begins.
        ItemStack snowballGun = new ItemStack(Material.GOLD_HOE);
        ItemMeta snowballGunMeta = snowballGun.getItemMeta();
        ArrayList<String> snowballGunLore = new ArrayList<>();

        snowballGunMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.SnowballGun.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.SnowballGun.Lore")) {


            // The if and else have no braces, so each controls only the single add statement after
            // it; a second statement added to either branch would need braces.
            if(p.hasPermission("Hub.Gadgets.SnowballGun"))
            snowballGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
            snowballGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        snowballGunMeta.setLore(snowballGunLore);

        snowballGun.setItemMeta(snowballGunMeta);

        ItemStack batGun = new ItemStack(Material.IRON_HOE);
        ItemMeta batGunMeta = snowballGun.getItemMeta();
        ArrayList<String> batGunLore = new ArrayList<>();

        batGunMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.BatGun.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.BatGun.Lore")) {


            // Bat gun lore depends on Hub.Gadgets.BatGun, with the shared Gadgets.HaveAccess or
            // Gadgets.NoAccess text filling %access%.
            if(p.hasPermission("Hub.Gadgets.BatGun"))
                batGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                batGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        batGunMeta.setLore(batGunLore);

        batGun.setItemMeta(batGunMeta);

        ItemStack paintballGun = new ItemStack(Material.WOOD_HOE);
        ItemMeta paintballGunMeta = paintballGun.getItemMeta();
        ArrayList<String> paintballGunLore = new ArrayList<>();

        paintballGunMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.PaintballGun.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.PaintballGun.Lore")) {


            // Paintball gun lore depends on Hub.Gadgets.PaintballGun; as in the other blocks, the
            // test runs once per lore line.
            if(p.hasPermission("Hub.Gadgets.PaintballGun"))
                paintballGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                paintballGunLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        paintballGunMeta.setLore(paintballGunLore);

        paintballGun.setItemMeta(paintballGunMeta);

        ItemStack tnt = new ItemStack(Material.TNT);
        ItemMeta tntMeta = tnt.getItemMeta();
        ArrayList<String> tntLore = new ArrayList<>();

        tntMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.TNT.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.TNT.Lore")) {


            // TNT lore reads Gadgets.TNT.Lore and tests Hub.Gadgets.TNT, both with TNT in
            // capitals.
            if(p.hasPermission("Hub.Gadgets.TNT"))
                tntLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                tntLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }


        tntMeta.setLore(tntLore);

        tnt.setItemMeta(tntMeta);

        ItemStack firework = new ItemStack(Material.FIREWORK);
        ItemMeta fireworkMeta = firework.getItemMeta();
        ArrayList<String> fireworkLore = new ArrayList<>();

        fireworkMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.Firework.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.Firework.Lore")) {


            // Firework lore depends on Hub.Gadgets.Firework.
            if(p.hasPermission("Hub.Gadgets.Firework"))
                fireworkLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                fireworkLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        fireworkMeta.setLore(fireworkLore);

        firework.setItemMeta(fireworkMeta);

        ItemStack melonLauncher = new ItemStack(Material.MELON_BLOCK);
        ItemMeta melonLauncherMeta = melonLauncher.getItemMeta();
        ArrayList<String> melonLauncherLore = new ArrayList<>();

        melonLauncherMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.MelonLauncher.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.MelonLauncher.Lore")) {


            // Melon launcher lore depends on Hub.Gadgets.MelonLauncher; the melon block is only
            // the icon.
            if(p.hasPermission("Hub.Gadgets.MelonLauncher"))
                melonLauncherLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                melonLauncherLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        melonLauncherMeta.setLore(melonLauncherLore);

        melonLauncher.setItemMeta(melonLauncherMeta);

        // The ink sack is created without a damage value, so it carries the default 0.
        ItemStack kittyCannon = new ItemStack(Material.INK_SACK);
        ItemMeta kittyCannonMeta = kittyCannon.getItemMeta();
        ArrayList<String> kittyCannonLore = new ArrayList<>();

        kittyCannonMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.KittyCannon.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.KittyCannon.Lore")) {


            // Kitty cannon lore depends on Hub.Gadgets.KittyCannon.
            if(p.hasPermission("Hub.Gadgets.KittyCannon"))
                kittyCannonLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                kittyCannonLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        kittyCannonMeta.setLore(kittyCannonLore);

        kittyCannon.setItemMeta(kittyCannonMeta);

        ItemStack explosiveBow = new ItemStack(Material.BOW);
        ItemMeta explosiveBowMeta = kittyCannon.getItemMeta();
        ArrayList<String> explosiveBowLore = new ArrayList<>();

        explosiveBowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.ExplosiveBow.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.ExplosiveBow.Lore")) {


            if(p.hasPermission("Hub.Gadgets.ExplosiveBow"))
                explosiveBowLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                explosiveBowLore.add(ChatColor.translateAlternateColorCodes('&',lore.replace("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        explosiveBowMeta.setLore(explosiveBowLore);

        explosiveBow.setItemMeta(explosiveBowMeta);



        // Explosive bow and kitty cannon at 3 and 5 flank the top-row centre; the six other
        // gadgets take 10 to 12 and 14 to 16, leaving the middle-row centre 13 and both edges
        // empty; back sits at 18.
        inv.setItem(3,explosiveBow);
        inv.setItem(5,kittyCannon);
        inv.setItem(10,paintballGun);
        inv.setItem(11,snowballGun);
        inv.setItem(12,batGun);
        inv.setItem(14,firework);
        inv.setItem(15,melonLauncher);
        inv.setItem(16,tnt);
        inv.setItem(18,back);


        // The menu opens after all nine stacks are placed; this menu has no clear button.
        p.openInventory(inv);

    }







	
	

	public void Gear(Player p){
		// Forty-five slots, five rows of nine. Rows one to four each hold one armour piece type,
		// helmet, chestplate, leggings and boots, in the same column pattern, and the fifth row
		// holds back buttons and filler.
		Inventory inv=Bukkit.createInventory(null,45,ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Gear.Name")));
		
		// One Random is shared by the four rainbow tasks started below for this menu; each draw is
		// independent, so the four wool pieces usually show different colours at the same moment.
		Random r=new Random();

		
		ItemStack back=new ItemStack(Material.ARROW);
		ItemMeta backm=back.getItemMeta();
		ArrayList<String>BackLore=new ArrayList<>();
		
		// Back name and lore come from the Gear.Back section; the same arrow stack is placed four
		// times in the bottom row.
		backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.Back.Name")));
		for(String lore:pl.getConfig().getStringList("Gear.Back.Lore"))
		{
			BackLore.add(ChatColor.translateAlternateColorCodes('&', lore));
		}
		
		backm.setLore(BackLore);
		back.setItemMeta(backm);
		
		// Four barriers, one per armour row, each named from its own Gear.Clear<Piece>.Name entry
		// and given no lore.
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
		
		// All four leather pieces share Gear.Leather.Name, so within a tier only the material and
		// the row tell the pieces apart; gold, iron and diamond below do the same with their own
		// tier key.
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
		
		// Gold pieces read Gear.Gold.Name.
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
		
		// Iron pieces read Gear.Iron.Name.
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
		
		// Diamond pieces read Gear.Diamond.Name.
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
		
		// A red stained glass pane, its data taken from DyeColor.RED, named with a single space;
		// this one stack fills every spare slot in the menu.
		ItemStack nothing=new ItemStack(Material.STAINED_GLASS_PANE,1,DyeColor.RED.getData());
		ItemMeta n=nothing.getItemMeta();
		n.setDisplayName(" ");
		nothing.setItemMeta(n);
		
		// Row one: four helmet tiers at 0 to 3, filler at 4 to 6, the rainbow piece at 7 set by
		// the task below, and the clear barrier at 8. Each later row repeats this pattern nine
		// slots lower.
		inv.setItem(0, leatherh);
		inv.setItem(1, goldh);
		inv.setItem(2, ironh);
		inv.setItem(3, diamondh);
		inv.setItem(4, nothing);
		inv.setItem(5, nothing);
		inv.setItem(6, nothing);
		
		// Rainbow pieces: swap the wool colour every 15 ticks
		new BukkitRunnable(){
			// Each run builds a new wool stack whose damage value is r.nextInt(15), a number from
			// 0 to 14, names it from Gear.RainbowHelmet.Name and puts it in slot 7, replacing the
			// previous one. The scheduler runs this only after Gear has returned, so the
			// openInventory call at the end of Gear has already made the player a viewer before
			// the first check.
			public void run() 
			{
				// the menu was closed: this task ends with it
				if (inv.getViewers().isEmpty()) {
					// cancel stops all later runs and return skips this run's update. Closing the
					// menu leaves it with no viewers, so the task ends on its next run, at most
					// one period after the close.
					cancel();
					return;
				}
				// The colour is drawn again on every run, so the helmet's colour changes every
				// period and can repeat from one run to the next.
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				// The name is read from the config on every run, so it follows the plugin's config
				// as it stands while the menu is open.
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowHelmet.Name")));
				wool.setItemMeta(wm);
				inv.setItem(7,wool);
			}
		}.runTaskTimer(pl,0,15);
		
		// Clear helmet closes row one at 8, the last column.
		inv.setItem(8, clearh);
		// Row two mirrors row one: chestplates at 9 to 12, filler at 13 to 15, the rainbow
		// chestplate at 16 from its task, and clear at 17.
		inv.setItem(9, leatherc);
		inv.setItem(10, goldc);
		inv.setItem(11, ironc);
		inv.setItem(12, diamondc);
		inv.setItem(13, nothing);
		inv.setItem(14, nothing);
		inv.setItem(15, nothing);
		
		new BukkitRunnable(){
			// Same loop for the chestplate: it ends with the menu and otherwise writes a fresh
			// wool to slot 16.
			public void run() 
			{
				// the menu was closed: this task ends with it
				if (inv.getViewers().isEmpty()) {
					cancel();
					return;
				}
				// The draw from the shared Random gives 0 to 14, independent of the helmet task's
				// draw.
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowChestplate.Name")));
				wool.setItemMeta(wm);
				inv.setItem(16,wool);
			}
		}.runTaskTimer(pl,0,15);
		
		inv.setItem(17, clearc);
		// Row three: leggings at 18 to 21, filler at 22 to 24, rainbow leggings at 25, clear at
		// 26.
		inv.setItem(18, leatherl);
		inv.setItem(19, goldl);
		inv.setItem(20, ironl);
		inv.setItem(21, diamondl);
		inv.setItem(22, nothing);
		inv.setItem(23, nothing);
		inv.setItem(24, nothing);
		
		new BukkitRunnable(){
			// Leggings task: it ends once no one is viewing and otherwise refreshes slot 25 each
			// period.
			public void run() 
			{
				// the menu was closed: this task ends with it
				if (inv.getViewers().isEmpty()) {
					cancel();
					return;
				}
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowLeggings.Name")));
				wool.setItemMeta(wm);
				inv.setItem(25,wool);
			}
		}.runTaskTimer(pl,0,15);
		
		inv.setItem(26, clearl);
		// Row four: boots at 27 to 30, filler at 31 to 33, rainbow boots at 34, clear at 35.
		inv.setItem(27, leatherb);
		inv.setItem(28, goldb);
		inv.setItem(29, ironb);
		inv.setItem(30, diamondb);
		inv.setItem(31, nothing);
		inv.setItem(32, nothing);
		inv.setItem(33, nothing);
		
		new BukkitRunnable(){
			// Boots task: it ends once no one is viewing and otherwise refreshes slot 34 each
			// period.
			public void run() 
			{
				// the menu was closed: this task ends with it
				if (inv.getViewers().isEmpty()) {
					cancel();
					return;
				}
				ItemStack wool=new ItemStack(Material.WOOL,1, (short) r.nextInt(15));
				ItemMeta wm=wool.getItemMeta();
				wm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Gear.RainbowBoots.Name")));
				wool.setItemMeta(wm);
				inv.setItem(34,wool);
			}
		}.runTaskTimer(pl,0,15);
		
		// Clear boots closes the fourth row at its last column.
		inv.setItem(35, clearb);
		
		// The fifth row holds the same back arrow at 36 to 39, so any of those four slots shows
		// the same item, and filler panes at 40 to 44.
		inv.setItem(36, back);
		inv.setItem(37, back);
		inv.setItem(38, back);
		inv.setItem(39, back);
		inv.setItem(40, nothing);
		inv.setItem(41, nothing);
		inv.setItem(42, nothing);
		inv.setItem(43, nothing);
		inv.setItem(44, nothing);
		
		// Each call to Gear makes a new inventory with four new tasks; the tasks of an earlier
		// gear menu are tied to their own inventory and end once that one has no viewers.
		p.openInventory(inv);
	}
	
	public void Servers(Player p){
		// The size is Inventories.ServerSelector.Rows times nine, so Rows 3 gives 27 slots
		// numbered 0 to 26; multiplying rows by nine keeps the size a whole number of rows.
		Inventory inv=Bukkit.createInventory(null, pl.getConfig().getInt("Inventories.ServerSelector.Rows")*9, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.ServerSelector.Name")));
		
		// The ServerSelector section must exist in the config; each of its direct subsections
		// describes one server icon.
		ConfigurationSection Servers=pl.getConfig().getConfigurationSection("ServerSelector");
		
		// getKeys(false) lists only the direct children of ServerSelector, so each key is one
		// server entry and deeper keys such as Name or Lore are not listed here.
		for(String key:Servers.getKeys(false)){
			
			Servers.get(key);
			// Each server subsection supplies Name, Material, Slot and Lore.
			ConfigurationSection server=Servers.getConfigurationSection(key);
			String name=ChatColor.translateAlternateColorCodes('&', server.getString("Name"));
			// matchMaterial finds the material by name, ignoring letter case, so "compass" gives
			// Material.COMPASS; a name it cannot match gives null.
			Material material=Material.matchMaterial(server.getString("Material"));
			ItemStack item=new ItemStack(material);
			ItemMeta itemm=item.getItemMeta();
			
			// Slot counts from 1 in the config; with Rows 3, valid values are 1 to 27.
			int slot=server.getInt("Slot");
			
			ArrayList<String> lore=new ArrayList<>();
			// Server lore is only coloured; no permission test and no placeholder replacement is
			// done in this menu.
			for(String lines:server.getStringList("Lore"))
			{
				lore.add(ChatColor.translateAlternateColorCodes('&', lines));
			}
			itemm.setLore(lore);
			
			itemm.setDisplayName(name);
			item.setItemMeta(itemm);
			// The index is Slot minus one, so Slot 5 lands at index 4. If two servers share a
			// slot, the entry reached later in the key loop replaces the earlier one.
			inv.setItem(slot-1, item);
		}
		// The selector opens once every configured server is placed.
		p.openInventory(inv);
	}
	
	public void Settings(Player p){
		// Forty-five slots, five rows of nine; only the second and third rows are used.
		Inventory inv=Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Settings.Name")));
		
		// Three label icons sit in row two at 11, 13 and 15, and each toggle sits nine slots
		// lower, directly beneath its label, at 20, 22 and 24.
		ItemStack speed=new ItemStack(Material.SUGAR);
		ItemStack jump=new ItemStack(Material.LEATHER_BOOTS);
		ItemStack stack=new ItemStack(Material.FIREBALL);
		
		ItemMeta sm=speed.getItemMeta();
		ItemMeta jm=jump.getItemMeta();
		ItemMeta stm=stack.getItemMeta();
		
		// Label names come from the Settings2 section; the labels carry no lore.
		sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Speed.Name")));
		jm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Jump.Name")));
		stm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Settings2.Stacker.Name")));
		speed.setItemMeta(sm);
		jump.setItemMeta(jm);
		stack.setItemMeta(stm);
		
		// The speed toggle shows enabled when the player is in the plugin's speed collection.
		// Enabled uses an ink sack with damage value 10 and the Settings2.Speed.Enabled name and
		// lore; disabled uses damage value 8 and the Disabled texts.
		if(pl.speed.contains(p))
		{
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
			
		// The jump toggle follows the same rule with the plugin's jump collection, the
		// Settings2.Jump texts and slot 24, under the boots label at 15.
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
		
		// The stacker toggle shows enabled when the FileManager's stacker data contains the key
		// "Players.<player name>", so Steve is checked under "Players.Steve"; its icon goes to 22,
		// under the fireball label at 13.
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
		
		
		
		// Labels are placed after the toggles; their slots do not overlap, so the order of these
		// steps does not matter.
		inv.setItem(11, speed);
		inv.setItem(13, stack);
		inv.setItem(15, jump);
		
		// The settings menu opens with all six icons in place.
		p.openInventory(inv);
	}
}
