// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * A chest is always 27 slots here; Bukkit gives a double chest 54.
 */
public class Container extends BlockState implements InventoryHolder {

    Container(Block block) {
        super(block);
    }

    @Override
    public Inventory getInventory() {
        if (block.inventory == null) {
            Material type = getType();
            block.inventory = new Inventory(this, type == Material.HOPPER ? 5 : type == Material.DROPPER || type == Material.DISPENSER ? 9 : 27);
        }
        return block.inventory;
    }
}
