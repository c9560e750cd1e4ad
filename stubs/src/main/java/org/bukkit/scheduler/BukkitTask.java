// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
