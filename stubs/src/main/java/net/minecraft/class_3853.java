// Stand-in for Minecraft's TradeOffers (yarn: village.TradeOffers): the wandering trader's pools of offer
// factories, level 1 the common and level 2 the rare. The stand-in has no vanilla trades in them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_3853 {
    /** WANDERING_TRADER_TRADES */
    public static final Map<Integer, class_1652[]> field_17724 = new HashMap<>(Map.of(1, new class_1652[0], 2, new class_1652[0]));

    private class_3853() {
    }

    /** Stand-in for TradeOffers.Factory: makes one offer for a trader. */
    @FunctionalInterface
    public interface class_1652 {
        /** create */
        @Nullable
        class_1914 method_7246(class_1297 entity, class_5819 random);
    }
}
