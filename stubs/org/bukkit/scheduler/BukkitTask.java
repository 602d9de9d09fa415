// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.scheduler;

public class BukkitTask {

    final Runnable task;
    final long period;
    long due;
    private boolean cancelled;

    BukkitTask(Runnable task, long due, long period) {
        this.task = task;
        this.due = due;
        this.period = period;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
