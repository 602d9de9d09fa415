// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.block.data;

import org.bukkit.Material;

public class Rail extends BlockData {

    public enum Shape { NORTH_SOUTH, EAST_WEST }

    private Shape shape = Shape.NORTH_SOUTH;

    public Rail(Material material) {
        super(material);
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }
}
