// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps only an id and a name for each type: this stub has no getByName or values lookups, which
 * Bukkit offers, and nothing reads BY_ID. Each name comes from an anonymous subclass created in
 * make.
 */
public abstract class PotionEffectType {
    private static final Map<Integer, PotionEffectType> BY_ID = new LinkedHashMap<Integer, PotionEffectType>();

    public static final PotionEffectType SPEED = make(1, "SPEED");
    public static final PotionEffectType SLOW = make(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = make(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = make(4, "SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = make(5, "INCREASE_DAMAGE");
    public static final PotionEffectType HEAL = make(6, "HEAL");
    public static final PotionEffectType HARM = make(7, "HARM");
    public static final PotionEffectType JUMP = make(8, "JUMP");
    public static final PotionEffectType CONFUSION = make(9, "CONFUSION");
    public static final PotionEffectType REGENERATION = make(10, "REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = make(11, "DAMAGE_RESISTANCE");
    public static final PotionEffectType FIRE_RESISTANCE = make(12, "FIRE_RESISTANCE");
    public static final PotionEffectType WATER_BREATHING = make(13, "WATER_BREATHING");
    public static final PotionEffectType INVISIBILITY = make(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = make(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = make(16, "NIGHT_VISION");
    public static final PotionEffectType HUNGER = make(17, "HUNGER");
    public static final PotionEffectType WEAKNESS = make(18, "WEAKNESS");
    public static final PotionEffectType POISON = make(19, "POISON");
    public static final PotionEffectType WITHER = make(20, "WITHER");
    public static final PotionEffectType HEALTH_BOOST = make(21, "HEALTH_BOOST");
    public static final PotionEffectType ABSORPTION = make(22, "ABSORPTION");
    public static final PotionEffectType SATURATION = make(23, "SATURATION");

    private final int id;

    protected PotionEffectType(int id) { this.id = id; }

    private static PotionEffectType make(int id, final String name) {
        PotionEffectType t = new PotionEffectType(id) {
            public String getName() { return name; }
        };
        BY_ID.put(id, t);
        return t;
    }

    public abstract String getName();

    @Override public boolean equals(Object o) { return o instanceof PotionEffectType && ((PotionEffectType) o).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "PotionEffectType[" + id + ", " + getName() + "]"; }
}
