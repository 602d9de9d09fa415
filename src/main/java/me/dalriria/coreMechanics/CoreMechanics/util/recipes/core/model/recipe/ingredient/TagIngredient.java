package me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.ingredient;

import org.bukkit.Material;
import org.bukkit.Tag;

/**
 * A shape character that accepts every material of a tag.
 */
public record TagIngredient(Tag<Material> tag, char key) {
}
