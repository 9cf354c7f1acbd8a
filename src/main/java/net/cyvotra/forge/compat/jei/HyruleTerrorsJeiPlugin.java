/*
 * JEI finds this class through @JeiPlugin and calls it to register the cooking pot category, fill
 * it with CookingPotDisplayRecipe.createAll(), and mark the cooking pot block's item as the
 * catalyst. All three calls meet on CookingPotRecipeCategory.RECIPE_TYPE, so recipes of that type
 * need the registered category to be shown.
 */
package net.cyvotra.forge.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.cooking.CookingPotDisplayRecipe;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_1799;

@JeiPlugin
public class HyruleTerrorsJeiPlugin implements IModPlugin {
    private static final class_2960 PLUGIN_ID = HyruleTerrorsMod.modResource("jei_plugin");

    @Override
    public class_2960 getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category receives JEI's GUI helper here and builds all its drawables from it in its
        // constructor.
        registration.addRecipeCategories(new CookingPotRecipeCategory(
                registration.getJeiHelpers().getGuiHelper()
        ));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(
                CookingPotRecipeCategory.RECIPE_TYPE,
                CookingPotDisplayRecipe.createAll()
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Makes the cooking pot item a catalyst, so looking up its uses in JEI leads to this
        // category.
        registration.addRecipeCatalyst(
                new class_1799(BlockRegistry.COOKING_POT.get()),
                CookingPotRecipeCategory.RECIPE_TYPE
        );
    }
}
