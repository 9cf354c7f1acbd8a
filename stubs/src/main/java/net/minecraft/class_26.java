// Stand-in for Minecraft's PersistentStateManager (yarn: world.PersistentStateManager): a world's saved states
// by name. The stand-in world is never written to disk, so a state is read from nothing and made new.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    /** getOrCreate */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) states.computeIfAbsent(id, key -> supplier.get());
    }
}
