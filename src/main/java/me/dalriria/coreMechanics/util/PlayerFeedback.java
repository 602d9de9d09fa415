/*
 * Static helpers that give players feedback through action-bar text and sounds. Success messages
 * turn green and play a celebrate sound; errors turn dark red and play a refusal sound. Every
 * action-bar message passes through colorize, which turns &-prefixed codes into colour codes
 * before sending.
 */
package me.dalriria.coreMechanics.util;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class PlayerFeedback {

    public static void sendSuccess(Player player, String message) {
        // The green prefix comes first, so any & colour codes inside the message override it from
        // where they appear.
        sendActionBar(player, ChatColor.GREEN + message);
        playCelebrateSound(player);
    }

    public static void sendError(Player player, String message) {
        sendActionBar(player, ChatColor.DARK_RED + message);
        playErrorSound(player);
    }

    public static void playClickSound(Player player) {
        // Each sound plays at the player's own location, at volume 1 and normal pitch, and only
        // this player hears it.
        player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1.0F, 1.0F);
    }

    public static void playCelebrateSound(Player player) {
        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_CELEBRATE, 1.0F, 1.0F);
    }

    public static void playErrorSound(Player player) {
        player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0F, 1.0F);
    }

    public static void sendActionBar(Player player, String message) {
        String coloredMessage = colorize(message);
        // Sent only to this player, on the action bar channel of the Spigot API.
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(coloredMessage));
    }

    public static String colorize(String message) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes('&', message);
    }

}
