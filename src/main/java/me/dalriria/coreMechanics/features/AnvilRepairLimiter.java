/*
 * Caps the experience cost of any prepared anvil result at 6 levels while the anvil
 * max-repair-cost setting is on.
 */
package me.dalriria.coreMechanics.features;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;

public class AnvilRepairLimiter implements Listener {

    private static final int MAX_REPAIR_COST = 6;

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        if(!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.RecipeToggle.ANVIL_MAX_REPAIR_COST.getKey())) return;
        AnvilInventory inventory = event.getInventory();

        // Only costs above the cap change: a cost of 30 is shown as 6, and a cost of 4 stays 4.
        if (inventory.getRepairCost() > MAX_REPAIR_COST) {
            inventory.setRepairCost(MAX_REPAIR_COST);
        }
    }
}
