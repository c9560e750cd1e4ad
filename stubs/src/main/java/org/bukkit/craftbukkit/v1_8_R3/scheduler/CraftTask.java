// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

/** One scheduled task: runs when the tick count reaches nextRun, then every period ticks (period -1: once). */
public class CraftTask implements BukkitTask {
    final CraftScheduler scheduler;
    final int id;
    final Plugin owner;
    final Runnable task;
    final long period;
    long nextRun;
    boolean cancelled;

    CraftTask(CraftScheduler scheduler, int id, Plugin owner, Runnable task, long nextRun, long period) {
        this.scheduler = scheduler;
        this.id = id;
        this.owner = owner;
        this.task = task;
        this.nextRun = nextRun;
        this.period = period;
    }

    public int getTaskId() { return id; }
}
