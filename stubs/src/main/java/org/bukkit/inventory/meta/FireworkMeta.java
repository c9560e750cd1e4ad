// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    List<FireworkEffect> getEffects();
    boolean hasEffects();
    int getPower();
    FireworkMeta clone();
}
