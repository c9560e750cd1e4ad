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

// Builds the menus for choosing normal and advanced particles from the plugin config
// and the player's permissions.
public class InventoryBuilder {
    private final Main pl;

    /**
     * Opens a three-row (27-slot) menu with two nether stars for the normal and advanced particle
     * menus and a back arrow. Names and lore come from the ParticleSelector config section, and
     * the menu title comes from Inventories.ParticleSelector.Name.
     */
    public void ParticleSelector(Player p){
        Inventory inv = Bukkit.createInventory(null,27,
                ChatColor.translateAlternateColorCodes('&', this.pl.getConfig()
                        .getString("Inventories.ParticleSelector.Name")));

        ItemStack np = new ItemStack(Material.NETHER_STAR);
        ItemStack ap = new ItemStack(Material.NETHER_STAR);
        ItemStack back = new ItemStack(Material.ARROW);

        // getItemMeta hands back a copy, so the name and lore set on it only take effect once
        // setItemMeta is called below.
        ItemMeta npm = np.getItemMeta();
        ItemMeta apm = ap.getItemMeta();
        ItemMeta backm = back.getItemMeta();

        ArrayList<String> npl = new ArrayList<>();
        ArrayList<String> apl = new ArrayList<>();
        ArrayList<String> backl = new ArrayList<>();

        npm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.NormalParticles.Name")));
        apm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.AdvancedParticles.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&',
                this.pl.getConfig().getString("ParticleSelector.Back.Name")));

        // A missing or empty lore list gives an item with no lore lines.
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

        // Slot index is row * 9 + column, counted from zero. Slot 12 is row 1, column 3 and slot
        // 14 is row 1, column 5, so the two stars sit either side of the middle slot 13. Slot 18
        // is the first slot of the bottom row.
        inv.setItem(12,np);
        inv.setItem(14,ap);
        inv.setItem(18,back);

        p.openInventory(inv);
    }

    /**
     * Opens the advanced particle menu for this player. Each particle's lore shows the HaveAccess
     * or NoAccess text, depending on whether the player holds Hub.AdvancedParticles.<name>.
     */
    public void AdvancedParticles(Player p){
        Inventory inv = Bukkit.createInventory(null,27,
                ChatColor.translateAlternateColorCodes('&', this.pl.getConfig().getString("Inventories.AdvancedParticles.Name")));

        ItemStack bh = new ItemStack(Material.REDSTONE);
        ItemStack c = new ItemStack(Material.SNOW);
        ItemStack h = new ItemStack(Material.REDSTONE_BLOCK);
        ItemStack ht = new ItemStack(Material.FIREBALL);
        ItemStack fs = new ItemStack(Material.LEATHER_BOOTS);
        ItemStack back = new ItemStack(Material.ARROW);
        ItemStack clear = new ItemStack(Material.BARRIER);

        ItemMeta bhm = bh.getItemMeta();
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

        // The permission is checked once per lore line, so an empty lore list means no check is
        // made and the item has no lore.
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.BloodHelix.Lore")){
            // The access text is colour-translated before it is inserted, and then the whole line
            // is translated again. Colour codes written in the lore line next to %access% are
            // therefore also converted.
            if(p.hasPermission("Hub.AdvancedParticles.BloodHelix")){
                bhl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                bhl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Cloud.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.Cloud")){
                cl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                cl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.HeartAura.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.HeartAura")){
                hl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                hl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.HumanTorch.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.HumanTorch")){
                htl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                htl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Footstep.Lore")){
            if(p.hasPermission("Hub.AdvancedParticles.Footstep")){
                fsl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.HaveAccess")))));
            }else{
                fsl.add(ChatColor.translateAlternateColorCodes('&',
                    lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&',this.pl.getConfig()
                            .getString("AdvancedParticles.NoAccess")))));
            }
        }
        // Back and Remove lore has no %access% substitution and needs no permission.
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }
        for(String lines : this.pl.getConfig().getStringList("AdvancedParticles.Remove.Lore")){
            clearl.add(ChatColor.translateAlternateColorCodes('&',lines));
        }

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

        // Top row uses slots 2, 4 and 6 (columns 2, 4, 6), and the middle row uses slots 12 and
        // 14, as in the selector. The back arrow stays at 18, matching the selector menu, and
        // Remove sits at 22, the centre of the bottom row.
        inv.setItem(2,h);
        inv.setItem(4,fs);
        inv.setItem(6,ht);
        inv.setItem(12,bh);
        inv.setItem(14,c);
        inv.setItem(18,back);
        inv.setItem(22,clear);

        p.openInventory(inv);
    }
}
