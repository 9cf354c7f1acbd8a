// Stand-in for Architectury's RegistrySupplier: the entry registered under an id, looked up when asked for.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

/**
 * Looks the id up on each get(); an unregistered id throws NullPointerException.
 */
public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2378<? super T> registry;
    private final class_2960 id;

    RegistrySupplier(class_2378<? super T> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    private boolean isPresent() {
        return registry.method_10250(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isPresent()) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return (T) registry.method_10223(id);
    }
}
