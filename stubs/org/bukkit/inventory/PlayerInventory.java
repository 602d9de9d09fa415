// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; slot 0 is the main hand. Boots are kept apart from them. */
public class PlayerInventory extends Inventory {

    private ItemStack boots;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36);
    }

    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}
