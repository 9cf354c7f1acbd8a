// Stand-in for Architectury's SpawnPlacementsRegistry: registers an entity type's spawn restriction.
package dev.architectury.registry.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_2902;

/**
 * Resolves the type supplier at once, then registers through class_1317.method_20637.
 */
public final class SpawnPlacementsRegistry {
    private SpawnPlacementsRegistry() {
    }

    public static <T extends class_1308> void register(Supplier<class_1299<T>> type, class_1317.class_1319 location,
                                                       class_2902.class_2903 heightmapType, class_1317.class_4306<T> predicate) {
        class_1317.method_20637(type.get(), location, heightmapType, predicate);
    }
}
