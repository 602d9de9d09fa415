// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, WATER, SWIFTNESS, STRENGTH, POISON, NIGHT_VISION, FIRE_RESISTANCE, REGENERATION
}
