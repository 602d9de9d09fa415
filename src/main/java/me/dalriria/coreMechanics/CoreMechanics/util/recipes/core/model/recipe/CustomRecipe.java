package me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe;

import java.util.Map;

import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager.RecipeType;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;

/**
 * A recipe as the builder made it: a shape character with no ingredient is an empty slot.
 */
public record CustomRecipe(RecipeType type, String name, ItemStack result, String[] shape, Map<Character, RecipeChoice> ingredients) {

    public ShapedRecipe toShapedRecipe(NamespacedKey key) {
        ShapedRecipe recipe = new ShapedRecipe(key, result).shape(shape);
        ingredients.forEach(recipe::setIngredient);
        return recipe;
    }
}
