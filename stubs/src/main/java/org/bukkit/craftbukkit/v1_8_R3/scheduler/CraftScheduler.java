// Stand-in of the CraftBukkit server for the plug-in's runs and tests; not the real CraftBukkit.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.IllegalPluginAccessException;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks on server ticks only; a task scheduled during a tick first runs on a later tick. */
public class CraftScheduler implements BukkitScheduler {
    private final CraftServer server;
    private final Map<Integer, CraftTask> tasks = new LinkedHashMap<Integer, CraftTask>();
    private int nextId = 1;
    private long currentTick = 0;

    public CraftScheduler(CraftServer server) { this.server = server; }

    private CraftTask schedule(Plugin plugin, Runnable task, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (task == null) throw new IllegalArgumentException("Task cannot be null");
        if (!plugin.isEnabled()) throw new IllegalPluginAccessException("Plugin attempted to register task while disabled");
        if (delay < 0) delay = 0;
        if (period == 0) period = 1;
        else if (period < -1) period = -1;
        CraftTask t = new CraftTask(this, nextId++, plugin, task, currentTick + delay, period);
        tasks.put(t.id, t);
        return t;
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1).id; }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period).id; }
    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, -1); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, -1); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, delay, period); }

    public void cancelTask(int taskId) {
        CraftTask t = tasks.remove(taskId);
        if (t != null) t.cancelled = true;
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<CraftTask> it = tasks.values().iterator(); it.hasNext(); ) {
            CraftTask t = it.next();
            // A null plugin matches no task here, so nothing is cancelled and nothing is thrown,
            // whereas CraftBukkit rejects a null plugin with an IllegalArgumentException.
            if (t.owner.equals(plugin)) {
                t.cancelled = true;
                it.remove();
            }
        }
    }

    public void cancelAllTasks() {
        for (CraftTask t : tasks.values()) t.cancelled = true;
        tasks.clear();
    }

    public List<BukkitTask> getPendingTasks() { return new ArrayList<BukkitTask>(tasks.values()); }

    /** Advances one tick and runs every task due by it that was scheduled before the tick began. */
    public void tick() {
        currentTick++;
        List<CraftTask> due = new ArrayList<CraftTask>();
        for (CraftTask t : tasks.values()) if (t.nextRun <= currentTick) due.add(t);
        Collections.sort(due, new Comparator<CraftTask>() {
            public int compare(CraftTask a, CraftTask b) {
                return a.nextRun != b.nextRun ? Long.compare(a.nextRun, b.nextRun) : Integer.compare(a.id, b.id);
            }
        });
        for (CraftTask t : due) {
            if (t.cancelled) continue;
            try {
                t.task.run();
            } catch (Throwable e) {
                server.log("Task #" + t.id + " for " + t.owner.getDescription().getFullName() + " generated an exception: " + CraftServer.describe(e));
            }
            if (t.cancelled) continue;
            if (t.period > 0) {
                t.nextRun = currentTick + t.period;
            } else {
                tasks.remove(t.id);
            }
        }
    }
}
