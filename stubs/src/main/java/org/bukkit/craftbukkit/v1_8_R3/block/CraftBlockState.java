// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** A block's type and data captured at one moment. */
public class CraftBlockState implements BlockState {
    private final Block block;
    private Material type;
    private final byte data;

    public CraftBlockState(Block block) { this.block = block; this.type = block.getType(); this.data = block.getData(); }

    public boolean update(boolean force) {
        if (!force && block.getType() != type) return false;
        block.setType(type);
        block.setData(data);
        return true;
    }
}
