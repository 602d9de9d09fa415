// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Blocks are air until set; chunks and blocks are made on first use and kept. */
public class World {

    private final UUID uid = UUID.randomUUID();
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Chunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public UUID getUID() {
        return uid;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), key -> new Chunk());
    }

    /** The live list: a new entity adds itself. */
    public List<Entity> getEntities() {
        return entities;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return new Item(location, item);
    }

    /** No one sees particles or hears world sounds in the stand-in: there is no renderer. */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }
}
