// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, has no getters for the placed, against or replaced block or the item, and no
 * setBuild.
 */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    protected boolean cancel, canBuild;
    protected Block placedAgainst;
    protected BlockState replacedBlockState;
    protected ItemStack itemInHand;
    protected Player player;

    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild) {
        super(placedBlock);
        this.placedAgainst = placedAgainst; this.itemInHand = itemInHand; this.player = thePlayer;
        this.replacedBlockState = replacedBlockState; this.canBuild = canBuild;
    }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public Player getPlayer() { return player; }
    public boolean canBuild() { return canBuild; }
}
