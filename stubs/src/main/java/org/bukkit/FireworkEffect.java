// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    /**
     * Only the type has a getter here; Bukkit also offers hasFlicker, hasTrail, getColors and
     * getFadeColors, and builds effects through a builder.
     */
    private final boolean flicker, trail;
    private final List<Color> colors, fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker; this.trail = trail; this.type = type;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
    }

    public Type getType() { return type; }
    @Override public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) return false;
        FireworkEffect f = (FireworkEffect) o;
        return f.flicker == flicker && f.trail == trail && f.type == type && f.colors.equals(colors) && f.fadeColors.equals(fadeColors);
    }
    @Override public int hashCode() { return java.util.Objects.hash(flicker, trail, type, colors, fadeColors); }
    @Override public String toString() { return "FireworkEffect:" + type + colors; }
}
