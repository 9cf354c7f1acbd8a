// Stand-in for JEI's IRecipeCatalystRegistration: where a plugin names the stacks that make a recipe type.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.class_1799;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(class_1799 stack, RecipeType<?>... recipeTypes);
}
