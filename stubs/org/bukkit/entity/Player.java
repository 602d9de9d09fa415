// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/** Keeps what the player was sent, for a look from outside: chat, action bar, sounds, the open inventory. */
public class Player extends Entity implements HumanEntity, CommandSender {

    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public Inventory openInventory;

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean sneaking;

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names added to the permissions set count here, whereas Bukkit also grants operators
        // and permission defaults.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        chat.add(message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound is recorded: location, volume and pitch are ignored, whereas Bukkit plays
        // the sound to the client.
        sounds.add(sound);
    }

    /** Particles and the arm swing are drawn by the client; the stand-in has none. */
    public void spawnParticle(Particle particle, Location location, int count) {
    }

    public void swingMainHand() {
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            (position == ChatMessageType.ACTION_BAR ? actionBar : chat).add(BaseComponent.toLegacyText(components));
        }
    }
}
