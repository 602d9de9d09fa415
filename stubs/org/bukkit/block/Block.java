// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block;

import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

/** One position of a world; the world hands out the same Block for the same position. */
public class Block {

    private static final Set<Material> CONTAINERS = Set.of(Material.CHEST, Material.HOPPER, Material.DROPPER, Material.DISPENSER);

    private final World world;
    private final int x, y, z;
    private BlockData data = Material.AIR.createBlockData();
    /** A container's lasting inventory; it goes with the type. */
    Inventory inventory;

    /**
     * Here a Block is constructed directly, while Bukkit's Block is an interface the server
     * implements.
     */
    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return data.getMaterial();
    }

    public void setType(Material type) {
        data = type.createBlockData();
        inventory = null;
    }

    public BlockData getBlockData() {
        return data.clone();
    }

    public void setBlockData(BlockData data) {
        if (data.getMaterial() != getType()) inventory = null;
        this.data = data.clone();
    }

    public Block getRelative(BlockFace face) {
        return getRelative(face.getModX(), face.getModY(), face.getModZ());
    }

    public Block getRelative(int modX, int modY, int modZ) {
        return world.getBlockAt(x + modX, y + modY, z + modZ);
    }

    /**
     * Only these four types and shulker boxes give a Container here; in Bukkit, barrels and
     * furnaces do too.
     */
    public BlockState getState() {
        Material type = getType();
        return CONTAINERS.contains(type) || type.name().endsWith("SHULKER_BOX") ? new Container(this) : new BlockState(this);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public World getWorld() {
        return world;
    }

    public Chunk getChunk() {
        return world.getChunkAt(x >> 4, z >> 4);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
