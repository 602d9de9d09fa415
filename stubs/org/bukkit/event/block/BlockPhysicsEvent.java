// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPhysicsEvent extends BlockEvent {

    public BlockPhysicsEvent(Block block) {
        super(block);
    }
}
