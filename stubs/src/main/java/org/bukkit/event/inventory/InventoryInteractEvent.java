// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {
    private boolean cancelled;

    public InventoryInteractEvent(InventoryView transaction) { super(transaction); }
    public HumanEntity getWhoClicked() { return getView().getPlayer(); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean toCancel) { cancelled = toCancel; }
}
