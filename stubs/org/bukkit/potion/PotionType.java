// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, SWIFTNESS, STRENGTH, POISON
}
