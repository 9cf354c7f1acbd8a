// Stand-in for JEI's IRecipeSlotBuilder: one recorded slot: role, position, background and its item stacks.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.class_1799;

public class IRecipeSlotBuilder {
    private final RecipeIngredientRole role;
    private final int x;
    private final int y;
    private final List<class_1799> itemStacks = new ArrayList<>();
    private IDrawable background;
    private int backgroundXOffset;
    private int backgroundYOffset;

    IRecipeSlotBuilder(RecipeIngredientRole role, int x, int y) {
        this.role = role;
        this.x = x;
        this.y = y;
    }

    public IRecipeSlotBuilder setBackground(IDrawable background, int xOffset, int yOffset) {
        this.background = background;
        this.backgroundXOffset = xOffset;
        this.backgroundYOffset = yOffset;
        return this;
    }

    public IRecipeSlotBuilder addItemStacks(List<class_1799> stacks) {
        itemStacks.addAll(stacks);
        return this;
    }

    public IRecipeSlotBuilder addItemStack(class_1799 stack) {
        itemStacks.add(stack);
        return this;
    }

    public RecipeIngredientRole role() {
        return role;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    /** The stacks the slot cycles through, in the order they were added. */
    public List<class_1799> itemStacks() {
        return Collections.unmodifiableList(itemStacks);
    }

    /** The background drawable, or null when none was set. */
    public IDrawable background() {
        return background;
    }

    public int backgroundXOffset() {
        return backgroundXOffset;
    }

    public int backgroundYOffset() {
        return backgroundYOffset;
    }
}
