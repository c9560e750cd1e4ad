/*
 * Wraps one ItemStack and a copy of its meta taken at construction. The setters change either that
 * copy or the stack's amount and return the builder so calls can be chained. build writes the meta
 * back and returns the same stack object, not a new one.
 */
package evdavia.utils;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private ItemStack _item;
    private ItemMeta _meta;

    public ItemBuilder(ItemStack item) {
        _item = item;
        _meta = item.getItemMeta();
    }

    public ItemBuilder setDisplayName(String name) {
        _meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        _meta.setLore(lore);
        return this;
    }

    public ItemBuilder setAmount(int amount) {
        _item.setAmount(amount);
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment ench, int level) {
        // Levels above the enchantment's maximum skip the level check. For example,
        // Sharpness at 10 is above its maximum of 5.
        _meta.addEnchant(ench, level, level > ench.getMaxLevel());
        return this;
    }

    public ItemStack build(){
        // Without this write-back, name, lore and enchantment changes stay on the copy and never
        // reach the item.
        _item.setItemMeta(_meta);
        return _item;
    }
}
