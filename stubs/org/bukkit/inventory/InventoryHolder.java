// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
