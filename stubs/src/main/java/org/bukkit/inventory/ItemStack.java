// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.inventory;

import java.util.Map;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemMeta;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** A stack: type, amount, durability (data) and meta (name, lore, enchantments, flags...). */
public class ItemStack implements Cloneable {
    /**
     * Unlike Bukkit, no setType or setDurability exists, so type and durability stay as
     * constructed.
     */
    private Material type = Material.AIR;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type; this.amount = amount; this.durability = damage;
    }
    public ItemStack(ItemStack stack) throws IllegalArgumentException {
        if (stack == null) throw new IllegalArgumentException("Cannot copy null stack");
        this.type = stack.type; this.amount = stack.amount; this.durability = stack.durability;
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** A copy of this stack's meta (a new empty one when it has none); null for air. */
    public ItemMeta getItemMeta() { return meta == null ? CraftItemMeta.forType(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null && !((CraftItemMeta) meta).isEmpty(); }
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) { meta = null; return true; }
        ItemMeta m = CraftItemMeta.asMetaFor(itemMeta, type);
        if (m == null) return false;
        meta = m == itemMeta ? itemMeta.clone() : m;
        return true;
    }

    public boolean containsEnchantment(Enchantment ench) { return meta != null && meta.hasEnchant(ench); }
    public Map<Enchantment, Integer> getEnchantments() { return getItemMeta() == null ? java.util.Collections.<Enchantment, Integer>emptyMap() : getItemMeta().getEnchants(); }
    public void addEnchantment(Enchantment ench, int level) {
        if (ench == null) throw new IllegalArgumentException("Enchantment cannot be null");
        if (level < ench.getStartLevel() || level > ench.getMaxLevel())
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        if (!ench.canEnchantItem(this)) throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
        addUnsafeEnchantment(ench, level);
    }
    public void addUnsafeEnchantment(Enchantment ench, int level) {
        ItemMeta m = getItemMeta();
        if (m == null) return;
        m.addEnchant(ench, level, true);
        meta = m;
    }

    /** Same type, durability and meta; the amount is not compared. */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) return false;
        if (stack == this) return true;
        if (stack.type != type || stack.durability != durability || stack.hasItemMeta() != hasItemMeta()) return false;
        return !hasItemMeta() || meta.equals(stack.meta);
    }
    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ItemStack)) return false;
        ItemStack s = (ItemStack) obj;
        return s.amount == amount && isSimilar(s);
    }
    /**
     * Values differ from Bukkit's hashCode, which combines the fields with its own formula.
     */
    @Override public int hashCode() { return java.util.Objects.hash(type, amount, durability, hasItemMeta() ? meta : null); }
    @Override public ItemStack clone() { return new ItemStack(this); }
    @Override public String toString() {
        // Adds data= and the durability when nonzero, which Bukkit's toString leaves out.
        return "ItemStack{" + type.name() + " x " + amount + (durability != 0 ? ", data=" + durability : "") + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
