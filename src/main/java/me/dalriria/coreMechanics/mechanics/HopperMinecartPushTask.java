/*
 * Repeating task that makes hopper minecarts push items into a container block directly beneath
 * them. Each run cancels itself when the push setting is off. Otherwise a main-thread task
 * snapshots every entity in every world. An asynchronous task then filters that list for hopper
 * minecarts. For each match it schedules a main-thread task that reads the block below and moves
 * one item. The shulker-box table built at class load lets the transfer skip shulker boxes when
 * the target is itself a shulker box.
 */
package me.dalriria.coreMechanics.mechanics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Container;
import org.bukkit.entity.Entity;
import org.bukkit.entity.minecart.HopperMinecart;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class HopperMinecartPushTask extends BukkitRunnable {

    /**
     * Maps every shulker box material, plain or coloured, to one shared set of all shulker box
     * materials. Other materials are absent, so lookups for them return null.
     */
    private static final Map<Material, Set<Material>> shulkerBoxGroups = new HashMap<>();

    static {
        Set<Material> shulkerBoxTypes = new HashSet<>();
        shulkerBoxTypes.add(Material.SHULKER_BOX);

        // Coloured variants are found by name suffix, so every colour in the server's Material
        // enum is included.
        for (Material material : Material.values()) {
            if (material.name().endsWith("_SHULKER_BOX")) {
                shulkerBoxTypes.add(material);
            }
        }

        shulkerBoxGroups.put(Material.SHULKER_BOX, shulkerBoxTypes);
        for (Material material : Material.values()) {
            if (material.name().endsWith("_SHULKER_BOX")) {
                shulkerBoxGroups.put(material, shulkerBoxTypes);
            }
        }
    }

    @Override
    public void run() {
        if (!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.HopperFlags.HOPPER_MINECART_PUSH.getKey())) {
            cancel();
            return;
        }

        new BukkitRunnable() {

            @Override
            public void run() {
                List<Entity> entities = new ArrayList<>();

                for (World world : Bukkit.getWorlds()) {
                    entities.addAll(world.getEntities());
                }

                new BukkitRunnable() {

                    @Override
                    public void run() {
                        for (Entity entity : entities) {
                            if (entity instanceof HopperMinecart minecart) {
                                Bukkit.getScheduler().runTask(CoreMechanicsPlugin.getPlugin(), () -> {
                                    Location entityLocation = minecart.getLocation();
                                    // getLocation returns a fresh Location, so add shifts only
                                    // this copy one block down and does not move the cart.
                                    Location blockLocation = entityLocation.add(0, -1, 0);
                                    BlockState state = blockLocation.getBlock().getState();
                                    if (state instanceof Container container) {
                                        Inventory containerInventory = container.getInventory();
                                        Inventory minecartInventory = minecart.getInventory();

                                        transferOneItem(minecartInventory, containerInventory, container.getType());
                                    }
                                });
                            }
                        }
                    }
                }.runTaskAsynchronously(CoreMechanicsPlugin.getPlugin());
            }

        }.runTask(CoreMechanicsPlugin.getPlugin());

    }

    // Moves a single item from source to target; shulker boxes are not moved into shulker boxes
    private void transferOneItem(Inventory source, Inventory target, Material containerType) {
        // This is null for non-shulker containers, which means no item type is refused.
        Set<Material> refusedTypes = shulkerBoxGroups.get(containerType);

        // Slots are scanned in order, and the loop stops after the first stack it tries, so at
        // most one item moves per call.
        for (int i = 0; i < source.getSize(); ++i) {
            ItemStack item = source.getItem(i);
            if (item == null) {
                continue;
            }

            if (refusedTypes != null && refusedTypes.contains(item.getType())) {
                continue;
            }

            ItemStack singleItem = item.clone();
            singleItem.setAmount(1);

            source.setItem(i, null);
            // addItem returns the items it could not place, so an empty result means the single
            // item fit.
            if (target.addItem(singleItem).isEmpty()) {
                // item is the original stack, so its count is lowered and written back only if
                // some remain. A stack of 1 leaves the slot empty.
                item.setAmount(item.getAmount() - 1);
                if (item.getAmount() > 0) {
                    source.setItem(i, item);
                }

            } else {
                // When the target is full, the untouched stack is restored, and the break still
                // ends the scan, so later slots are not tried on this run.
                source.setItem(i, item);

            }

            break;
        }
    }

}
