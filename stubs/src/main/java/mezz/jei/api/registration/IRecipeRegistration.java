// Stand-in for JEI's IRecipeRegistration: where a plugin adds its recipes by recipe type (IJeiRuntime keeps them).
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
