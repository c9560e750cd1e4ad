// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Sheep extends Animals {
    boolean isSheared();
    void setSheared(boolean flag);
    DyeColor getColor();
    void setColor(DyeColor color);
}
