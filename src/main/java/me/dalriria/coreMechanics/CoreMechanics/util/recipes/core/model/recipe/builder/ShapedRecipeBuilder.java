/*
 * Gathers the parts of a shaped recipe through chained setters and turns them into a CustomRecipe
 * in build. The result and shape are copied on the way in. build copies the result and the
 * ingredient map again, so one builder can make several recipes and later setter calls never
 * change a recipe already built.
 */
package me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.builder;

import java.util.HashMap;
import java.util.Map;

import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager.RecipeType;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.CustomRecipe;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.ingredient.TagIngredient;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;

/**
 * Collects a shaped recipe step by step; build() gives the result with resultAmount, when set.
 */
public class ShapedRecipeBuilder {

    private RecipeType recipeType;
    private String recipeName;
    private ItemStack result;
    /**
     * This is zero by default, and build reads zero as keeping the result stack's own amount.
     */
    private int resultAmount;
    private String[] shape;
    private final Map<Character, RecipeChoice> ingredients = new HashMap<>();

    public ShapedRecipeBuilder recipeType(RecipeType recipeType) {
        this.recipeType = recipeType;
        return this;
    }

    public ShapedRecipeBuilder recipeName(String recipeName) {
        this.recipeName = recipeName;
        return this;
    }

    public ShapedRecipeBuilder result(ItemStack result) {
        // result must be called before build, because build clones this stack.
        this.result = result.clone();
        return this;
    }

    public ShapedRecipeBuilder resultAmount(int resultAmount) {
        this.resultAmount = resultAmount;
        return this;
    }

    public ShapedRecipeBuilder shape(String... shape) {
        this.shape = shape.clone();
        return this;
    }

    public ShapedRecipeBuilder ingredient(Material material, char key) {
        // A second ingredient under the same key replaces the first.
        ingredients.put(key, new RecipeChoice.MaterialChoice(material));
        return this;
    }

    public ShapedRecipeBuilder ingredient(TagIngredient ingredient) {
        // The choice is made from the whole tag, so this slot accepts every material in it.
        ingredients.put(ingredient.key(), new RecipeChoice.MaterialChoice(ingredient.tag()));
        return this;
    }

    public CustomRecipe build() {
        ItemStack stack = result.clone();
        // Only a positive amount replaces the stack's own. With resultAmount 8 and a one-item
        // result, the recipe gives 8; zero or a negative value keeps 1.
        if (resultAmount > 0) {
            stack.setAmount(resultAmount);
        }
        // The fresh map keeps later ingredient calls out of this recipe.
        return new CustomRecipe(recipeType, recipeName, stack, shape, new HashMap<>(ingredients));
    }
}
