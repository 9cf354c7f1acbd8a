package net.cyvotra.fabric.compat.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.TextWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.List;

import net.cyvotra.hyrule_terrors.cooking.CookingPotDisplayRecipe;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/**
 * EMI page for one Cooking Pot recipe: one or two inputs, a cooking arrow
 * and flame, one output, a cook-time label and a note line.
 *
 *   [In 1] + [In 2]  ──>  [Out]
 *               3.2s
 */
public class CookingPotEmiRecipe implements EmiRecipe {

    // Layout size.
    private static final int WIDTH  = 156;
    /**
     * The note line is placed at HEIGHT - 11 = 47, so changing the height moves it.
     */
    private static final int HEIGHT = 58;

    private final EmiRecipeCategory category;
    private final CookingPotDisplayRecipe recipe;

    private final List<EmiIngredient> inputs;
    private final List<EmiStack> outputs;

    public CookingPotEmiRecipe(EmiRecipeCategory category, CookingPotDisplayRecipe recipe) {
        this.category = category;
        this.recipe   = recipe;

        // Each input group becomes one slot that cycles through its alternatives.
        List<EmiIngredient> in = new ArrayList<>();
        for (List<class_1799> group : recipe.inputs()) {
            List<EmiStack> es = new ArrayList<>(group.size());
            for (class_1799 is : group) es.add(EmiStack.of(is));
            in.add(EmiIngredient.of(es));
        }
        // Immutable copy. getInputs hands out this list directly, so callers cannot alter it.
        this.inputs  = List.copyOf(in);
        this.outputs = List.of(EmiStack.of(recipe.output()));
    }

    @Override
    public EmiRecipeCategory getCategory() {
        return category;
    }

    @Nullable
    @Override
    public class_2960 getId() {
        return recipe.id();
    }

    @Override
    public List<EmiIngredient> getInputs() {
        return inputs;
    }

    @Override
    public List<EmiStack> getOutputs() {
        return outputs;
    }

    @Override
    public int getDisplayWidth() {
        return WIDTH;
    }

    @Override
    public int getDisplayHeight() {
        return HEIGHT;
    }

    /**
     * Input slots are 18 px and the large output slot is 26 px. The output's y of slotY - 4 = 7
     * puts its centre at 7 + 13 = 20, the same as the inputs' centre of 11 + 9 = 20.
     */
    @Override
    public void addWidgets(WidgetHolder widgets) {
        // One slot for a single input, otherwise the first two inputs joined by a plus.
        int slotY = 11;
        // Inputs past the second stay in getInputs for lookups but get no slot. With no inputs, no
        // input slot is drawn at all.
        if (inputs.size() == 1) {
            // x = 25 centres the lone slot on the span the pair would cover, 7 to 62: midpoint 34
            // against 34.5.
            widgets.addSlot(inputs.get(0), 25, slotY);
        } else if (inputs.size() >= 2) {
            widgets.addSlot(inputs.get(0), 7, slotY);
            widgets.addTexture(EmiTexture.PLUS, 28, slotY + 2);
            widgets.addSlot(inputs.get(1), 44, slotY);
        }

        // Filling arrow on the centre
        widgets.addFillingArrow(73, slotY + 1, 3200);

        // Cook-time label sits above the arrow
        widgets.addText(class_2561.method_43470("3.2s"), 85, 2, 0x707070, false)
            .horizontalAlign(TextWidget.Alignment.CENTER);

        // Flame under the arrow.
        widgets.addTexture(EmiTexture.EMPTY_FLAME,   78, slotY + 19);
        // The flame cycles every 4000 ms, independent of the arrow's 3200 ms fill. That 3200 is
        // what the "3.2s" label states, so change the two together.
        widgets.addAnimatedTexture(EmiTexture.FULL_FLAME, 78, slotY + 19, 4000, false, true, true);

        // Output slot.
        widgets.addSlot(outputs.get(0), 117, slotY - 4)
            .large(true)
            .recipeContext(this);

        // Note line along the bottom, in dark grey.
        String noteKey = recipe.noteTranslationKey();
        // WIDTH / 2 = 78 centres the note across the page.
        widgets.addText(class_2561.method_43471(noteKey), WIDTH / 2, HEIGHT - 11, 0x555555, false)
            .horizontalAlign(TextWidget.Alignment.CENTER);
    }
}
