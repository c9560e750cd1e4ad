// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.inventory;

public interface HorseInventory extends Inventory {
    void setSaddle(ItemStack stack);
}
