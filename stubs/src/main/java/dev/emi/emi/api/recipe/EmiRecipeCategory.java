// Stand-in for EMI's EmiRecipeCategory: a category's id and icon.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.render.EmiRenderable;
import net.minecraft.class_2960;

/**
 * Holds id and icon; equality is object identity.
 */
public class EmiRecipeCategory {
    private final class_2960 id;
    private final EmiRenderable icon;

    public EmiRecipeCategory(class_2960 id, EmiRenderable icon) {
        this.id = id;
        this.icon = icon;
    }

    public class_2960 getId() {
        return id;
    }

    public EmiRenderable getIcon() {
        return icon;
    }
}
