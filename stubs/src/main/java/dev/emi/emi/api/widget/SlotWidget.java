// Stand-in for EMI's SlotWidget: a recorded slot with its ingredient, size and the recipe it belongs to.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiIngredient;

public class SlotWidget extends Widget {
    private final EmiIngredient stack;
    private boolean large;
    private EmiRecipe recipe;

    SlotWidget(EmiIngredient stack, int x, int y) {
        super(x, y);
        this.stack = stack;
    }

    public SlotWidget large(boolean large) {
        this.large = large;
        return this;
    }

    public SlotWidget recipeContext(EmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }

    public EmiIngredient getStack() {
        return stack;
    }

    public boolean isLarge() {
        return large;
    }

    /** The recipe the slot's stack is the result of, or null. */
    public EmiRecipe getRecipe() {
        return recipe;
    }
}
