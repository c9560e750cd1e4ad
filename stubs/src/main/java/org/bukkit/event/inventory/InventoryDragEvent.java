// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, exposes only getCursor: no drag type, added items, slots, old cursor or
 * setCursor.
 */
public class InventoryDragEvent extends InventoryInteractEvent {
    private final DragType type;
    private final Map<Integer, ItemStack> addedItems;
    private final Set<Integer> containerSlots;
    private final ItemStack oldCursor;
    private ItemStack newCursor;

    public InventoryDragEvent(InventoryView what, ItemStack newCursor, ItemStack oldCursor, boolean right, Map<Integer, ItemStack> slots) {
        super(what);
        this.type = right ? DragType.SINGLE : DragType.EVEN;
        this.newCursor = newCursor; this.oldCursor = oldCursor; this.addedItems = slots;
        Set<Integer> cs = new HashSet<Integer>();
        for (Integer raw : slots.keySet()) cs.add(what.convertSlot(raw));
        this.containerSlots = Collections.unmodifiableSet(cs);
    }
    public ItemStack getCursor() { return newCursor; }
}
