// Stand-in for Minecraft's LootFunction (yarn: loot.function.LootFunction): changes a stack a loot entry gives.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
    /** Stand-in for LootFunction.Builder. */
    interface class_118 {
        /** build */
        class_117 method_515();
    }
}
