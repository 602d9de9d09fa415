// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.HorseInventory;

public class Horse extends Entity {

    private final HorseInventory inventory = new HorseInventory();

    public Horse(Location location) {
        super(location);
    }

    public HorseInventory getInventory() {
        return inventory;
    }
}
