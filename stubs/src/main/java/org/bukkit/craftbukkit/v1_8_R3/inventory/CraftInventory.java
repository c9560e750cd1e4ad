// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** A plain inventory: slots of stacks, a title, a holder, and the players viewing it. */
public class CraftInventory implements Inventory {
    protected final InventoryHolder holder;
    protected final String title;
    protected final InventoryType type;
    protected ItemStack[] items;
    protected final List<HumanEntity> viewers = new ArrayList<HumanEntity>();
    protected int maxStack = 64;

    /** A custom chest inventory as Server.createInventory makes it. */
    public CraftInventory(InventoryHolder holder, int size, String title) {
        // Size is not checked to be a multiple of nine, whereas Server.createInventory rejects
        // chest sizes that are not.
        this(holder, size, title, InventoryType.CHEST);
        if (title == null) throw new IllegalArgumentException("Title cannot be null");
        if (title.length() > 32) throw new IllegalArgumentException("Title must be shorter than 32 characters");
    }
    public CraftInventory(InventoryHolder holder, int size, String title, InventoryType type) {
        this.holder = holder; this.title = title; this.type = type; this.items = new ItemStack[size];
    }

    static ItemStack stored(ItemStack s) { return s == null || s.getType() == Material.AIR ? null : s; }

    public int getSize() { return items.length; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public List<HumanEntity> getViewers() { return new ArrayList<HumanEntity>(viewers); }
    /** Server side: a player opened/closed a view of this inventory. */
    public void addViewer(HumanEntity h) { if (!viewers.contains(h)) viewers.add(h); }
    public void removeViewer(HumanEntity h) { viewers.remove(h); }

    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = stored(item); }
    public ItemStack[] getContents() { return Arrays.copyOf(items, items.length); }
    public void setContents(ItemStack[] newItems) {
        if (newItems.length > items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + items.length + " or less");
        for (int i = 0; i < items.length; i++) setItem(i, i < newItems.length ? newItems[i] : null);
    }
    /** The slots addItem/first/contains look at (the main slots). */
    protected int storageSize() { return items.length; }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            ItemStack item = add[i];
            if (item == null) throw new IllegalArgumentException("Item cannot be null");
            int amount = item.getAmount();
            int max = Math.min(maxStack, item.getMaxStackSize());
            for (int s = 0; s < storageSize() && amount > 0; s++) {
                ItemStack cur = getItem(s);
                if (cur != null && cur.isSimilar(item) && cur.getAmount() < max) {
                    int n = Math.min(max - cur.getAmount(), amount);
                    cur.setAmount(cur.getAmount() + n);
                    amount -= n;
                }
            }
            for (int s = 0; s < storageSize() && amount > 0; s++) {
                if (getItem(s) == null) {
                    ItemStack put = item.clone();
                    put.setAmount(Math.min(max, amount));
                    amount -= put.getAmount();
                    setItem(s, put);
                }
            }
            if (amount > 0) { ItemStack l = item.clone(); l.setAmount(amount); left.put(i, l); }
        }
        return left;
    }

    public int first(Material material) {
        for (int s = 0; s < storageSize(); s++) if (getItem(s) != null && getItem(s).getType() == material) return s;
        return -1;
    }
    public void clear() { for (int s = 0; s < items.length; s++) setItem(s, null); }

    public ListIterator<ItemStack> iterator() { return iterator(0); }
    public ListIterator<ItemStack> iterator(int index) {
        List<ItemStack> l = new ArrayList<ItemStack>();
        for (int s = 0; s < getSize(); s++) l.add(getItem(s));
        // A negative index counts back from the size here, so -1 starts before the last slot; the
        // server adds size + 1, so with -1 previous() returns the last slot.
        return l.listIterator(index < 0 ? l.size() + index : index);
    }
    @Override public String toString() { return "CraftInventory{" + title + "}"; }
}
