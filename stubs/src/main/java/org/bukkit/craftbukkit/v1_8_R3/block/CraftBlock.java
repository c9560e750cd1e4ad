// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A block position in the world; type and data are read from and written to the world. */
public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material type) { world.setType(x, y, z, type, (byte) 0); }
    public byte getData() { return world.getData(x, y, z); }
    public void setData(byte data) { world.setType(x, y, z, getType(), data); }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }
    public Block getRelative(BlockFace face) { return getRelative(face, 1); }
    public Block getRelative(BlockFace face, int d) { return getRelative(face.getModX() * d, face.getModY() * d, face.getModZ() * d); }
    /**
     * Every block gives a plain CraftBlockState in this stub, whereas the server gives
     * type-specific states, such as Sign or Chest, for those blocks.
     */
    public BlockState getState() { return new CraftBlockState(this); }
    @Override public boolean equals(Object o) {
        return o instanceof CraftBlock && ((CraftBlock) o).world == world && ((CraftBlock) o).x == x && ((CraftBlock) o).y == y && ((CraftBlock) o).z == z;
    }
    @Override public int hashCode() { return (y << 24) ^ (x << 12) ^ z; }
    @Override public String toString() { return "CraftBlock{" + x + "," + y + "," + z + "=" + getType() + "}"; }
}
