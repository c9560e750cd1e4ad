package evdavia.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import evdavia.Main;

/**
 * Builds menus whose item names, lore and titles all come from the plugin config reached through
 * pl.
 */
public class InventoryBuilder {

    private final Main pl;
        /**
         * Builds the bow-particle menu for one player and opens it. Each effect item's lore
         * reflects whether this player holds that effect's permission, so the menu is built fresh
         * on every call and not shared between players.
         */
        public void BowParticles(Player p) {
        // 27 slots gives a three-row chest. The title comes from Inventories.BowParticles.Name,
        // with '&' color codes translated.
        Inventory i = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.BowParticles.Name")));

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

        // Every effect reads its display name from BowParticles.<Effect>.Name, with the same '&'
        // color translation as the title.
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
            // The permission is per effect, "Hub.BowParticles." followed by the effect name. It is
            // checked again for every lore line, though the answer is the same each time. A
            // missing Lore key yields an empty list, so the item then shows no lore.
            if (p.hasPermission("Hub.BowParticles.Crit")) {
                // replaceAll reads its first argument as a regular expression and its second as a
                // replacement pattern, so a '$' or '\' in the HaveAccess or NoAccess text is taken
                // as a group reference or escape rather than copied as is. The access text is
                // colored before it is spliced in, and the outer call then colors the lore line's
                // own '&' codes, so both the template and the inserted text end up colored.
                Critl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Critl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Flame.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Flame")) {
                Flamel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Flamel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Ender.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Ender")) {
                Enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Enderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.EnchantmentTable.Lore")) {
            if (p.hasPermission("Hub.BowParticles.EnchantmentTable")) {
                EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                EnchantmentTablel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Love.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Love")) {
                Lovel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Lovel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.HappyVillager.Lore")) {
            if (p.hasPermission("Hub.BowParticles.HappyVillager")) {
                HappyVillagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                HappyVillagerl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Cloud.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Cloud")) {
                Cloudl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Cloudl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Lava.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Lava")) {
                Laval.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Laval.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Portal.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Portal")) {
                Portall.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Portall.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        for(String lines : pl.getConfig().getStringList("BowParticles.Smoke.Lore")) {
            if (p.hasPermission("Hub.BowParticles.Smoke")) {
                Smokel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.HaveAccess")))));
            } else {
                Smokel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("BowParticles.NoAccess")))));
            }
        }
        // Back and Clear check no permission and do no %access% substitution, so that placeholder
        // would show as literal text in their lore.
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

        // Name and lore must be set on each meta before this write-back, which is what puts them
        // on the stacks placed below.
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

        // The 27 slots are three rows of nine, numbered 0 to 26. Slot 4 is the middle of the top
        // row, 9 to 17 fill the whole middle row, 18 is the bottom-left corner and 22 the bottom
        // middle. Any new slot must stay below 27.
        i.setItem(4, Smoke);
        i.setItem(9, Lava);
        i.setItem(10, Cloud);
        i.setItem(11, Crit);
        i.setItem(12, Ender);
        i.setItem(13, EnchantmentTable);
        i.setItem(14, Love);
        i.setItem(15, Flame);
        i.setItem(16, HappyVillager);
        i.setItem(17, Portal);
        i.setItem(18, Back);
        i.setItem(22, Clear);
        p.openInventory(i);
    }
}
