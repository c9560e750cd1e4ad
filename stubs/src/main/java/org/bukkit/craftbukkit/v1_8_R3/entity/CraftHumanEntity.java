// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftPlayerInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A human: own inventory, the open window, the item on the cursor, game mode. */
public class CraftHumanEntity extends CraftLivingEntity implements HumanEntity {
    protected final String name;
    protected final CraftPlayerInventory inventory = new CraftPlayerInventory(this);
    protected final CraftInventory enderChest = new CraftInventory(this, 27, "container.enderchest", InventoryType.ENDER_CHEST);
    protected final CraftInventoryView ownView = new CraftInventoryView(this, new CraftInventory(this, 5, "container.crafting", InventoryType.CRAFTING));
    protected InventoryView openView;
    protected ItemStack cursor;
    protected GameMode mode = GameMode.SURVIVAL;

    public CraftHumanEntity(CraftWorld world, String name, Location loc) {
        super(world, EntityType.PLAYER, loc);
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public double height() { return 1.8; }
    /**
     * Fixed at the standing value; in CraftBukkit a sneaking human's eye height drops to 1.54.
     */
    @Override public double getEyeHeight() { return 1.62; }
    public PlayerInventory getInventory() { return inventory; }
    /** The open window, or the player's own inventory view when none is open. */
    public InventoryView getOpenInventory() { return openView != null ? openView : ownView; }
    /** Whether a window other than the player's own inventory is open. */
    public boolean hasWindowOpen() { return openView != null; }
    public InventoryView openInventory(Inventory inv) {
        if (inv == null) return null;
        return openView(new CraftInventoryView(this, inv)) ? openView : null;
    }
    private boolean openView(InventoryView view) {
        if (openView != null) closeInventory();
        InventoryOpenEvent ev = new InventoryOpenEvent(view);
        call(ev);
        if (ev.isCancelled()) return false;
        openView = view;
        if (view.getTopInventory() instanceof CraftInventory) ((CraftInventory) view.getTopInventory()).addViewer(this);
        return true;
    }
    public void closeInventory() {
        InventoryView v = openView;
        if (v == null) { returnCursor(); return; }
        call(new InventoryCloseEvent(v));
        if (openView == v) openView = null;
        if (v.getTopInventory() instanceof CraftInventory) ((CraftInventory) v.getTopInventory()).removeViewer(this);
        returnCursor();
    }
    /** The cursor item goes back into the inventory (dropped if it does not fit). */
    protected void returnCursor() {
        if (cursor == null) return;
        ItemStack c = cursor;
        cursor = null;
        for (ItemStack left : inventory.addItem(c).values()) world.dropItemNaturally(getLocation(), left);
    }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item == null || item.getType() == org.bukkit.Material.AIR ? null : item; }
    public GameMode getGameMode() { return mode; }
    public void setGameMode(GameMode mode) { if (mode == null) throw new IllegalArgumentException("Mode cannot be null"); this.mode = mode; }
}
