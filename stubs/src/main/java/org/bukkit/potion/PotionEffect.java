// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.potion;

public class PotionEffect {
    private final int amplifier, duration;
    private final PotionEffectType type;
    private final boolean ambient, particles;

    /**
     * Passes ambient as true in this stub, unlike Bukkit, whose three-argument constructor passes
     * false, so equals, hashCode and toString here differ from Bukkit for effects built this way.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this(type, duration, amplifier, true); }
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient) { this(type, duration, amplifier, ambient, true); }
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        if (type == null) throw new IllegalArgumentException("effect type cannot be null");
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.particles = particles;
    }

    public int getAmplifier() { return amplifier; }
    public int getDuration() { return duration; }
    public PotionEffectType getType() { return type; }
    public boolean isAmbient() { return ambient; }
    public boolean hasParticles() { return particles; }
    @Override public boolean equals(Object o) {
        if (!(o instanceof PotionEffect)) return false;
        PotionEffect p = (PotionEffect) o;
        return p.type.equals(type) && p.duration == duration && p.amplifier == amplifier && p.ambient == ambient && p.particles == particles;
    }
    @Override public int hashCode() { return java.util.Objects.hash(type, duration, amplifier, ambient, particles); }
    @Override public String toString() { return type.getName() + (ambient ? ":(" : ":") + duration + "t-x" + amplifier + (ambient ? ")" : ""); }
}
