// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta implements Cloneable {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Only the display name is compared, whereas Bukkit's meta also holds lore, enchantments
        // and more.
        return other != null && other.getClass() == getClass() && Objects.equals(displayName, ((ItemMeta) other).displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }
}
