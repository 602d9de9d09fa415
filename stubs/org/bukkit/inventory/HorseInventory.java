// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

/** Slot 0 is the saddle, slot 1 the armour. */
public class HorseInventory extends Inventory {

    public HorseInventory() {
        super(null, 2);
    }

    public ItemStack getArmor() {
        return getItem(1);
    }

    public void setArmor(ItemStack armor) {
        setItem(1, armor);
    }
}
