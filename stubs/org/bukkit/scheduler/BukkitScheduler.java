// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs due tasks when the host ticks it. A task asked for now runs at the next tick; asynchronous
 * tasks run on the ticking thread too.
 */
public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0, 0);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return runTask(plugin, task);
    }

    /** With a period of 0 or less the task runs once. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period);
    }

    /** The host's tick: runs each task that is due, once, then keeps it only if it repeats. */
    public void tick() {
        currentTick++;
        for (BukkitTask task : List.copyOf(tasks)) {
            if (!task.isCancelled() && task.due <= currentTick) {
                task.task.run();
                task.due += task.period;
            }
            if (task.isCancelled() || task.period <= 0 && task.due <= currentTick) tasks.remove(task);
        }
    }
}
