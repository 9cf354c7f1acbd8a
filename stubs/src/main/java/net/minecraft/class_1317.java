// Stand-in for Minecraft's SpawnRestriction (yarn: entity.SpawnRestriction): where and when each entity
// type may spawn.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> RESTRICTIONS = new HashMap<>();

    private class_1317() {
    }

    /** register */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        // The location and heightmap type are dropped here, whereas Minecraft stores them with the
        // predicate for later lookup.
        if (RESTRICTIONS.putIfAbsent(type, predicate) != null) {
            throw new IllegalStateException("Duplicate spawn restriction for " + type);
        }
    }

    /** canSpawn: true for a type with no restriction. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_4306<T> predicate = (class_4306<T>) RESTRICTIONS.get(type);
        return predicate == null || predicate.test(type, world, spawnReason, pos, random);
    }

    /** Location */
    public enum class_1319 {
        /** ON_GROUND */
        field_6317,
        /** IN_WATER */
        field_6318,
        /** NO_RESTRICTIONS */
        field_19350
    }

    /** SpawnPredicate */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
