// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/** An open window: the top inventory over the player's own (bottom) one; raw slots count the top first. */
public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();

    public void setItem(int slot, ItemStack item) {
        if (slot == OUTSIDE) return;
        if (slot < getTopInventory().getSize()) getTopInventory().setItem(convertSlot(slot), item);
        else getBottomInventory().setItem(convertSlot(slot), item);
    }
    public ItemStack getItem(int slot) {
        if (slot == OUTSIDE) return null;
        if (slot < getTopInventory().getSize()) return getTopInventory().getItem(convertSlot(slot));
        return getBottomInventory().getItem(convertSlot(slot));
    }
    /** Raw slot to the slot in its own inventory (bottom: in the own view the armour 39-36 first, then main rows 9-35, then the hotbar 0-8). */
    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) return rawSlot;
        int s = rawSlot - top;
        if (getTopInventory().getType() == InventoryType.CRAFTING) {
            if (s < 4) return 39 - s;
            s -= 4;
        }
        return s < 27 ? s + 9 : s - 27;
    }
    public final String getTitle() { return getTopInventory().getTitle(); }
}
