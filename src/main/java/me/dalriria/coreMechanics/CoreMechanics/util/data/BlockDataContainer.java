package me.dalriria.coreMechanics.CoreMechanics.util.data;

import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

/**
 * A persistent data container for one block. Its values live in the container of the block's
 * chunk, under keys of the plug-in that carry the block's coordinates, so every block of a chunk
 * keeps its own.
 */
public class BlockDataContainer implements PersistentDataContainer {

    private final Block block;
    private final Plugin plugin;

    public BlockDataContainer(Block block, Plugin plugin) {
        this.block = block;
        this.plugin = plugin;
    }

    private NamespacedKey chunkKey(NamespacedKey key) {
        return new NamespacedKey(plugin, "block/" + block.getX() + "/" + block.getY() + "/" + block.getZ() + "/" + key.getNamespace() + "/" + key.getKey());
    }

    @Override
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        block.getChunk().getPersistentDataContainer().set(chunkKey(key), type, value);
    }

    @Override
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        return block.getChunk().getPersistentDataContainer().get(chunkKey(key), type);
    }

    @Override
    public void remove(NamespacedKey key) {
        block.getChunk().getPersistentDataContainer().remove(chunkKey(key));
    }
}
