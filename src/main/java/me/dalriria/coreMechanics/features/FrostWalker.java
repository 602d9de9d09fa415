/*
 * While the frost-walker-running setting is on, every move by a player with Frost Walker boots who
 * is not in a vehicle freezes surface water around them. The area is a square whose half-width
 * grows with the enchantment level. The check repeats on each move event, so new water is frozen
 * as the player travels.
 */
package me.dalriria.coreMechanics.features;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class FrostWalker implements Listener {

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        if(!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.FrostWalkerFlags.FROST_WALKER_RUNNING.getKey())) return;
        Player player = event.getPlayer();

        ItemStack boots = player.getInventory().getBoots();
        if(boots != null && boots.containsEnchantment(Enchantment.FROST_WALKER)) {
            // The level is read now and captured for the scheduled freeze.
            int level = boots.getEnchantmentLevel(Enchantment.FROST_WALKER);

            // The vehicle check and the freezing run as main-thread tasks, where entity and block
            // access belongs.
            Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
                if(!player.isInsideVehicle()) {
                    // This task is scheduled from inside the vehicle-check task, so the freeze
                    // runs on a later scheduler tick than the check.
                    Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
                        freezeWater(player, level);
                    });
                }
            });
        }
    }

    private void freezeWater(Player player, int level) {
        Location location = player.getLocation();
        // Level 1 gives radius 3 and a 7 by 7 square; level 2 gives radius 4 and a 9 by 9 square.
        int radius = level + 2;

        for(int x = -radius; x <= radius; x++) {
            for(int z = -radius; z <= radius; z++) {
                Block blockAtLocation = location.clone().add(x, 0, z).getBlock();
                Block waterBlock = blockAtLocation.getRelative(BlockFace.DOWN);

                // Only the layer just below the player's feet is checked, and water freezes only
                // where the block above it is air, so covered or deeper water is left alone.
                if(waterBlock.getType() == Material.WATER && blockAtLocation.getType() == Material.AIR) {
                    waterBlock.setType(Material.FROSTED_ICE);
                }
            }
        }
    }
}
