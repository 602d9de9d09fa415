// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/** Refuses what a server refuses: capitals and characters other than a-z 0-9 . _ - (and / in the key). */
public record NamespacedKey(String getNamespace, String getKey) {

    public NamespacedKey {
        if (!getNamespace.matches("[a-z0-9._-]+") || !getKey.matches("[a-z0-9/._-]+")) {
            throw new IllegalArgumentException("Invalid key: " + getNamespace + ":" + getKey);
        }
    }

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(Locale.ROOT), key);
    }

    @Override
    public String toString() {
        return getNamespace + ":" + getKey;
    }
}
