// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final boolean flicker, trail;
    private final List<Color> colors, fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker; this.trail = trail; this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
    }

    public static Builder builder() { return new Builder(); }
    public boolean hasFlicker() { return flicker; }
    public boolean hasTrail() { return trail; }
    public List<Color> getColors() { return colors; }
    public List<Color> getFadeColors() { return fadeColors; }
    public Type getType() { return type; }
    @Override public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) return false;
        FireworkEffect f = (FireworkEffect) o;
        return f.flicker == flicker && f.trail == trail && f.type == type && f.colors.equals(colors) && f.fadeColors.equals(fadeColors);
    }
    @Override public int hashCode() { return java.util.Objects.hash(flicker, trail, type, colors, fadeColors); }
    @Override public String toString() { return "FireworkEffect:" + type + colors; }

    public static final class Builder {
        private boolean flicker, trail;
        private final List<Color> colors = new ArrayList<Color>(), fades = new ArrayList<Color>();
        private Type type = Type.BALL;

        Builder() { }
        public Builder with(Type type) { if (type == null) throw new IllegalArgumentException("Cannot have null type"); this.type = type; return this; }
        public Builder withFlicker() { flicker = true; return this; }
        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
        public Builder withTrail() { trail = true; return this; }
        public Builder trail(boolean trail) { this.trail = trail; return this; }
        public Builder withColor(Color color) { colors.add(nn(color)); return this; }
        public Builder withColor(Color... cs) { for (Color c : cs) colors.add(nn(c)); return this; }
        public Builder withColor(Iterable<?> cs) { for (Object c : cs) colors.add(nn((Color) c)); return this; }
        public Builder withFade(Color color) { fades.add(nn(color)); return this; }
        public Builder withFade(Color... cs) { for (Color c : cs) fades.add(nn(c)); return this; }
        public Builder withFade(Iterable<?> cs) { for (Object c : cs) fades.add(nn((Color) c)); return this; }
        public FireworkEffect build() {
            if (colors.isEmpty()) throw new IllegalStateException("Must have at least one color");
            return new FireworkEffect(flicker, trail, colors, fades, type);
        }
        private static Color nn(Color c) { if (c == null) throw new IllegalArgumentException("Color cannot be null"); return c; }
    }
}
