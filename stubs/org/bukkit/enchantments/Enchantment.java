// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.enchantments;

public final class Enchantment {

    public static final Enchantment FROST_WALKER = new Enchantment();

    private Enchantment() {
    }
}
