// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.inventory;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Tag;

public interface RecipeChoice {

    boolean test(ItemStack item);

    /** Accepts an item of any of its materials. */
    class MaterialChoice implements RecipeChoice {

        private final Set<Material> choices;

        public MaterialChoice(Material... choices) {
            this.choices = Set.of(choices);
        }

        public MaterialChoice(Tag<Material> choices) {
            this.choices = choices.getValues();
        }

        @Override
        public boolean test(ItemStack item) {
            return choices.contains(item.getType());
        }
    }
}
