package net.cyvotra.fabric.compat.emi;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.cyvotra.hyrule_terrors.cooking.CookingPotDisplayRecipe;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;

/**
 * EMI integration — registers the Cooking Pot as a workstation and adds
 * every Cooking Pot display recipe to EMI.
 *
 * The page layout comes from {@link CookingPotEmiRecipe}; this file just
 * wires registration.
 */
public class HyruleTerrorsEmiPlugin implements EmiPlugin {

    @Override
    public void register(EmiRegistry registry) {
        // One stack serves as both the category icon and the workstation, so EMI lists the Cooking
        // Pot block as where these recipes are made.
        EmiStack workstation = EmiStack.of(BlockRegistry.COOKING_POT.get());
        EmiRecipeCategory category = new EmiRecipeCategory(CookingPotDisplayRecipe.CATEGORY_ID, workstation);

        registry.addCategory(category);
        registry.addWorkstation(category, workstation);

        // One EMI page per display recipe that createAll returns.
        for (CookingPotDisplayRecipe display : CookingPotDisplayRecipe.createAll()) {
            registry.addRecipe(new CookingPotEmiRecipe(category, display));
        }
    }
}
