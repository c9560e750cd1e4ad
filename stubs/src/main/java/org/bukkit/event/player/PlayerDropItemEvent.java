// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
    private final Item drop;
    private boolean cancel = false;

    public PlayerDropItemEvent(Player player, Item drop) { super(player); this.drop = drop; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
