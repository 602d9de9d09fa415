// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block.data;

import org.bukkit.Material;

/** A water cauldron's fill, 1 to 3; a fresh one holds level 1. */
public class Levelled extends BlockData {

    private int level = 1;

    public Levelled(Material material) {
        super(material);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
