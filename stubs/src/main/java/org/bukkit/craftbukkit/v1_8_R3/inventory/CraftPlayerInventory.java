// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The player's 36 slots (0-8 the hotbar), armour as slots 36-39 (boots, leggings, chestplate, helmet) and the held slot. */
public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public CraftPlayerInventory(HumanEntity owner) { super(owner, 36, "container.inventory", InventoryType.PLAYER); }

    @Override public ItemStack getItem(int index) { return index >= 36 ? armor[index - 36] : super.getItem(index); }
    @Override public void setItem(int index, ItemStack item) { if (index >= 36) armor[index - 36] = stored(item); else super.setItem(index, item); }
    @Override public void clear() { super.clear(); }

    public ItemStack[] getArmorContents() { return armor.clone(); }
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) armor[i] = items == null || i >= items.length ? null : stored(items[i]);
    }
    public ItemStack getHelmet() { return armor[3]; }
    public ItemStack getChestplate() { return armor[2]; }
    public ItemStack getLeggings() { return armor[1]; }
    public ItemStack getBoots() { return armor[0]; }
    public void setHelmet(ItemStack helmet) { armor[3] = stored(helmet); }
    public void setChestplate(ItemStack chestplate) { armor[2] = stored(chestplate); }
    public void setLeggings(ItemStack leggings) { armor[1] = stored(leggings); }
    public void setBoots(ItemStack boots) { armor[0] = stored(boots); }
    public ItemStack getItemInHand() { return getItem(held); }
    public void setItemInHand(ItemStack stack) { setItem(held, stack); }
    public int getHeldItemSlot() { return held; }
    public void setHeldItemSlot(int slot) {
        // The check matches CraftBukkit, but this stub only records the slot, while CraftBukkit
        // also sends the new held slot to the player's client.
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        held = slot;
    }
}
