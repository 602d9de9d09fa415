// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Membership follows Material name suffixes, not the server's tag data.
 */
public interface Tag<T> {

    Tag<Material> PLANKS = () -> named("_PLANKS");

    Tag<Material> TERRACOTTA = () -> named("TERRACOTTA");

    Set<T> getValues();

    default boolean isTagged(T item) {
        return getValues().contains(item);
    }

    private static Set<Material> named(String suffix) {
        return Arrays.stream(Material.values()).filter(material -> material.name().endsWith(suffix)).collect(Collectors.toSet());
    }
}
