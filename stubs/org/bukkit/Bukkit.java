// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The one server of the stand-in; the host fills its worlds and resets it when it stops. */
public final class Bukkit {

    private static final List<World> worlds = new ArrayList<>();
    private static final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    private static BukkitScheduler scheduler = new BukkitScheduler();
    private static PluginManager pluginManager = new PluginManager();

    private Bukkit() {
    }

    /** The live list of worlds. */
    public static List<World> getWorlds() {
        return worlds;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size);
    }

    public static boolean addRecipe(Recipe recipe) {
        return recipes.putIfAbsent(((Keyed) recipe).getKey(), recipe) == null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public static boolean removeRecipe(NamespacedKey key) {
        return recipes.remove(key) != null;
    }

    /** Runs a command line through the executor of the plug-in command it names. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin instanceof JavaPlugin javaPlugin ? javaPlugin.getCommand(words[0].toLowerCase()) : null;
            if (command != null) return command.execute(sender, words[0], List.of(words).subList(1, words.length).toArray(new String[0]));
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /** Forgets worlds, tasks, listeners, plug-ins and recipes, as a stopped server does. */
    public static void reset() {
        worlds.clear();
        recipes.clear();
        scheduler = new BukkitScheduler();
        pluginManager = new PluginManager();
    }
}
