// Stand-in for AzureLib's AzItemRendererRegistry: binds items to the factory of their renderer; each item's
// renderer is made on first request and kept.
package mod.azure.azurelib.render.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;

import org.jetbrains.annotations.Nullable;

public final class AzItemRendererRegistry {
    private static final Map<class_1792, Supplier<? extends AzItemRenderer>> FACTORIES = new HashMap<>();
    private static final Map<class_1792, AzItemRenderer> RENDERERS = new HashMap<>();

    private AzItemRendererRegistry() {
    }

    public static synchronized void register(class_1792 item, Supplier<? extends AzItemRenderer> factory) {
        FACTORIES.put(item, factory);
        RENDERERS.remove(item);
    }

    /** The item's renderer, or null when none is registered for it. */
    @Nullable
    public static synchronized AzItemRenderer getOrNull(class_1792 item) {
        Supplier<? extends AzItemRenderer> factory = FACTORIES.get(item);
        return factory == null ? null : RENDERERS.computeIfAbsent(item, i -> factory.get());
    }
}
