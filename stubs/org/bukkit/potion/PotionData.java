// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.potion;

public record PotionData(PotionType getType, boolean isExtended, boolean isUpgraded) {
}
