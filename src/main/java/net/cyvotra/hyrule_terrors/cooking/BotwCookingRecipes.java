/*
 * Decides which items a cooking pot accepts and what a finished batch becomes. canAcceptIngredient
 * filters single stacks, while resolve tallies a whole ingredient list into category counts and
 * picks an output in fixed priority: fairy tonic, dubious food, hearty, mighty, tough, then
 * whichever of meat, seafood, mushroom or fruit leads. The private is* tables map vanilla and mod
 * items to those categories, and some items sit in more than one. A blood moon forces a critical
 * cook, which adds one to the output count.
 */
package net.cyvotra.hyrule_terrors.cooking;

import java.util.List;

import net.cyvotra.hyrule_terrors.item.item.BottledFairyItem;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1819;
import net.minecraft.class_1831;
import net.minecraft.class_5819;

/**
 * BotW-style cooking pot combining rules.
 */
public final class BotwCookingRecipes {

    private BotwCookingRecipes() {
    }

    /**
     * Order matters: bottled fairies pass before the damageable check, and the three rejected item
     * types are refused before any category lookup. Junk items are accepted here, and resolve then
     * turns them into dubious food; anything else that is food passes at the end.
     */
    public static boolean canAcceptIngredient(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        class_1792 item = stack.method_7909();
        if (item instanceof BottledFairyItem) {
            return true;
        }
        if (item instanceof class_1831 || item instanceof class_1738 || item instanceof class_1819) {
            return false;
        }
        if (stack.method_7963()) {
            return false;
        }
        // Covers every item resolve can return, so a finished meal cannot go back into the pot.
        if (isAlreadyCookedMeal(item)) {
            return false;
        }
        if (isMeat(item) || isSeafood(item) || isMushroom(item) || isFruitOrVeggie(item)
                || isHeartyBooster(item) || isMightyBooster(item) || isToughBooster(item)
                || isDubiousJunk(item)) {
            return true;
        }
        return stack.method_19267();
    }

    /** Bottled ingredients leave an empty bottle behind. */
    public static boolean returnsEmptyBottle(class_1799 stack) {
        class_1792 item = stack.method_7909();
        // field_20417 is also listed in isFruitOrVeggie, so it cooks as fruit and still hands back
        // a bottle.
        return item instanceof BottledFairyItem || item == class_1802.field_20417;
    }

    /**
     * An empty list cooks to dubious food without drawing from random.
     */
    public static CookResult resolve(List<class_1799> ingredients, boolean bloodMoon, class_5819 random) {
        if (ingredients.isEmpty()) {
            return new CookResult(new class_1799(ItemRegistry.DUBIOUS_FOOD.get()), true, false);
        }

        int fairies = 0;
        int meats = 0;
        int seafood = 0;
        int mushrooms = 0;
        int fruits = 0;
        int hearty = 0;
        int mighty = 0;
        int tough = 0;
        int junk = 0;
        int totalEdible = 0;

        // Empty stacks are skipped. A fairy counts as edible and as nothing else; junk is tested
        // before boosters, so a junk item never counts as a booster.
        for (class_1799 stack : ingredients) {
            if (stack.method_7960()) {
                continue;
            }
            class_1792 item = stack.method_7909();
            if (item instanceof BottledFairyItem) {
                fairies++;
                totalEdible++;
                continue;
            }
            if (isDubiousJunk(item)) {
                junk++;
                continue;
            }
            // Booster checks do not exclude categories: MIGHTY_BANANAS raises both mighty and
            // fruits. A booster that is in no category and is not food counts as matched but adds
            // nothing to totalEdible.
            boolean matched = false;
            if (isHeartyBooster(item)) {
                hearty++;
                matched = true;
            }
            if (isMightyBooster(item)) {
                mighty++;
                matched = true;
            }
            if (isToughBooster(item)) {
                tough++;
                matched = true;
            }
            if (isMeat(item)) {
                meats++;
                totalEdible++;
                matched = true;
            } else if (isSeafood(item)) {
                seafood++;
                totalEdible++;
                matched = true;
            } else if (isMushroom(item)) {
                mushrooms++;
                totalEdible++;
                matched = true;
            } else if (isFruitOrVeggie(item)) {
                fruits++;
                totalEdible++;
                matched = true;
            } else if (stack.method_19267()) {
                fruits++;
                totalEdible++;
                matched = true;
            }
            // Only items matching nothing become junk; resolve counts them even though
            // canAcceptIngredient normally refuses them.
            if (!matched) {
                junk++;
            }
        }

        // count is the list size, empty stacks included. Batches: 1-2 items give 1, 3-4 give 2, 5
        // or more give 3.
        int count = ingredients.size();
        int batchCount = count >= 5 ? 3 : (count >= 3 ? 2 : 1);

        // Fairy brewing
        if (fairies > 0 && junk == 0) {
            // A blood moon makes this true without calling random; otherwise it is a 12% roll.
            // Example: 2 fairies in a 4-item list with a critical give 2 + 1 + 1 = 4; 3 fairies in
            // 5 items with a critical would be 5, capped at 4.
            boolean critical = bloodMoon || random.method_43057() < 0.12f;
            int outCount = Math.min(4, fairies + (count >= 4 ? 1 : 0) + (critical ? 1 : 0));
            return new CookResult(
                    new class_1799(ItemRegistry.FAIRY_TONIC.get(), outCount),
                    false,
                    critical);
        }

        // Dubious for bad combos
        if (junk > 0 || totalEdible == 0) {
            return new CookResult(new class_1799(ItemRegistry.DUBIOUS_FOOD.get(), 1), true, false);
        }

        // Normal dishes roll 10%; e.g. 5 items on a blood moon give 3 + 1 = 4.
        boolean critical = bloodMoon || random.method_43057() < 0.10f;
        int outCount = Math.min(4, batchCount + (critical ? 1 : 0));

        // Hearty wins over every other dish, whatever else is in the pot; mighty then beats tough.
        if (hearty > 0) {
            return new CookResult(
                    new class_1799(ItemRegistry.HEARTY_SIMMERED_FRUIT.get(), outCount),
                    false,
                    critical);
        }
        if (mighty > 0 && (meats > 0 || seafood > 0 || fruits > 0 || mushrooms > 0)) {
            return new CookResult(
                    new class_1799(ItemRegistry.MIGHTY_MEAT_SKEWER.get(), outCount),
                    false,
                    critical);
        }
        if (tough > 0 && (meats > 0 || mushrooms > 0 || seafood > 0 || fruits > 0)) {
            return new CookResult(
                    new class_1799(ItemRegistry.TOUGH_MEAT_SKEWER.get(), outCount),
                    false,
                    critical);
        }
        // Ties go to the earlier check: 2 meats and 2 seafood make a meat skewer, 1 seafood and 1
        // mushroom a seafood skewer, and fruit is the fallback when no other count leads.
        if (meats >= seafood && meats >= mushrooms && meats >= fruits && meats > 0) {
            return new CookResult(new class_1799(ItemRegistry.MEAT_SKEWER.get(), outCount), false, critical);
        }
        if (seafood >= mushrooms && seafood >= fruits && seafood > 0) {
            return new CookResult(new class_1799(ItemRegistry.SEAFOOD_SKEWER.get(), outCount), false, critical);
        }
        if (mushrooms >= fruits && mushrooms > 0) {
            return new CookResult(new class_1799(ItemRegistry.MUSHROOM_SKEWER.get(), outCount), false, critical);
        }
        return new CookResult(new class_1799(ItemRegistry.SIMMERED_FRUIT.get(), outCount), false, critical);
    }

    /**
     * Must list every output of resolve for the guard in canAcceptIngredient to hold.
     */
    private static boolean isAlreadyCookedMeal(class_1792 item) {
        return item == ItemRegistry.SIMMERED_FRUIT.get()
                || item == ItemRegistry.MEAT_SKEWER.get()
                || item == ItemRegistry.SEAFOOD_SKEWER.get()
                || item == ItemRegistry.MUSHROOM_SKEWER.get()
                || item == ItemRegistry.HEARTY_SIMMERED_FRUIT.get()
                || item == ItemRegistry.MIGHTY_MEAT_SKEWER.get()
                || item == ItemRegistry.TOUGH_MEAT_SKEWER.get()
                || item == ItemRegistry.FAIRY_TONIC.get()
                || item == ItemRegistry.DUBIOUS_FOOD.get();
    }

    private static boolean isMeat(class_1792 item) {
        return item == class_1802.field_8046
                || item == class_1802.field_8176
                || item == class_1802.field_8389
                || item == class_1802.field_8261
                || item == class_1802.field_8748
                || item == class_1802.field_8347
                || item == class_1802.field_8726
                || item == class_1802.field_8544
                || item == class_1802.field_8504
                || item == class_1802.field_8752;
    }

    private static boolean isSeafood(class_1792 item) {
        return item == class_1802.field_8429
                || item == class_1802.field_8373
                || item == class_1802.field_8209
                || item == class_1802.field_8509
                || item == class_1802.field_8846
                || item == class_1802.field_8551
                || item == class_1802.field_17532;
    }

    private static boolean isMushroom(class_1792 item) {
        return item == class_1802.field_17517
                || item == class_1802.field_17516
                || item == class_1802.field_21987
                || item == class_1802.field_21988;
    }

    private static boolean isFruitOrVeggie(class_1792 item) {
        return item == class_1802.field_8279
                || item == class_1802.field_16998
                || item == class_1802.field_28659
                || item == class_1802.field_8497
                || item == class_1802.field_8233
                || item == class_1802.field_8179
                || item == class_1802.field_8567
                || item == class_1802.field_8512
                || item == class_1802.field_8186
                || item == class_1802.field_17518
                || item == class_1802.field_20417
                || item == class_1802.field_8479
                || item == class_1802.field_8861
                || item == class_1802.field_8229
                || item == class_1802.field_8803
                || item == ItemRegistry.MIGHTY_BANANAS.get();
    }

    private static boolean isHeartyBooster(class_1792 item) {
        return item == class_1802.field_8463
                || item == class_1802.field_8367
                || item == class_1802.field_8071
                || item == class_1802.field_8597
                || item == ItemRegistry.HINOX_GUTS.get();
    }

    private static boolean isMightyBooster(class_1792 item) {
        return item == ItemRegistry.MIGHTY_BANANAS.get()
                || item == ItemRegistry.CHUCHU_JELLY_RED.get()
                || item == ItemRegistry.LIZALFOS_TAIL.get()
                || item == ItemRegistry.HINOX_TOOTH.get()
                || item == class_1802.field_8183;
    }

    private static boolean isToughBooster(class_1792 item) {
        return item == ItemRegistry.CHUCHU_JELLY_WHITE.get()
                || item == ItemRegistry.HINOX_TOENAIL.get()
                || item == class_1802.field_8675;
    }

    /**
     * Any one of these turns the pot into dubious food, fairies included. Plain and yellow chuchu
     * jelly are junk, while red and white are mighty and tough boosters.
     */
    private static boolean isDubiousJunk(class_1792 item) {
        return item == class_1802.field_8511
                || item == class_1802.field_8680
                || item == class_1802.field_8635
                || item == class_1802.field_8323
                || item == class_1802.field_8606
                || item == class_1802.field_8713
                || item == class_1802.field_8665
                || item == class_1802.field_8777
                || item == class_1802.field_8054
                || item == class_1802.field_20412
                || item == class_1802.field_8600
                || item == ItemRegistry.BOKOBLIN_FANG.get()
                || item == ItemRegistry.BOKOBLIN_HORN.get()
                || item == ItemRegistry.LIZALFOS_HORN.get()
                || item == ItemRegistry.LIZALFOS_TALON.get()
                || item == ItemRegistry.KEESE_EYEBALL.get()
                || item == ItemRegistry.CHUCHU_JELLY.get()
                || item == ItemRegistry.CHUCHU_JELLY_YELLOW.get();
    }

    /**
     * dubious is true only for dubious food; critical records whether the bonus item was added to
     * the count.
     */
    public record CookResult(class_1799 output, boolean dubious, boolean critical) {
    }
}
