// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

public interface Keyed {

    NamespacedKey getKey();
}
