// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * Declares only part of Bukkit's Inventory; contains, remove and getName, among others, are
 * absent.
 */
public interface Inventory extends Iterable<ItemStack> {
    int getSize();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    HashMap<Integer, ItemStack> addItem(ItemStack... items) throws IllegalArgumentException;
    ItemStack[] getContents();
    void setContents(ItemStack[] items) throws IllegalArgumentException;
    int first(Material material) throws IllegalArgumentException;
    void clear();
    String getTitle();
    InventoryType getType();
    List<HumanEntity> getViewers();
    ListIterator<ItemStack> iterator();
    ListIterator<ItemStack> iterator(int index);
}
