package evdavia.utils;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import evdavia.Main;

/**
 * Builds menu inventories from the plugin configuration and opens them for a player. Every call
 * reads the config again and creates a new inventory, so edits to names, lore and slots show up
 * the next time a menu is opened.
 */
public class InventoryBuilder {


    private final Main pl;



    /**
     * Opens the cosmetics menu. Names, lore, materials, slots and on/off switches come from the
     * Cosmetics section, except the profile head and PvP sword, whose materials are fixed.
     * Inventory titles and item text accept '&' colour codes.
     */
    public void Cosmetics(Player p){
        // 27 slots is three rows of nine. The title is read from Inventories.Cosmetics.Name.
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Inventories.Cosmetics.Name")));
        // matchMaterial returns null for a name it does not recognise, so every
        // Cosmetics.*.Material key must name a valid material.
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
        ItemStack NormalParticles = new ItemStack(pmaterial);
        ItemStack gear = new ItemStack(gearmaterial);
        ItemStack BowParticles = new ItemStack(bpmaterial);
        ItemStack crate = new ItemStack(cmaterial);
        ItemStack morph = new ItemStack(momaterial);
        // Durability 3 selects the player-head variant. The SkullMeta cast below relies on this
        // item being a skull.
        ItemStack profile = new ItemStack(Material.SKULL_ITEM,1,(short) 3);
        ItemStack pvp = new ItemStack(Material.GOLD_SWORD);
        ItemMeta mm = mounts.getItemMeta();
        ItemMeta pem = pets.getItemMeta();
        ItemMeta hm = hats.getItemMeta();
        ItemMeta gadm = gadgets.getItemMeta();
        ItemMeta pm = NormalParticles.getItemMeta();
        ItemMeta gearm = gear.getItemMeta();
        ItemMeta bpm = BowParticles.getItemMeta();
        ItemMeta cm = crate.getItemMeta();
        ItemMeta mom = morph.getItemMeta();
        SkullMeta profilem = (SkullMeta) profile.getItemMeta();
        ItemMeta pvpm = pvp.getItemMeta();


        // Setting the owner to the viewer makes the profile item show that player's own head.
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



        // getStringList yields an empty list for a missing key, and the item then gets no lore
        // lines.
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
            // %cost% is replaced with Mysterious.Cost before colour codes are translated. getInt
            // gives 0 when that key is absent.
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


        // Each lore list is attached only after all of its lines are built.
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


        // Edits to a meta object reach its stack only through setItemMeta. Without these calls the
        // menu shows plain, unnamed items.
        mounts.setItemMeta(mm);
        pets.setItemMeta(pem);
        hats.setItemMeta(hm);
        gadgets.setItemMeta(gadm);
        NormalParticles.setItemMeta(pm);
        gear.setItemMeta(gearm);
        BowParticles.setItemMeta(bpm);
        crate.setItemMeta(cm);
        morph.setItemMeta(mom);
        profile.setItemMeta(profilem);
        pvp.setItemMeta(pvpm);


        // A disabled entry still has its item built but leaves its slot empty.
        if(pl.getConfig().getBoolean("Cosmetics.Pets.Enabled")) {
            // Config slots are 1-based, so a Slot of 1 becomes index 0 and 27 becomes 26. Only 1
            // to 27 fit this 27-slot inventory. If two enabled entries share a slot, the later
            // setItem wins, so PvP overrides anything placed before it.
            inv.setItem(pl.getConfig().getInt("Cosmetics.Pets.Slot") - 1, pets);
        }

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
            inv.setItem(pl.getConfig().getInt("Cosmetics.Particles.Slot") - 1, NormalParticles);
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

        if(pl.getConfig().getBoolean("Cosmetics.Profile.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.Profile.Slot") - 1, profile);
        }

        if(pl.getConfig().getBoolean("Cosmetics.PvP.Enabled")) {
            inv.setItem(pl.getConfig().getInt("Cosmetics.PvP.Slot") - 1, pvp);
        }

        // Opened only after every enabled slot is filled, so the player never sees a partly built
        // menu.
        p.openInventory(inv);

    }


    /**
     * Opens the gadgets menu for one player. Each gadget's lore states whether that player holds
     * the matching Hub.Gadgets permission.
     */
    public void Gadgets(Player p){
        // The same 27-slot, three-row layout as Cosmetics, titled from Inventories.Gadgets.Name.
        Inventory inv = Bukkit.createInventory(null,27,ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Inventories.Gadgets.Name")));
        ItemStack back = new ItemStack(Material.ARROW);
        ItemMeta backm = back.getItemMeta();
        ArrayList<String> BackLore = new ArrayList<>();

        // The back arrow has no permission check, and its lore is used exactly as configured.
        backm.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.Back.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.Back.Lore")) {
            BackLore.add(ChatColor.translateAlternateColorCodes('&',lore));
        }

        backm.setLore(BackLore);

        back.setItemMeta(backm);


        ItemStack I = new ItemStack(Material.GOLD_HOE);
        ItemMeta Im = I.getItemMeta();
        ArrayList<String> Lore = new ArrayList<>();

        Im.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.SnowballGun.Name")));

        // %access% is resolved per lore line. A line without the token is kept as written. A
        // gadget whose lore never uses it shows no access status.
        for (String lore: pl.getConfig().getStringList("Gadgets.SnowballGun.Lore")) {


            // The permission only changes the %access% text. Every gadget is placed in the menu
            // whether or not the player holds its node.
            if(p.hasPermission("Hub.Gadgets.SnowballGun"))
            Lore.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
            Lore.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im.setLore(Lore);

        I.setItemMeta(Im);

        ItemStack I2 = new ItemStack(Material.IRON_HOE);
        ItemMeta Im2 = I.getItemMeta();
        ArrayList<String> Lore2 = new ArrayList<>();

        Im2.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.BatGun.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.BatGun.Lore")) {


            if(p.hasPermission("Hub.Gadgets.BatGun"))
                Lore2.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore2.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im2.setLore(Lore2);

        I2.setItemMeta(Im2);

        ItemStack I3 = new ItemStack(Material.WOOD_HOE);
        ItemMeta Im3 = I3.getItemMeta();
        ArrayList<String> Lore3 = new ArrayList<>();

        Im3.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.PaintballGun.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.PaintballGun.Lore")) {


            if(p.hasPermission("Hub.Gadgets.PaintballGun"))
                Lore3.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore3.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im3.setLore(Lore3);

        I3.setItemMeta(Im3);

        ItemStack I4 = new ItemStack(Material.TNT);
        ItemMeta Im4 = I4.getItemMeta();
        ArrayList<String> Lore4 = new ArrayList<>();

        Im4.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.TNT.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.TNT.Lore")) {


            if(p.hasPermission("Hub.Gadgets.TNT"))
                Lore4.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore4.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }


        Im4.setLore(Lore4);

        I4.setItemMeta(Im4);

        ItemStack I5 = new ItemStack(Material.FIREWORK);
        ItemMeta Im5 = I5.getItemMeta();
        ArrayList<String> Lore5 = new ArrayList<>();

        Im5.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.Firework.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.Firework.Lore")) {


            if(p.hasPermission("Hub.Gadgets.Firework"))
                Lore5.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore5.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im5.setLore(Lore5);

        I5.setItemMeta(Im5);

        ItemStack I6 = new ItemStack(Material.MELON_BLOCK);
        ItemMeta Im6 = I6.getItemMeta();
        ArrayList<String> Lore6 = new ArrayList<>();

        Im6.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.MelonLauncher.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.MelonLauncher.Lore")) {


            if(p.hasPermission("Hub.Gadgets.MelonLauncher"))
                Lore6.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore6.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im6.setLore(Lore6);

        I6.setItemMeta(Im6);

        ItemStack I7 = new ItemStack(Material.INK_SACK);
        ItemMeta Im7 = I7.getItemMeta();
        ArrayList<String> Lore7 = new ArrayList<>();

        Im7.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.KittyCannon.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.KittyCannon.Lore")) {


            if(p.hasPermission("Hub.Gadgets.KittyCannon"))
                Lore7.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore7.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im7.setLore(Lore7);

        I7.setItemMeta(Im7);

        ItemStack I8 = new ItemStack(Material.BOW);
        ItemMeta Im8 = I7.getItemMeta();
        ArrayList<String> Lore8 = new ArrayList<>();

        Im8.setDisplayName(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.ExplosiveBow.Name")));

        for (String lore: pl.getConfig().getStringList("Gadgets.ExplosiveBow.Lore")) {


            if(p.hasPermission("Hub.Gadgets.ExplosiveBow"))
                Lore8.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.HaveAccess")))));
            else
                Lore8.add(ChatColor.translateAlternateColorCodes('&',lore.replaceAll("%access%",ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Gadgets.NoAccess")))));
        }



        Im8.setLore(Lore8);

        I8.setItemMeta(Im8);



        // Unlike Cosmetics, these indices are 0-based and fixed in code. Row times nine plus
        // column: 10 is row 1, column 1, so the middle-row gadgets sit at 10 to 12 and 14 to 16
        // around the empty centre at 13.
        inv.setItem(3,I8);
        inv.setItem(5,I7);
        inv.setItem(10,I3);
        inv.setItem(11,I);
        inv.setItem(12,I2);
        inv.setItem(14,I5);
        inv.setItem(15,I6);
        inv.setItem(16,I4);
        // 18 is 2 times 9 plus 0, the first slot of the bottom row.
        inv.setItem(18,back);


        p.openInventory(inv);

    }






}
