// Stand-in for Architectury's DeferredRegister: queues entries under a mod id and puts them into the
// game's registry, in the order queued, when register() runs.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/**
 * Entries keep insertion order; reusing an id swaps the supplier but keeps its first slot. Once
 * register() has run, later entries go straight into the registry.
 */
public final class DeferredRegister<T> {
    private final String modId;
    private final class_2378<T> registry;
    private final Map<class_2960, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(String modId, class_2378<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        class_2378<T> registry = (class_2378<T>) class_7923.field_41167.method_10223(key.method_29177());
        if (registry == null) {
            throw new IllegalArgumentException("Unknown registry " + key.method_29177());
        }
        return new DeferredRegister<>(modId, registry);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        class_2960 fullId = new class_2960(modId, id);
        entries.put(fullId, supplier);
        if (registered) {
            class_2378.method_10230(registry, fullId, supplier.get());
        }
        return new RegistrySupplier<>(registry, fullId);
    }

    public void register() {
        if (registered) {
            throw new IllegalStateException("Cannot register a deferred register twice!");
        }
        registered = true;
        entries.forEach((id, supplier) -> class_2378.method_10230(registry, id, supplier.get()));
    }
}
