// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.event;

/** Holds the cancel flag of the events that implement Cancellable. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
