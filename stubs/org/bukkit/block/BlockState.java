// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block;

import org.bukkit.Material;

/** A view of a block; it reads the block itself, so there is no snapshot to write back. */
public class BlockState {

    protected final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    public Material getType() {
        return block.getType();
    }

    public boolean update() {
        return true;
    }
}
