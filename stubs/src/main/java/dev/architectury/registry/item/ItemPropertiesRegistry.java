// Stand-in for Architectury API's ItemPropertiesRegistry: the model properties of items, by item and id.
package dev.architectury.registry.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_6395;

import org.jetbrains.annotations.Nullable;

public final class ItemPropertiesRegistry {
    private static final Map<class_1792, Map<class_2960, class_6395>> PROPERTIES = new HashMap<>();

    private ItemPropertiesRegistry() {
    }

    public static class_6395 register(class_1935 item, class_2960 propertyId, class_6395 function) {
        PROPERTIES.computeIfAbsent(item.method_8389(), key -> new HashMap<>()).put(propertyId, function);
        return function;
    }

    /** The property of the item, as the model reads it, or null. */
    @Nullable
    public static class_6395 get(class_1935 item, class_2960 propertyId) {
        return PROPERTIES.getOrDefault(item.method_8389(), Map.of()).get(propertyId);
    }
}
