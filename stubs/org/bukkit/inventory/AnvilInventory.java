// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {

    private int repairCost;

    public AnvilInventory() {
        super(null, 3);
    }

    public int getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(int repairCost) {
        this.repairCost = repairCost;
    }
}
