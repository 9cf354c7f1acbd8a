/*
 * Checks that both recipe viewers show the cooking pot recipes after the shared Forge start. The
 * JEI test reads the recipes and catalysts from the runtime and lays out the Mighty Meat Skewer
 * recipe to inspect its slots. The EMI test loads the EMI plugin into the registry and takes the
 * first category. It then pairs each EMI recipe by index with CookingPotDisplayRecipe.createAll,
 * comparing the output item and the input count.
 */
package net.cyvotra.hyrule_terrors.cooking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.IJeiRuntime;

import net.cyvotra.fabric.compat.emi.HyruleTerrorsEmiPlugin;
import net.cyvotra.forge.compat.jei.CookingPotRecipeCategory;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class RecipeViewersTest {

    private static List<class_1792> items(List<class_1799> stacks) {
        return stacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void jeiShowsTheCookingPotRecipesWithThePotAsCatalyst() {
        TestGame.forge();
        IJeiRuntime jei = IJeiRuntime.get();
        List<CookingPotDisplayRecipe> recipes = jei.recipes(CookingPotRecipeCategory.RECIPE_TYPE);
        // Nine recipes are expected here, the same count the EMI test requires.
        assertEquals(9, recipes.size());
        assertEquals(List.of(BlockRegistry.COOKING_POT_ITEM.get()), items(jei.catalysts(CookingPotRecipeCategory.RECIPE_TYPE)));

        CookingPotDisplayRecipe skewer = recipes.stream()
                .filter(r -> r.output().method_31574(ItemRegistry.MIGHTY_MEAT_SKEWER.get())).findFirst().orElseThrow();
        IRecipeLayoutBuilder layout = jei.layOut(CookingPotRecipeCategory.RECIPE_TYPE, skewer);
        // Some input slot must offer MIGHTY_BANANAS among its stacks. Which slot it is does not
        // matter.
        assertTrue(layout.slots(RecipeIngredientRole.INPUT).stream()
                .anyMatch(slot -> items(slot.itemStacks()).contains(ItemRegistry.MIGHTY_BANANAS.get())), "a booster slot");
        IRecipeSlotBuilder output = layout.slots(RecipeIngredientRole.OUTPUT).get(0);
        assertEquals(List.of(ItemRegistry.MIGHTY_MEAT_SKEWER.get()), items(output.itemStacks()));
    }

    @Test
    void emiShowsTheSameRecipesWithThePotAsWorkstation() {
        TestGame.forge();
        // The plugin is loaded before get, so the registry already holds its category, workstation
        // and recipes.
        EmiRegistry.load(new HyruleTerrorsEmiPlugin());
        EmiRegistry emi = EmiRegistry.get();
        EmiRecipeCategory category = emi.categories().get(0);
        assertEquals(BlockRegistry.COOKING_POT_ITEM.get(), emi.workstations(category).get(0).getEmiStacks().get(0).getItemStack().method_7909());
        assertEquals(9, emi.recipes(category).size());

        List<CookingPotDisplayRecipe> display = CookingPotDisplayRecipe.createAll();
        // Pairing by index requires EMI to keep the recipes in the order createAll returns them.
        for (int i = 0; i < display.size(); i++) {
            EmiRecipe recipe = emi.recipes(category).get(i);
            assertEquals(display.get(i).output().method_7909(), recipe.getOutputs().get(0).getItemStack().method_7909());
            assertEquals(display.get(i).inputs().size(), recipe.getInputs().size());
        }
    }
}
