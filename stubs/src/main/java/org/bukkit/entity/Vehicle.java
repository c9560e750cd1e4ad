// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Vehicle extends Entity {
    Vector getVelocity();
    void setVelocity(Vector vel);
}
