// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** A block's type and data captured at one moment. */
public class CraftBlockState implements BlockState {
    private final Block block;
    private Material type;
    private final byte data;

    public CraftBlockState(Block block) { this.block = block; this.type = block.getType(); this.data = block.getData(); }

    public Block getBlock() { return block; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public byte getRawData() { return data; }
    public World getWorld() { return block.getWorld(); }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }
    public Location getLocation() { return block.getLocation(); }
    public boolean update() { return update(false); }
    public boolean update(boolean force) {
        if (!force && block.getType() != type) return false;
        block.setType(type);
        block.setData(data);
        return true;
    }
}
