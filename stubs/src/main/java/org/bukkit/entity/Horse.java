// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.InventoryHolder;

public interface Horse extends Animals, Vehicle, InventoryHolder, Tameable {
    Variant getVariant();
    void setVariant(Variant variant);
    Color getColor();
    void setColor(Color color);
    Style getStyle();
    void setStyle(Style style);
    boolean isCarryingChest();
    void setCarryingChest(boolean chest);
    int getDomestication();
    void setDomestication(int level);
    int getMaxDomestication();
    void setMaxDomestication(int level);
    double getJumpStrength();
    void setJumpStrength(double strength);
    HorseInventory getInventory();

    enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }
    enum Color { WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN }
    enum Style { NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS }
}
