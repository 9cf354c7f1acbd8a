// Stand-in for Minecraft's StatType (yarn: stat.StatType): a kind of statistic, with one stat per value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3448<T> {
    private final Map<T, class_3445<T>> stats = new HashMap<>();

    /** getOrCreateStat */
    public class_3445<T> method_14956(T value) {
        return stats.computeIfAbsent(value, v -> new class_3445<>(this, v));
    }
}
