/*
 * Builds shaped crafting recipes and registers them through a RecipeManager kept in a static
 * field. There are five that accept cobbled deepslate where cobblestone is normally used, and one
 * per dye that recolours eight terracotta. registerRecipes needs the plugin instance to exist,
 * because it builds the manager from it. Every recipe is added to the manager, but each group is
 * enabled only when its own settings toggle is on, and registerAll runs last for the whole set. In
 * the deepslate shapes, X is bound only in the dispenser (a bow) and the piston (any plank), and
 * gets no ingredient in the others.
 */
package me.dalriria.coreMechanics.features;

import shaded.materials.DyeItem;

import java.util.ArrayList;
import java.util.List;

import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager.RecipeManager;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.manager.RecipeType;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.CustomRecipe;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.builder.ShapedRecipeBuilder;
import me.dalriria.coreMechanics.CoreMechanics.util.recipes.core.model.recipe.ingredient.TagIngredient;
import me.dalriria.coreMechanics.CoreMechanicsPlugin;

import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.inventory.ItemStack;

public class CustomRecipes {

    /**
     * Public and static so other code can reach the manager, but it stays null until
     * registerRecipes has run.
     */
    static public RecipeManager recipeManager;

    public static void registerRecipes() {

        // Each call builds a new manager and replaces any earlier one.
        recipeManager = new RecipeManager(CoreMechanicsPlugin.getPlugin(), false, false);

////////////////// Cobbled Deepslate can be used to create droppers, dispensers, diorite, levers and pistons just like cobblestone
        CustomRecipe[] customRecipes = {
                new ShapedRecipeBuilder()
                        .recipeType(RecipeType.CRAFTING_SHAPED)
                        .recipeName("CobbledDeepslateDropper")
                        .result(new ItemStack(Material.DROPPER))
                        .shape("CCC",
                                "CXC",
                                "CRC")
                        .ingredient(Material.COBBLED_DEEPSLATE, 'C')
                        .ingredient(Material.REDSTONE, 'R')
                        .build(),
                new ShapedRecipeBuilder()
                        .recipeType(RecipeType.CRAFTING_SHAPED)
                        .recipeName("CobbledDeepslateDispenser")
                        .result(new ItemStack(Material.DISPENSER))
                        .shape("CCC",
                        "CXC",
                        "CRC")
                        .ingredient(Material.COBBLED_DEEPSLATE, 'C')
                        .ingredient(Material.BOW, 'X')
                        .ingredient(Material.REDSTONE, 'R')
                        .build(),
                new ShapedRecipeBuilder()
                        .recipeType(RecipeType.CRAFTING_SHAPED)
                        .recipeName("CobbledDeepslateDiorite")
                        .result(new ItemStack(Material.DIORITE))
                        .shape("XXX",
                        "CNX",
                        "NCX")
                        .ingredient(Material.COBBLED_DEEPSLATE, 'C')
                        .ingredient(Material.QUARTZ, 'N')
                        .build(),
                new ShapedRecipeBuilder()
                        .recipeType(RecipeType.CRAFTING_SHAPED)
                        .recipeName("CobbledDeepslateLever")
                        .result(new ItemStack(Material.LEVER))
                        .shape("XXX",
                        "XSX",
                        "XCX")
                        .ingredient(Material.STICK, 'S')
                        .ingredient(Material.COBBLED_DEEPSLATE, 'C')
                        .build(),
                new ShapedRecipeBuilder()
                        .recipeType(RecipeType.CRAFTING_SHAPED)
                        .recipeName("CobbledDeepslatePiston")
                        .result(new ItemStack(Material.PISTON))
                        .shape("XXX",
                        "CIC",
                        "CRC")
                        .ingredient(new TagIngredient(Tag.PLANKS, 'X'))
                        .ingredient(Material.IRON_INGOT, 'I')
                        .ingredient(Material.COBBLED_DEEPSLATE, 'C')
                        .ingredient(Material.REDSTONE, 'R')
                        .build()

        };
        // Dye recipes are kept apart from the deepslate array because a different toggle enables
        // them.
        List<CustomRecipe> recipes = new ArrayList<>();

////////////////// Any terracotta surrounding a dye turns into terracotta of that dye's colour
        for (DyeItem dye : DyeItem.values()) {
            // Only constants whose names end in _DYE are used; RED_DYE, for example, is looked up
            // as RED_TERRACOTTA.
            if (dye.name().endsWith("_DYE")) {
                String terracottaName = dye.name().replace("_DYE", "_TERRACOTTA");
                // fromName returns an Optional; when no constant has that name, the dye is
                // skipped.
                DyeItem terracottaItem = DyeItem.fromName(terracottaName).orElse(null);
                if (terracottaItem != null) {
                    // A terracotta constant with no Material is skipped too, so no recipe is built
                    // without a result.
                    if(terracottaItem.toMaterial() == null) continue;
                    // The dye's name in the recipe name keeps each name unique. The recipe turns
                    // eight pieces of any terracotta around one dye into eight of that colour.
                    recipes.add(new ShapedRecipeBuilder()
                            .recipeType(RecipeType.CRAFTING_SHAPED)
                            .recipeName("changeDyedTerracotta_" + dye.name())
                            .result(terracottaItem.toItemStack())
                            .resultAmount(8)
                            .shape("XXX",
                                    "XDX",
                                    "XXX")
                            .ingredient(new TagIngredient(Tag.TERRACOTTA, 'X'))
                            .ingredient(dye.toMaterial(), 'D')
                            .build());
                }
            }
        }

        // Each dye recipe is added whether the toggle is on or off; only enabling depends on it,
        // and the setting is read for each recipe.
        for(CustomRecipe recipe : recipes) {
            if(recipe == null) continue;
            recipeManager.addRecipe(recipe);
            if(CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.RecipeToggle.TERRACOTTA_CAN_BE_REDYED.getKey())) {
                recipeManager.enableRecipe(recipe);
            }
        }

        // The deepslate recipes follow the same add-then-maybe-enable pattern under their own
        // toggle.
        for(CustomRecipe recipe : customRecipes) {
            if(recipe == null) continue;
            recipeManager.addRecipe(recipe);
            if(CoreMechanicsPlugin.Settings.getBoolean(CoreMechanicsPlugin.RecipeToggle.COBBLED_DEEPSLATE_WORKS_LIKE_COBBLESTONE.getKey())) {
                recipeManager.enableRecipe(recipe);
            }
        }
        // Runs after every add and enable, so the enabled state of each recipe is already set when
        // registration happens.
        recipeManager.registerAll();
    }

}
