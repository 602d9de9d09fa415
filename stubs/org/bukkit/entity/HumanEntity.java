// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends InventoryHolder {
}
