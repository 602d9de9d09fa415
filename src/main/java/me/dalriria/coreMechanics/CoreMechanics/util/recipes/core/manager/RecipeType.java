package me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager;

/**
 * The kind of crafting a recipe is made for.
 */
public enum RecipeType {
    CRAFTING_SHAPED
}
