// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A captured block: type and data at capture time; update() writes them back. */
public interface BlockState {
    Block getBlock();
    Material getType();
    void setType(Material type);
    @Deprecated byte getRawData();
    World getWorld();
    int getX();
    int getY();
    int getZ();
    Location getLocation();
    boolean update();
    boolean update(boolean force);
}
