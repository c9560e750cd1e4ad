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
 * Builds the hub's mount and pet menus for one player from the plugin config. Names and lore lines
 * use '&' colour codes, and lore shows per item whether the player holds its permission.
 */
public class InventoryBuilder {

    private final Main pl;

    // ==================== MOUNT GUI ====================

    public void Mounts(Player p){
        // Builds a new three-row menu (27 slots) on every call, so config edits and permission
        // changes show the next time it opens. getString gives null for a missing key and the
        // colour translation does not take null, so every Name key read here must be in the
        // config.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Mounts.Name")));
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


        adram.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Adranus.Name")));
        posm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Poseidon.Name")));
        apom.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Apollo.Name")));
        erem.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Erebos.Name")));
        hecm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Hecate.Name")));
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.Back.Name")));


        // Each mount's lore swaps %access% for the HaveAccess or NoAccess text, depending on
        // whether the player has that mount's permission. Lines without the placeholder pass
        // through with only colour codes translated. A missing Lore key gives an empty list, and
        // the item then shows no lore.
        for (String lines : pl.getConfig().getStringList("Mounts.GlacialSteed.Lore")){
            if(p.hasPermission("Hub.Mounts.GlacialSteed")){
                // replaceAll reads its second argument as a regex replacement, so a '$' or '\' in
                // the HaveAccess or NoAccess text is taken as a group reference or escape, not
                // printed as is. The access text is colour-translated before it is inserted, and
                // the whole line is translated once more after.
                glacl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                glacl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Infernal.Lore")){
            if(p.hasPermission("Hub.Mounts.Infernal")){
                inferl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                inferl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Adranus.Lore")){
            if(p.hasPermission("Hub.Mounts.Adranus")){
                adral.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                adral.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Poseidon.Lore")){
            if(p.hasPermission("Hub.Mounts.Poseidon")){
                posl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                posl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Apollo.Lore")){
            if(p.hasPermission("Hub.Mounts.Apollo")){
                apol.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                apol.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Erebos.Lore")){
            if(p.hasPermission("Hub.Mounts.Erebos")){
                erel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                erel.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Mounts.Hecate.Lore")){
            if(p.hasPermission("Hub.Mounts.Hecate")){
                hecl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.HaveAccess")))));
            }else{
                hecl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Mounts.NoAccess")))));
            }
        }
        // Back lore gets colour codes only; a %access% here would show literally.
        for (String lines : pl.getConfig().getStringList("Mounts.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        adram.setLore(adral);
        posm.setLore(posl);
        apom.setLore(apol);
        erem.setLore(erel);
        hecm.setLore(hecl);
        backm.setLore(backl);

        // The meta is only applied here, so every name and lore change must come before these
        // calls.
        adra.setItemMeta(adram);
        pos.setItemMeta(posm);
        apo.setItemMeta(apom);
        ere.setItemMeta(erem);
        hec.setItemMeta(hecm);
        back.setItemMeta(backm);

        // In a 27-slot menu, slots 9 to 17 are the middle row. The five mounts sit on 9, 11, 13,
        // 15 and 17, one empty slot apart, and 18 is the first slot of the bottom row.
        inv.setItem(9, ere);
        inv.setItem(11, hec);
        inv.setItem(13, adra);
        inv.setItem(15, pos);
        inv.setItem(17, apo);
        inv.setItem(18, back);

        // The menu has no holder (null above), so its title from Inventories.Mounts.Name is its
        // only mark of which menu this is.
        p.openInventory(inv);
    }

    // ==================== PET GUI ====================

    public void Pets(Player p){

        // Same per-call rebuild and null-key rule as the mount menu, here for eleven pets plus a
        // back item and a barrier item.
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



        // Same placeholder rule as the mounts: each pet's permission picks which access text
        // replaces %access% in every lore line.
        for (String lines : pl.getConfig().getStringList("Pets.Pig.Lore")){
            if(p.hasPermission("Hub.Pets.Pig")){
                // Pets read their own Pets.HaveAccess and Pets.NoAccess texts, separate from the
                // mount ones, so the two menus can word access differently.
                pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                pigl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Cow.Lore")){
            if(p.hasPermission("Hub.Pets.Cow")){
                cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                cowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Chicken.Lore")){
            if(p.hasPermission("Hub.Pets.Chicken")){
                chickenl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                chickenl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Dog.Lore")){
            if(p.hasPermission("Hub.Pets.Dog")){
                dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                dogl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Cat.Lore")){
            if(p.hasPermission("Hub.Pets.Cat")){
                catl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                catl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.IronGolem.Lore")){
            if(p.hasPermission("Hub.Pets.Irongolem")){
                irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                irongl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Sheep.Lore")){
            if(p.hasPermission("Hub.Pets.Sheep")){
                sheepl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                sheepl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.MushroomCow.Lore")){
            if(p.hasPermission("Hub.Pets.MushroomCow")){
                mcowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                mcowl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Zombie.Lore")){
            if(p.hasPermission("Hub.Pets.Zombie")){
                zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                zombl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Villager.Lore")){
            if(p.hasPermission("Hub.Pets.Villager")){
                villl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                villl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }
        for (String lines : pl.getConfig().getStringList("Pets.Spider.Lore")){
            if(p.hasPermission("Hub.Pets.Spider")){
                spiderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.HaveAccess")))));
            }else{
                spiderl.add(ChatColor.translateAlternateColorCodes('&', lines.replaceAll("%access%", ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Pets.NoAccess")))));
            }
        }

        for (String lines : pl.getConfig().getStringList("Pets.Back.Lore")){
            backl.add(ChatColor.translateAlternateColorCodes('&', lines));
        }

        // The barrier takes its lore from the Pets.Remove section but its name from Pets.Clear, so
        // the config needs both sections to fill this item.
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



        // Each stack gets back its own meta with the name and lore set above. Add any new pet item
        // both here and in the slot list below, or it stays blank or never shows.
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

        // Slots 3 and 5 sit either side of the top-row centre (4), and the eleven pets from 9 to
        // 17 fill the whole middle row. Back takes 18, bottom-left, and the barrier takes 22, the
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

        // Opened only after all slots are set, so the player never sees a half-filled menu.
        p.openInventory(inv);
    }
}
