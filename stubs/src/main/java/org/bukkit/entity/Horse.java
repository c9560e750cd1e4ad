// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;

public interface Horse extends Animals, Vehicle, InventoryHolder, Tameable {
    void setVariant(Variant variant);
    void setColor(Color color);
    void setJumpStrength(double strength);
    HorseInventory getInventory();

    enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }
    enum Color { WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN }
    enum Style { NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS }
}
