// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

public interface Ocelot extends Animals, Tameable {
    void setCatType(Type type);
    boolean isSitting();
    void setSitting(boolean sitting);

    enum Type {
        WILD_OCELOT(0), BLACK_CAT(1), RED_CAT(2), SIAMESE_CAT(3);
        private final int id;
        Type(int id) { this.id = id; }
        @Deprecated public static Type getType(int id) { for (Type t : values()) if (t.id == id) return t; return null; }
    }
}
