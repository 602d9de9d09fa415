package me.dalriria.coreMechanics;

import java.io.File;
import java.util.Locale;

import me.dalriria.coreMechanics.command.AdminCommand;
import me.dalriria.coreMechanics.features.AnvilRepairLimiter;
import me.dalriria.coreMechanics.features.CauldronPotions;
import me.dalriria.coreMechanics.features.CustomRecipes;
import me.dalriria.coreMechanics.features.FrostWalker;
import me.dalriria.coreMechanics.features.RailPlacer;
import me.dalriria.coreMechanics.gui.AdminGui;
import me.dalriria.coreMechanics.mechanics.FrostWalkerHorseTask;
import me.dalriria.coreMechanics.mechanics.HopperMinecartPushTask;
import me.dalriria.coreMechanics.util.ValueStore;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: reads the toggles of config.yml into Settings and starts every
 * feature.
 */
public class CoreMechanicsPlugin extends JavaPlugin {

    public static final String MAIN_CONFIG_FILE = "config.yml";

    /**
     * The toggles, by config key. A key missing from the file counts as enabled.
     */
    public static final ValueStore Settings = new ValueStore();

    private static CoreMechanicsPlugin plugin;

    /**
     * A switch in config.yml: its key is the constant's name in lower case with dashes.
     */
    public interface Toggle {

        String name();

        default String getKey() {
            return name().toLowerCase(Locale.ROOT).replace('_', '-');
        }
    }

    public enum HopperFlags implements Toggle { HOPPER_MINECART_PUSH, RAILS_PLACABLE_ABOVE_CONTAINERS }

    public enum FrostWalkerFlags implements Toggle { FROST_WALKER_RUNNING, FROST_WALKER_HORSES, CAULDRONS_FOR_TIPPED_ARROWS }

    public enum RecipeToggle implements Toggle { ANVIL_MAX_REPAIR_COST, TERRACOTTA_CAN_BE_REDYED, COBBLED_DEEPSLATE_WORKS_LIKE_COBBLESTONE }

    public static CoreMechanicsPlugin getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Set first: the listeners read the plug-in while they are built.
        plugin = this;
        loadConfigFile(MAIN_CONFIG_FILE);

        for (Listener listener : new Listener[] {new AnvilRepairLimiter(), new CauldronPotions(), new FrostWalker(), new RailPlacer(), new AdminGui()}) {
            Bukkit.getPluginManager().registerEvents(listener, this);
        }
        getCommand("coremechanics").setExecutor(new AdminCommand());

        new FrostWalkerHorseTask().runTaskTimer(this, 0L, 10L);
        new HopperMinecartPushTask().runTaskTimer(this, 0L, 8L);
        CauldronPotions.showParticlesAboveCauldrons();
    }

    /**
     * Writes the default file from the jar when the data folder has none, puts its values into
     * Settings and registers the recipes again, so the recipe toggles follow the file.
     */
    public static void loadConfigFile(String fileName) {
        File file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            plugin.saveResource(fileName, false);
        }
        YamlConfiguration.loadConfiguration(file).getValues(false).forEach(Settings::setValue);
        CustomRecipes.registerRecipes();
    }
}
