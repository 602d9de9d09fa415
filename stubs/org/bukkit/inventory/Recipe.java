// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

public interface Recipe {

    ItemStack getResult();
}
