// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/** An item's meta: display name, lore, enchantments, flags, unbreakable; subclasses for skulls, leather armour, fireworks. */
public class CraftItemMeta implements ItemMeta {
    String displayName;
    List<String> lore;
    Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    boolean unbreakable;

    /** A new empty meta of the kind the material takes; null for air. */
    public static ItemMeta forType(Material type) {
        if (type == null || type == Material.AIR) return null;
        switch (type) {
            case SKULL_ITEM: return new Skull();
            case LEATHER_HELMET: case LEATHER_CHESTPLATE: case LEATHER_LEGGINGS: case LEATHER_BOOTS: return new Leather();
            case FIREWORK: return new Firework();
            // Every other material gets the plain meta here, whereas the server has its own meta
            // kinds for books, potions, banners, maps and more, so a cast to such an interface
            // fails on this meta.
            default: return new CraftItemMeta();
        }
    }

    /** The given meta if it fits the material, else its common part carried over to the material's kind. */
    public static ItemMeta asMetaFor(ItemMeta meta, Material type) {
        ItemMeta fresh = forType(type);
        if (fresh == null) return null;
        if (fresh.getClass() == meta.getClass()) return meta;
        CraftItemMeta m = (CraftItemMeta) fresh, from = (CraftItemMeta) meta;
        m.displayName = from.displayName;
        m.lore = from.lore == null ? null : new ArrayList<String>(from.lore);
        m.enchants.putAll(from.enchants);
        m.flags.addAll(from.flags);
        m.unbreakable = from.unbreakable;
        return m;
    }

    public boolean isEmpty() { return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && !unbreakable; }

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }
    public boolean hasEnchant(Enchantment ench) { return enchants.containsKey(ench); }
    public Map<Enchantment, Integer> getEnchants() { return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchants)); }
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }
    public void addItemFlags(ItemFlag... itemFlags) { Collections.addAll(flags, itemFlags); }

    private final Spigot spigot = new Spigot() {
        public void setUnbreakable(boolean u) { unbreakable = u; }
    };
    public Spigot spigot() { return spigot; }

    @Override public CraftItemMeta clone() {
        CraftItemMeta m = (CraftItemMeta) forType(kindMaterial());
        copyInto(m);
        return m;
    }
    Material kindMaterial() { return Material.STONE; }
    void copyInto(CraftItemMeta m) {
        m.displayName = displayName;
        m.lore = lore == null ? null : new ArrayList<String>(lore);
        m.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
        m.flags = EnumSet.noneOf(ItemFlag.class);
        m.flags.addAll(flags);
        m.unbreakable = unbreakable;
    }
    @Override public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        CraftItemMeta m = (CraftItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants)
                && flags.equals(m.flags) && unbreakable == m.unbreakable;
    }
    @Override public int hashCode() { return Objects.hash(displayName, lore, enchants, flags, unbreakable); }
    @Override public String toString() {
        return "META{" + (displayName != null ? "name=" + displayName : "") + (lore != null ? ", lore=" + lore : "")
                + (!enchants.isEmpty() ? ", enchants=" + enchants : "") + (!flags.isEmpty() ? ", flags=" + flags : "") + (unbreakable ? ", unbreakable" : "") + "}";
    }

    public static class Skull extends CraftItemMeta implements SkullMeta {
        String owner;
        public boolean hasOwner() { return owner != null && !owner.isEmpty(); }
        public boolean setOwner(String owner) {
            if (owner != null && owner.length() > 16) return false;
            this.owner = owner;
            return true;
        }
        @Override public boolean isEmpty() { return super.isEmpty() && !hasOwner(); }
        @Override Material kindMaterial() { return Material.SKULL_ITEM; }
        @Override void copyInto(CraftItemMeta m) { super.copyInto(m); ((Skull) m).owner = owner; }
        @Override public Skull clone() { return (Skull) super.clone(); }
        @Override public boolean equals(Object o) { return super.equals(o) && Objects.equals(owner, ((Skull) o).owner); }
        @Override public int hashCode() { return super.hashCode() * 31 + Objects.hashCode(owner); }
    }

    public static class Leather extends CraftItemMeta implements LeatherArmorMeta {
        static final Color DEFAULT = Color.fromRGB(0xA06540);
        Color color = DEFAULT;
        public Color getColor() { return color; }
        public void setColor(Color color) { this.color = color == null ? DEFAULT : color; }
        @Override public boolean isEmpty() { return super.isEmpty() && DEFAULT.equals(color); }
        @Override Material kindMaterial() { return Material.LEATHER_HELMET; }
        @Override void copyInto(CraftItemMeta m) { super.copyInto(m); ((Leather) m).color = color; }
        @Override public Leather clone() { return (Leather) super.clone(); }
        @Override public boolean equals(Object o) { return super.equals(o) && color.equals(((Leather) o).color); }
        @Override public int hashCode() { return super.hashCode() * 31 + color.hashCode(); }
    }

    public static class Firework extends CraftItemMeta implements FireworkMeta {
        List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
        int power;
        public List<FireworkEffect> getEffects() { return Collections.unmodifiableList(new ArrayList<FireworkEffect>(effects)); }
        public boolean hasEffects() { return !effects.isEmpty(); }
        public int getPower() { return power; }
        @Override public boolean isEmpty() { return super.isEmpty() && effects.isEmpty() && power == 0; }
        @Override Material kindMaterial() { return Material.FIREWORK; }
        @Override void copyInto(CraftItemMeta m) { super.copyInto(m); ((Firework) m).effects = new ArrayList<FireworkEffect>(effects); ((Firework) m).power = power; }
        @Override public Firework clone() { return (Firework) super.clone(); }
        @Override public boolean equals(Object o) { return super.equals(o) && effects.equals(((Firework) o).effects) && power == ((Firework) o).power; }
        @Override public int hashCode() { return super.hashCode() * 31 + effects.hashCode() + power; }
    }
}
