// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity.minecart;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A class built directly in this stub, unlike Bukkit, where HopperMinecart is an interface and the
 * server spawns the entity.
 */
public class HopperMinecart extends Entity implements InventoryHolder {

    private final Inventory inventory = new Inventory(this, 5);

    public HopperMinecart(Location location) {
        super(location);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
