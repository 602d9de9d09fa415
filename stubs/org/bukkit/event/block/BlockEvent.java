// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/** A cancellable event about one block. */
public abstract class BlockEvent extends Event implements Cancellable {

    private final Block block;

    protected BlockEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
