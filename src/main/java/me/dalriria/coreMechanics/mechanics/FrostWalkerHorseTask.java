/*
 * Repeating task that freezes water beside horses whose armour carries Frost Walker. Each run
 * checks the setting and cancels itself when it is off. Otherwise it schedules a main-thread task
 * that collects matching horses across all worlds. That task schedules another which re-checks
 * each horse's armour and reads its level, and this one schedules a freezing task per horse. The
 * re-check matters because a horse's armour can change between the nested tasks.
 */
package me.dalriria.coreMechanics.mechanics;

import java.util.ArrayList;
import java.util.List;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class FrostWalkerHorseTask extends BukkitRunnable {

    @Override
    public void run() {
        if (!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.FrostWalkerFlags.FROST_WALKER_HORSES.getKey())) {
            cancel();
            return;
        }

        Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
            List<Horse> horses = new ArrayList<>();

            for (World world : Bukkit.getWorlds()) {
                for (Entity entity : world.getEntities()) {
                    if (entity instanceof Horse horse) {
                        ItemStack armor = horse.getInventory().getArmor();
                        if (armor != null && armor.containsEnchantment(Enchantment.FROST_WALKER)) {
                            horses.add(horse);
                        }
                    }
                }
            }

            Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
                for (Horse horse : horses) {
                    ItemStack armor = horse.getInventory().getArmor();
                    if (armor != null && armor.containsEnchantment(Enchantment.FROST_WALKER)) {
                        // The level is read here and captured, so the later freeze task uses this
                        // value even if the armour changes afterwards.
                        int level = armor.getEnchantmentLevel(Enchantment.FROST_WALKER);
                        // Block changes are scheduled as another main-thread task.
                        Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> freezeWater(horse.getLocation(), level));
                    }
                }
            });
        });

    }

    private void freezeWater(Location loc, int frostWalkerLevel) {
        World world = loc.getWorld();
        // The radius grows with the level: level 1 gives range 3, a 7 by 7 square centred on the
        // horse's block.
        int range = frostWalkerLevel + 2;

        for (int x = -range; x <= range; x++) {
            for (int z = -range; z <= range; z++) {
                // Only the horse's own height is scanned, and clone keeps loc unchanged across
                // iterations.
                Location checkLoc = loc.clone().add(x, 0, z);
                Block block = checkLoc.getBlock();

                Block blockBelow = block.getRelative(BlockFace.DOWN);
                // Only water with air directly above it becomes frosted ice, so submerged water
                // and water under solid blocks stay liquid.
                if (blockBelow.getType() == Material.WATER && block.getType() == Material.AIR) {
                    blockBelow.setType(Material.FROSTED_ICE);
                }
            }
        }

    }

}
