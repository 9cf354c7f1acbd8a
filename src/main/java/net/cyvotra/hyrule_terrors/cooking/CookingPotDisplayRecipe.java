/*
 * Builds the fixed set of cooking pot recipes used for display. Each CookingPotDisplayRecipe pairs
 * an id with its input slots, one output stack and the translation key of a note. createAll makes
 * item groups with stacksOf, merges four of them into one edible list and returns nine recipes
 * that use those groups as slots. No ingredient is checked and nothing is cooked here; the records
 * only carry what to show under CATEGORY_ID.
 */
package net.cyvotra.hyrule_terrors.cooking;

import java.util.ArrayList;
import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

/**
 * inputs holds one entry per slot, and each entry lists the alternative stacks that fit that slot.
 * The single-group recipes wrap one group with List.of; the boost recipes have two slots.
 */
public record CookingPotDisplayRecipe(class_2960 id, List<List<class_1799>> inputs, class_1799 output, String noteTranslationKey) {
    /**
     * Shared category id, built through modResource from the same cooking_pot path that starts
     * every recipe id below.
     */
    public static final class_2960 CATEGORY_ID = HyruleTerrorsMod.modResource("cooking_pot");

    /**
     * Makes one class_1799 per item in argument order and keeps duplicates. It returns an
     * unmodifiable copy, so no caller can add to a group that several recipes share; with no items
     * the result is an empty list.
     */
    private static List<class_1799> stacksOf(class_1792... items) {
        List<class_1799> list = new ArrayList<>(items.length);
        for (class_1792 item : items) {
            list.add(new class_1799(item));
        }
        return List.copyOf(list);
    }

    /**
     * Builds new lists and stacks on every call and reads the ItemRegistry entries through get()
     * at that moment. A standard recipe uses one group as its only slot; a boost recipe puts a
     * booster group in slot 0 and edibleList in slot 1.
     */
    public static List<CookingPotDisplayRecipe> createAll() {
        // MIGHTY_BANANAS is listed here and again in mightyBoosters, so it shows up in both slots
        // of the mighty meat skewer display.
        List<class_1799> fruits = stacksOf(
                ItemRegistry.MIGHTY_BANANAS.get(),
                class_1802.field_8279,
                class_1802.field_16998,
                class_1802.field_28659,
                class_1802.field_8497,
                class_1802.field_8179,
                class_1802.field_8567,
                class_1802.field_8512,
                class_1802.field_8186,
                class_1802.field_17518,
                class_1802.field_8233,
                class_1802.field_20417,
                class_1802.field_8861,
                class_1802.field_8229,
                class_1802.field_8803,
                class_1802.field_8479
        );
        List<class_1799> meats = stacksOf(
                class_1802.field_8046,
                class_1802.field_8176,
                class_1802.field_8389,
                class_1802.field_8261,
                class_1802.field_8748,
                class_1802.field_8347,
                class_1802.field_8726,
                class_1802.field_8544,
                class_1802.field_8504,
                class_1802.field_8752
        );
        List<class_1799> seafood = stacksOf(
                class_1802.field_8209,
                class_1802.field_8509,
                class_1802.field_8429,
                class_1802.field_8373,
                class_1802.field_8846,
                class_1802.field_17532,
                class_1802.field_8551
        );
        List<class_1799> mushrooms = stacksOf(
                class_1802.field_17517,
                class_1802.field_17516,
                class_1802.field_21987,
                class_1802.field_21988
        );

        // Concatenates in the order meats, fruits, mushrooms, seafood, so slot 1 of each boost
        // recipe lists stacks in that order: 10 + 16 + 4 + 7 = 37 entries.
        List<class_1799> anyEdible = new ArrayList<>();
        anyEdible.addAll(meats);
        anyEdible.addAll(fruits);
        anyEdible.addAll(mushrooms);
        anyEdible.addAll(seafood);
        // Copied into an unmodifiable list so that the three boost recipes share one fixed list
        // rather than the mutable builder.
        List<class_1799> edibleList = List.copyOf(anyEdible);

        // Each booster group fills slot 0 of one recipe: hearty, mighty or tough. Every one of
        // those recipes shows its booster slot before the shared edible slot.
        List<class_1799> heartyBoosters = stacksOf(
                class_1802.field_8463,
                class_1802.field_8367,
                class_1802.field_8071,
                class_1802.field_8597,
                ItemRegistry.HINOX_GUTS.get()
        );
        List<class_1799> mightyBoosters = stacksOf(
                ItemRegistry.MIGHTY_BANANAS.get(),
                ItemRegistry.CHUCHU_JELLY_RED.get(),
                ItemRegistry.LIZALFOS_TAIL.get(),
                ItemRegistry.HINOX_TOOTH.get(),
                class_1802.field_8183
        );
        List<class_1799> toughBoosters = stacksOf(
                ItemRegistry.CHUCHU_JELLY_WHITE.get(),
                ItemRegistry.HINOX_TOENAIL.get(),
                class_1802.field_8675
        );
        // The five bottled fairies form the only slot of the fairy tonic recipe, which gets its
        // own fairyTip note.
        List<class_1799> fairies = stacksOf(
                ItemRegistry.BOTTLED_FAIRY.get(),
                ItemRegistry.BOTTLED_BLUE_FAIRY.get(),
                ItemRegistry.BOTTLED_YELLOW_FAIRY.get(),
                ItemRegistry.BOTTLED_GREEN_FAIRY.get(),
                ItemRegistry.BOTTLED_PURPLE_FAIRY.get()
        );
        // Thirteen items, seven from ItemRegistry and six class_1802 fields, shown as the single
        // slot that leads to dubious food.
        List<class_1799> dubiousJunk = stacksOf(
                ItemRegistry.BOKOBLIN_FANG.get(),
                ItemRegistry.BOKOBLIN_HORN.get(),
                ItemRegistry.LIZALFOS_HORN.get(),
                ItemRegistry.LIZALFOS_TALON.get(),
                ItemRegistry.KEESE_EYEBALL.get(),
                ItemRegistry.CHUCHU_JELLY.get(),
                ItemRegistry.CHUCHU_JELLY_YELLOW.get(),
                class_1802.field_8511,
                class_1802.field_8680,
                class_1802.field_8635,
                class_1802.field_8323,
                class_1802.field_8606,
                class_1802.field_8713
        );

        // These are translation keys, not display text. Four keys serve nine recipes: standard for
        // the four single-group dishes, boost for the three two-slot ones, and one each for the
        // fairy and dubious recipes.
        String standardTip = "gui.hyrule_terrors.cooking_pot.tip_standard";
        String boostTip = "gui.hyrule_terrors.cooking_pot.tip_boost";
        String fairyTip = "gui.hyrule_terrors.cooking_pot.tip_fairy";
        String dubiousTip = "gui.hyrule_terrors.cooking_pot.tip_dubious";

        // List.of returns an unmodifiable list in this fixed order, and each recipe id is a
        // distinct path under cooking_pot/.
        return List.of(
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/simmered_fruit"),
                        List.of(fruits),
                        new class_1799(ItemRegistry.SIMMERED_FRUIT.get()),
                        standardTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/meat_skewer"),
                        List.of(meats),
                        new class_1799(ItemRegistry.MEAT_SKEWER.get()),
                        standardTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/seafood_skewer"),
                        List.of(seafood),
                        new class_1799(ItemRegistry.SEAFOOD_SKEWER.get()),
                        standardTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/mushroom_skewer"),
                        List.of(mushrooms),
                        new class_1799(ItemRegistry.MUSHROOM_SKEWER.get()),
                        standardTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/hearty_simmered_fruit"),
                        List.of(heartyBoosters, edibleList),
                        new class_1799(ItemRegistry.HEARTY_SIMMERED_FRUIT.get()),
                        boostTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/mighty_meat_skewer"),
                        List.of(mightyBoosters, edibleList),
                        new class_1799(ItemRegistry.MIGHTY_MEAT_SKEWER.get()),
                        boostTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/tough_meat_skewer"),
                        List.of(toughBoosters, edibleList),
                        new class_1799(ItemRegistry.TOUGH_MEAT_SKEWER.get()),
                        boostTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/fairy_tonic"),
                        List.of(fairies),
                        new class_1799(ItemRegistry.FAIRY_TONIC.get()),
                        fairyTip
                ),
                new CookingPotDisplayRecipe(
                        HyruleTerrorsMod.modResource("cooking_pot/dubious_food"),
                        List.of(dubiousJunk),
                        new class_1799(ItemRegistry.DUBIOUS_FOOD.get()),
                        dubiousTip
                )
        );
    }
}
