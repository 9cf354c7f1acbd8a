/*
 * Builds the trade factory lists used for generic and rare offers. Each entry is a
 * class_3853.class_1652 lambda that takes a trader and a random source and creates a new
 * class_1914 offer. The sell-style helpers put the rupee price first and the item last, while buy
 * takes items and pays rupees. Price stacks from cost() are resolved while generic() or rare()
 * runs, so call both only after the items are registered.
 */
package net.cyvotra.hyrule_terrors.trade;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_3853;

/**
 * Shared trade definitions for generic and rare trades.
 */
public final class HyruleTrades {

    private HyruleTrades() { }

    // ── Generic trades ───────────────────────────────────────────────────────

    /**
     * Returns the list of generic trades. A fresh list is created on every call.
     */
    public static List<class_3853.class_1652> generic() {
        // List.of yields an immutable list, and the cost() stacks inside it are rebuilt on each
        // call; the first entry, for example, gives 2 MIGHTY_BANANAS for 3 RUPEE and can be used 6
        // times.
        return List.of(
                sellCount(ItemRegistry.MIGHTY_BANANAS, 2,
                        cost(ItemRegistry.RUPEE, 3), Optional.empty(), 6),
                sell(ItemRegistry.HEARTY_ELIXIR, cost(ItemRegistry.RUPEE_BLUE, 2), 4),
                sell(ItemRegistry.MIGHTY_ELIXIR, cost(ItemRegistry.RUPEE, 8), 4),
                sell(ItemRegistry.TOUGH_ELIXIR, cost(ItemRegistry.RUPEE, 8), 4),
                sell(ItemRegistry.HASTY_ELIXIR, cost(ItemRegistry.RUPEE, 6), 4),
                sell(ItemRegistry.SNEAKY_ELIXIR, cost(ItemRegistry.RUPEE, 6), 4),
                buy(ItemRegistry.BOKOBLIN_HORN, 4, ItemRegistry.RUPEE, 1),
                buy(ItemRegistry.LIZALFOS_HORN, 3, ItemRegistry.RUPEE, 1),
                buy(ItemRegistry.CHUCHU_JELLY, 6, ItemRegistry.RUPEE, 1),
                buy(ItemRegistry.HINOX_TOENAIL, 2, ItemRegistry.RUPEE_BLUE, 1),
                buy(ItemRegistry.HINOX_TOOTH, 2, ItemRegistry.RUPEE_BLUE, 1),
                buy(ItemRegistry.HINOX_GUTS, 1, ItemRegistry.RUPEE_RED, 1),
                buy(ItemRegistry.ANCIENT_SCREW, 3, ItemRegistry.RUPEE_BLUE, 1),
                buy(ItemRegistry.ANCIENT_SPRING, 3, ItemRegistry.RUPEE_BLUE, 1),
                buy(ItemRegistry.ANCIENT_GEAR, 2, ItemRegistry.RUPEE_BLUE, 2),
                buy(ItemRegistry.ANCIENT_CORE, 1, ItemRegistry.RUPEE_RED, 2)
        );
    }

    // ── Rare trades ───────────────────────────────────────────────────────────

    public static List<class_3853.class_1652> rare() {
        // The sword and the shield each need a second price of 4 RUPEE on top of 3 RUPEE_RED and
        // allow one use, while ANCIENT_ARROW sells 3 at a time for 1 RUPEE_RED plus 1
        // ANCIENT_GEAR, up to 4 uses.
        return List.of(
                sell(ItemRegistry.MASTER_SWORD, cost(ItemRegistry.RUPEE_RED, 3),
                        Optional.of(cost(ItemRegistry.RUPEE, 4)), 1),
                sell(ItemRegistry.HYLIAN_SHIELD, cost(ItemRegistry.RUPEE_RED, 3),
                        Optional.of(cost(ItemRegistry.RUPEE, 4)), 1),
                sell(ItemRegistry.MUSIC_DISC_GREAT_FAIRY_FOUNTAIN, cost(ItemRegistry.RUPEE_RED, 2), 1),
                sellCount(ItemRegistry.ANCIENT_ARROW, 3,
                        cost(ItemRegistry.RUPEE_RED, 1), Optional.of(cost(ItemRegistry.ANCIENT_GEAR, 1)), 4)
        );
    }

    // ── Trade factory helpers ─────────────────────────────────────────────────

    private static class_1799 cost(Supplier<class_1792> item, int count) {
        // Calls get() at once, unlike the result and buy items, which are resolved inside the
        // factory lambdas only when an offer is created.
        return new class_1799(item.get(), count);
    }

    private static class_3853.class_1652 sell(Supplier<class_1792> result,
                                              class_1799 price, int uses) {
        return sell(result, price, Optional.empty(), uses);
    }

    private static class_3853.class_1652 sell(Supplier<class_1792> result,
                                              class_1799 price, Optional<class_1799> secondPrice, int uses) {
        // Single-item path: sell(HEARTY_ELIXIR, cost(RUPEE_BLUE, 2), 4) ends here with count 1 and
        // an empty second price.
        return sellCount(result, 1, price, secondPrice, uses);
    }

    private static class_3853.class_1652 sellCount(Supplier<class_1792> result,
                                                   int count, class_1799 price,
                                                   Optional<class_1799> secondPrice, int uses) {
        // Every offer this factory makes shares the captured price and secondPrice stacks, so each
        // offer receives their method_7972 result rather than the captured stack itself; an absent
        // second price becomes class_1799.field_8037.
        return (trader, random) -> new class_1914(
                price.method_7972(),
                secondPrice.map(class_1799::method_7972).orElse(class_1799.field_8037),
                new class_1799(result.get(), count),
                uses, 1, 0.05f);
    }

    private static class_3853.class_1652 buy(Supplier<class_1792> wanted,
                                             int wantedCount,
                                             Supplier<class_1792> payment,
                                             int paymentCount) {
        // Uses are fixed at 8 and there is no second price: wantedCount of wanted comes first and
        // paymentCount of payment is the result, so BOKOBLIN_HORN gives 4 horns for 1 RUPEE.
        return (trader, random) -> new class_1914(
                new class_1799(wanted.get(), wantedCount),
                new class_1799(payment.get(), paymentCount),
                8, 1, 0.05f);
    }
}
