/*
 * Describes for JEI how a cooking pot recipe is laid out and drawn in a 156 by 58 blank area. The
 * constructor builds every drawable once: JEI's slot frame, arrow and flame pieces cut from the
 * vanilla furnace texture, and animated copies of the full pieces. setRecipe places the input
 * slots by ingredient count and then a fixed output slot. draw paints the plus sign, progress
 * arrow, flame, a fixed time label and the recipe's translated note around those slots.
 * RECIPE_TYPE is the key that HyruleTerrorsJeiPlugin uses to attach recipes and the catalyst to
 * this category.
 */
package net.cyvotra.forge.compat.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.cyvotra.hyrule_terrors.cooking.CookingPotDisplayRecipe;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_1799;

/**
 * JEI category for Cooking Pot recipes: one or two ingredient slots, a furnace-style
 * progress arrow and flame, and the output slot on the right.
 */
public class CookingPotRecipeCategory implements IRecipeCategory<CookingPotDisplayRecipe> {
    /**
     * The plugin's registerRecipes and registerRecipeCatalysts both use this same instance, which
     * is how recipes and the catalyst reach this category.
     */
    public static final RecipeType<CookingPotDisplayRecipe> RECIPE_TYPE = RecipeType.create(
            "hyrule_terrors",
            "cooking_pot",
            CookingPotDisplayRecipe.class
    );

    private static final class_2960 FURNACE_GUI = new class_2960("minecraft", "textures/gui/container/furnace.png");

    /**
     * Layout rows within this size: the time label at y=2, slots at y=12, the flame from y=30 to
     * 44, and the note at y=47.
     */
    private static final int WIDTH = 156;
    private static final int HEIGHT = 58;

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableStatic slotBg;
    private final IDrawableStatic arrowEmpty;
    private final IDrawableAnimated arrowFilled;
    private final IDrawableStatic flameEmpty;
    private final IDrawableAnimated flameFilled;

    public CookingPotRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(WIDTH, HEIGHT);
        this.icon = guiHelper.createDrawableItemStack(new class_1799(BlockRegistry.COOKING_POT.get()));
        this.slotBg = guiHelper.getSlotDrawable();
        // Each empty piece is read from its spot in the furnace background and each full piece
        // from the sprites at x=176. Every empty/full pair has the same size, so the full piece
        // can overlay the empty one exactly.
        this.arrowEmpty = guiHelper.createDrawable(FURNACE_GUI, 79, 34, 24, 17);
        IDrawableStatic arrowFull = guiHelper.createDrawable(FURNACE_GUI, 176, 14, 24, 17);
        // Fills from the left over a 64-tick cycle, with inverted set false.
        this.arrowFilled = guiHelper.createAnimatedDrawable(arrowFull, 64, IDrawableAnimated.StartDirection.LEFT, false);
        this.flameEmpty = guiHelper.createDrawable(FURNACE_GUI, 56, 36, 14, 14);
        IDrawableStatic flameFull = guiHelper.createDrawable(FURNACE_GUI, 176, 0, 14, 14);
        // Uses an 80-tick cycle starting from the top, with inverted set true, unlike the arrow.
        this.flameFilled = guiHelper.createAnimatedDrawable(flameFull, 80, IDrawableAnimated.StartDirection.TOP, true);
    }

    @Override public RecipeType<CookingPotDisplayRecipe> getRecipeType() { return RECIPE_TYPE; }
    @Override public class_2561 getTitle() { return class_2561.method_43471("gui.hyrule_terrors.cooking_pot.title"); }
    @Override public IDrawable getBackground() { return background; }
    @Override public IDrawable getIcon() { return icon; }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CookingPotDisplayRecipe recipe, IFocusGroup focuses) {
        var inputs = recipe.inputs();
        // Zero inputs add no input slots, and beyond two only the first two are shown. The
        // single-slot x is (8+45)/2 = 26.5, truncated to 26.
        if (inputs.size() == 1) {
            // A single ingredient sits between the two-ingredient slot positions.
            builder.addSlot(RecipeIngredientRole.INPUT, 26, 12)
                    .setBackground(slotBg, -1, -1)
                    .addItemStacks(inputs.get(0));
        } else if (inputs.size() >= 2) {
            // A 16-pixel item at x=8 ends at 24, leaving the gap from 24 to 45 where draw puts the
            // "+" at x=32.
            builder.addSlot(RecipeIngredientRole.INPUT, 8, 12)
                    .setBackground(slotBg, -1, -1)
                    .addItemStacks(inputs.get(0));
            builder.addSlot(RecipeIngredientRole.INPUT, 45, 12)
                    .setBackground(slotBg, -1, -1)
                    .addItemStacks(inputs.get(1));
        }
        // Added even when inputs is empty. The -1,-1 background offset used on every slot moves
        // the frame one pixel up and left so it surrounds the 16-pixel item.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 122, 12)
                .setBackground(slotBg, -1, -1)
                .addItemStack(recipe.output());
    }

    @Override
    public void draw(CookingPotDisplayRecipe recipe, IRecipeSlotsView recipeSlotsView,
                     class_332 guiGraphics, double mouseX, double mouseY) {
        var font = class_310.method_1551().field_1772;
        // Drawn only in the two-slot layout, matching the branch in setRecipe.
        if (recipe.inputs().size() >= 2) {
            guiGraphics.method_51433(font, "+", 32, 16, 0xFF606060, false);
        }
        // Each empty piece is drawn first so its animated copy lands on top. The 24-wide arrow at
        // x=73 spans 73 to 97 with centre 85, and the 14-wide flame at x=78 is also centred on 85,
        // the same centre the time label uses.
        arrowEmpty.draw(guiGraphics, 73, 12);
        arrowFilled.draw(guiGraphics, 73, 12);
        flameEmpty.draw(guiGraphics, 78, 30);
        flameFilled.draw(guiGraphics, 78, 30);
        // The label is the same for every recipe; nothing in recipe is read for it.
        String timeText = "3.2s";
        // Centred on x=85, so a result of 20 from method_1727 starts the text at 75.
        guiGraphics.method_51433(font, timeText, 85 - font.method_1727(timeText) / 2, 2, 0xFF707070, false);

        class_2561 tip = class_2561.method_43471(recipe.noteTranslationKey());
        // A result of 100 from method_27525 gives (156-100)/2 = 28. Over 152 the value clamps to 2,
        // and the note runs past the right edge.
        int tipX = Math.max(2, (WIDTH - font.method_27525(tip)) / 2);
        // At y=47 the note sits in the bottom 11 pixels of the 58-pixel height.
        guiGraphics.method_51439(font, tip, tipX, 47, 0xFF555555, false);
    }
}
