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

public class InventoryBuilder {
    FileManager fm = FileManager.getInstance();

    CreditsManager cm = new CreditsManager();

    private final Main pl;

    public InventoryBuilder(Plugin pl) {
        this.pl = (Main) pl;
    }

    // Opens the profile menu for a player, showing their credits, rank and a back item.
    public void Profile(Player p) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Profile.Name")));
        ItemStack credits = new ItemStack(Material.EMERALD);
        ItemStack rank = new ItemStack(Material.NAME_TAG);
        ItemStack back = new ItemStack(Material.ARROW);

        ItemMeta creditsm = credits.getItemMeta();
        ItemMeta rankm = rank.getItemMeta();
        ItemMeta backm = back.getItemMeta();

        ArrayList<String> backl = new ArrayList<>();

        // replaceAll treats the replacement as regex replacement text, so a '$' or '\' in the
        // inserted value is not copied literally.
        creditsm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Credits.Name").replaceAll("%credits%", String.valueOf(cm.getBalance(p)))));

        // The plugin's own group store takes precedence over Vault; there, the group is looked up
        // by player name under "<name>.Group".
        if(pl.getConfig().getBoolean("Settings.PermissionsManager")){
            rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", this.fm.getPlayers().getString(p.getName() + ".Group"))));
        } else {
            if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
                rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", pl.perms.getPrimaryGroup(p))));
            } else {
                rankm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Rank.Name").replaceAll("%rank%", "Please enable PermissionsManager or install Vault")));
            }
        }

        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Profile.Back.Name")));

        for(String lines : pl.getConfig().getStringList("Morphs.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }
        backm.setLore(backl);

        // Edits to an ItemMeta only take effect once it is set back on its item.
        credits.setItemMeta(creditsm);
        rank.setItemMeta(rankm);
        back.setItemMeta(backm);

        // In this 27-slot, three-row grid, slots 12 and 14 sit either side of the middle-row
        // centre (13), and slot 18 is the bottom-left corner.
        inv.setItem(12, credits);
        inv.setItem(14, rank);
        inv.setItem(18, back);

        p.openInventory(inv);
    }



}
