// Stand-in for Minecraft's EntityRenderers (yarn: client.render.entity.EntityRenderers): the renderer factory
// of each entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> RENDERER_FACTORIES = new LinkedHashMap<>();

    private class_5619() {
    }

    /** register */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        RENDERER_FACTORIES.put(type, factory);
    }

    /** The factories by type, in the order they were registered. */
    public static Map<class_1299<?>, class_5617<?>> factories() {
        return RENDERER_FACTORIES;
    }
}
