/*
 * While the rails-above-containers setting is on, lets a sneaking player right-click a chest with
 * a rail in the main hand to place a rail on top of it. Rails standing on chests are also kept out
 * of physics updates. The placed rail runs straight along whichever horizontal axis points more
 * toward the player. Placement is done by hand: the block is set, shaped and sounded, one rail is
 * taken unless the player is in creative, and the event is cancelled so the default interaction
 * does not also run.
 */
package me.dalriria.coreMechanics.features;

import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Rail;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class RailPlacer implements Listener {

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if(!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.HopperFlags.RAILS_PLACABLE_ABOVE_CONTAINERS.getKey())) return;
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        ItemStack itemInHand = player.getInventory().getItemInMainHand();

        // The main-hand check keeps a single click from being handled once for each hand.
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getHand() == EquipmentSlot.HAND) {
            if(!player.isSneaking()) return;

            if(block != null && block.getType() == Material.CHEST) {
                if(itemInHand.getType() == Material.RAIL) {
                    Block railBlock = block.getRelative(BlockFace.UP);

                    // Only an empty space above the chest is filled; otherwise nothing changes and
                    // the event is not cancelled.
                    if(railBlock.getType() == Material.AIR) {
                        railBlock.setType(Material.RAIL);
                        Location location = block.getLocation();
                        railBlock.getWorld().playSound(location, Sound.BLOCK_METAL_PLACE, 1.0f, 1.2f);

                        // The pattern match casts the block data only when it is a Rail, before
                        // the shape is applied.
                        if(railBlock.getBlockData() instanceof Rail rail) {
                            rail.setShape(computeRailShape(railBlock.getLocation(), player.getLocation()));
                            railBlock.setBlockData(rail);
                        }

                        player.swingMainHand();

                        if(player.getGameMode() != GameMode.CREATIVE) {
                            itemInHand.setAmount(itemInHand.getAmount() - 1);
                        }

                        // Writes the changed stack back into the main hand.
                        player.getInventory().setItemInMainHand(itemInHand);
                        event.setCancelled(true);
                    }
                }
            }
        }
    }
    @EventHandler
    public void onBlockPhysics(BlockPhysicsEvent event) {
        if(!CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.HopperFlags.RAILS_PLACABLE_ABOVE_CONTAINERS.getKey())) return;
        Block block = event.getBlock();

        if(block.getType() == Material.RAIL) {
            Block blockBelow = block.getRelative(BlockFace.DOWN);
            if(blockBelow.getType() == Material.CHEST) {
                event.setCancelled(true);
            }
        }
    }

    /**
     * Offsets are measured from the rail block's minimum corner, and ties go to the north-south
     * axis. A player at offset (3, 0, -1) gives |3| > |-1|, then EAST and EAST_WEST; a player at
     * (1, 0, -2) gives NORTH and NORTH_SOUTH.
     */
    private Rail.Shape computeRailShape(Location railBlockLocation, Location playerLocation) {
        double xDiff = playerLocation.getX() - railBlockLocation.getX();
        double zDiff = playerLocation.getZ() - railBlockLocation.getZ();

        BlockFace direction;
        if(Math.abs(xDiff) > Math.abs(zDiff)) {
            direction = xDiff > 0 ? BlockFace.EAST : BlockFace.WEST;
        } else {
            direction = zDiff > 0 ? BlockFace.SOUTH : BlockFace.NORTH;
        }

        switch(direction) {
            case NORTH, SOUTH:
                return Rail.Shape.NORTH_SOUTH;
            case EAST, WEST:
                return Rail.Shape.EAST_WEST;
            default:
                return Rail.Shape.NORTH_SOUTH;
        }
    }

}
