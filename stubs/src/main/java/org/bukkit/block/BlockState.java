// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.block;

/** A captured block: type and data at capture time; update() writes them back. */
public interface BlockState {
    boolean update(boolean force);
}
