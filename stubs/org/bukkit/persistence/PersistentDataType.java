// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    PersistentDataType<String, String> STRING = () -> String.class;

    Class<C> getComplexType();
}
