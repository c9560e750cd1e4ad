// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.event.inventory;

public enum DragType { SINGLE, EVEN }
