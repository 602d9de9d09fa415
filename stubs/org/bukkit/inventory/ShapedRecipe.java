// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

/** Rows of ingredient characters; a character with no choice is an empty slot. */
public class ShapedRecipe implements Recipe, Keyed {

    private final NamespacedKey key;
    private final ItemStack result;
    private String[] rows;
    private final Map<Character, RecipeChoice> choices = new HashMap<>();

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.clone();
    }

    public ShapedRecipe shape(String... shape) {
        rows = shape.clone();
        // Earlier ingredients are dropped and no rows are checked, whereas Bukkit validates the
        // rows and keeps ingredients whose characters stay in the shape.
        choices.clear();
        for (String row : rows) {
            row.chars().forEach(c -> choices.put((char) c, null));
        }
        return this;
    }

    public ShapedRecipe setIngredient(char key, RecipeChoice ingredient) {
        choices.put(key, ingredient);
        return this;
    }

    public String[] getShape() {
        return rows.clone();
    }

    public Map<Character, RecipeChoice> getChoiceMap() {
        return new HashMap<>(choices);
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
