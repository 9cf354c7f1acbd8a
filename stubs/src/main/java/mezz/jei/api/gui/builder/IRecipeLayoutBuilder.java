// Stand-in for JEI's IRecipeLayoutBuilder: records the slots a category adds, in order; they are the recipe's slots view.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.RecipeIngredientRole;

public class IRecipeLayoutBuilder implements IRecipeSlotsView {
    private final List<IRecipeSlotBuilder> slots = new ArrayList<>();

    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        IRecipeSlotBuilder slot = new IRecipeSlotBuilder(role, x, y);
        slots.add(slot);
        return slot;
    }

    /** The slots added, in order. */
    public List<IRecipeSlotBuilder> slots() {
        return Collections.unmodifiableList(slots);
    }

    /** The slots added with the role, in order. */
    public List<IRecipeSlotBuilder> slots(RecipeIngredientRole role) {
        return slots.stream().filter(slot -> slot.role() == role).toList();
    }
}
