// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

/**
 * set ignores the type and stores the value unconverted, unlike Bukkit, which stores its primitive
 * form.
 */
public class Chunk {

    private final Map<NamespacedKey, Object> values = new HashMap<>();

    private final PersistentDataContainer container = new PersistentDataContainer() {
        @Override
        public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
            values.put(key, value);
        }

        @Override
        public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
            return type.getComplexType().cast(values.get(key));
        }

        @Override
        public void remove(NamespacedKey key) {
            values.remove(key);
        }
    };

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
