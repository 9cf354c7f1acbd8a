// Stand-in for AzureLib's AzArmorRendererRegistry: binds armor items to the factory of their renderer; each
// item's renderer is made on first request and kept.
package mod.azure.azurelib.render.armor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1792;

import org.jetbrains.annotations.Nullable;

public final class AzArmorRendererRegistry {
    private static final Map<class_1792, Supplier<? extends AzArmorRenderer>> FACTORIES = new HashMap<>();
    private static final Map<class_1792, AzArmorRenderer> RENDERERS = new HashMap<>();

    private AzArmorRendererRegistry() {
    }

    public static synchronized void register(Supplier<? extends AzArmorRenderer> factory, class_1792 item, class_1792... more) {
        FACTORIES.put(item, factory);
        RENDERERS.remove(item);
        for (class_1792 other : more) {
            FACTORIES.put(other, factory);
            RENDERERS.remove(other);
        }
    }

    /** The item's renderer, or null when none is registered for it. */
    @Nullable
    public static synchronized AzArmorRenderer getOrNull(class_1792 item) {
        Supplier<? extends AzArmorRenderer> factory = FACTORIES.get(item);
        return factory == null ? null : RENDERERS.computeIfAbsent(item, i -> factory.get());
    }
}
