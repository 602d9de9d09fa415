package me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.CustomRecipe;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.plugin.Plugin;

/**
 * Holds the plug-in's recipes and puts the enabled ones on the server under keys of the plug-in.
 * The two flags are accepted from callers; this manager has no mode they switch.
 */
public class RecipeManager {

    private final Plugin plugin;
    private final List<CustomRecipe> recipes = new ArrayList<>();
    private final Set<CustomRecipe> enabled = new HashSet<>();

    public RecipeManager(Plugin plugin, boolean firstFlag, boolean secondFlag) {
        this.plugin = plugin;
    }

    public void addRecipe(CustomRecipe recipe) {
        recipes.add(recipe);
    }

    public void enableRecipe(CustomRecipe recipe) {
        enabled.add(recipe);
    }

    /**
     * Each recipe's earlier registration is taken off first, so a disabled one leaves the server
     * and an enabled one is there once. Server keys are lower case.
     */
    public void registerAll() {
        for (CustomRecipe recipe : recipes) {
            NamespacedKey key = new NamespacedKey(plugin, recipe.name().toLowerCase(Locale.ROOT));
            Bukkit.removeRecipe(key);
            if (enabled.contains(recipe)) {
                Bukkit.addRecipe(recipe.toShapedRecipe(key));
            }
        }
    }
}
