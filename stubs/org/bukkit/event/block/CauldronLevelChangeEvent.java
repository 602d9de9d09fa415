// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class CauldronLevelChangeEvent extends BlockEvent {

    public CauldronLevelChangeEvent(Block block) {
        super(block);
    }
}
