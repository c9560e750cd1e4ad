// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

public interface Villager extends Ageable, NPC {
    Profession getProfession();
    void setProfession(Profession profession);

    enum Profession {
        FARMER(0), LIBRARIAN(1), PRIEST(2), BLACKSMITH(3), BUTCHER(4);
        private final int id;
        Profession(int id) { this.id = id; }
        @Deprecated public int getId() { return id; }
        @Deprecated public static Profession getProfession(int id) { for (Profession p : values()) if (p.id == id) return p; return null; }
    }
}
