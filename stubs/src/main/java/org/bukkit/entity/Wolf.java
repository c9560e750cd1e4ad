// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Animals, Tameable {
    boolean isAngry();
    void setAngry(boolean angry);
    boolean isSitting();
    void setSitting(boolean sitting);
    DyeColor getCollarColor();
    void setCollarColor(DyeColor color);
}
