// Stand-in for Minecraft's BlockEntityRendererFactories (yarn: client.render.block.entity.BlockEntityRendererFactories):
// the renderer factory of each block entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();

    private class_5616() {
    }

    /** register */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** The factories by type, in the order they were registered. */
    public static Map<class_2591<?>, class_5614<?>> factories() {
        return FACTORIES;
    }
}
