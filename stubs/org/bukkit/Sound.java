// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

public enum Sound {
    ITEM_BUCKET_EMPTY, ITEM_BUCKET_FILL, BLOCK_METAL_PLACE, UI_BUTTON_CLICK, ENTITY_VILLAGER_CELEBRATE, ENTITY_VILLAGER_NO
}
