// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A horse's saddle (slot 0) and armour (slot 1). */
public class CraftHorseInventory extends CraftInventory implements HorseInventory {
    public CraftHorseInventory(InventoryHolder horse) { super(horse, 2, "Horse", InventoryType.CHEST); }

    public void setSaddle(ItemStack stack) { setItem(0, stack); }
}
