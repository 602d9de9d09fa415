// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.AnvilInventory;

public class PrepareAnvilEvent extends Event {

    private final AnvilInventory inventory;

    public PrepareAnvilEvent(AnvilInventory inventory) {
        this.inventory = inventory;
    }

    public AnvilInventory getInventory() {
        return inventory;
    }
}
