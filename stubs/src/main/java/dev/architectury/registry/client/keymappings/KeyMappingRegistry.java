// Stand-in for Architectury API's KeyMappingRegistry: the key bindings mods add to the controls.
package dev.architectury.registry.client.keymappings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyMappingRegistry {
    private static final List<class_304> MAPPINGS = new ArrayList<>();

    private KeyMappingRegistry() {
    }

    public static void register(class_304 mapping) {
        MAPPINGS.add(mapping);
    }

    /** The bindings added so far. */
    public static List<class_304> mappings() {
        return List.copyOf(MAPPINGS);
    }
}
