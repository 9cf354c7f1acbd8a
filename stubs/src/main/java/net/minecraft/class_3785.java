// Stand-in for Minecraft's StructurePool (yarn: structure.pool.StructurePool): its codec and its weighted elements.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_3785 {
    /** REGISTRY_CODEC */
    public static final Codec<class_6880<class_3785>> field_24954 = new Codec<>() {};

    /** elements: each element as many times as its weight. */
    private final List<class_3784> elements = new ArrayList<>();

    public class_3785(List<Pair<class_3784, Integer>> elementCounts) {
        for (Pair<class_3784, Integer> entry : elementCounts) {
            for (int i = 0; i < entry.getSecond(); i++) {
                elements.add(entry.getFirst());
            }
        }
    }

    /** getRandomElement: none from an empty pool. */
    @Nullable
    public class_3784 method_16631(class_5819 random) {
        return elements.isEmpty() ? null : elements.get(random.method_43048(elements.size()));
    }
}
