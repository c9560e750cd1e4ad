// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

public interface Villager extends Ageable, NPC {
    enum Profession {
        FARMER(0), LIBRARIAN(1), PRIEST(2), BLACKSMITH(3), BUTCHER(4);
        private final int id;
        Profession(int id) { this.id = id; }
    }
}
