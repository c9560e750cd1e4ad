// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Offers only runTaskLater and runTaskTimer, unlike Bukkit, which also has runTask and
 * asynchronous variants.
 */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public synchronized void cancel() throws IllegalStateException {
        Bukkit.getScheduler().cancelTask(getTaskId());
    }

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) throws IllegalArgumentException, IllegalStateException {
        checkState();
        return remember(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) throws IllegalArgumentException, IllegalStateException {
        checkState();
        return remember(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
    }

    public synchronized int getTaskId() throws IllegalStateException {
        if (taskId == -1) throw new IllegalStateException("Not scheduled yet");
        return taskId;
    }

    private void checkState() {
        if (taskId != -1) throw new IllegalStateException("Already scheduled as " + taskId);
    }

    private BukkitTask remember(BukkitTask task) {
        taskId = task.getTaskId();
        return task;
    }
}
