// Stand-in for Minecraft's Heightmap (yarn: world.Heightmap): only the heightmap types this mod names, each with
// the rule for which blocks count for it.
package net.minecraft;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;

public class class_2902 {
    public enum class_2903 {
        /** WORLD_SURFACE_WG: any block but air. */
        field_13194(state -> !state.method_26215()),
        /** OCEAN_FLOOR_WG: blocks that stop motion. */
        field_13195(class_2680::method_51367),
        /** MOTION_BLOCKING_NO_LEAVES: blocks that stop motion or hold fluid, leaves aside. */
        field_13203(state -> (state.method_51367() || !state.method_26227().method_15769()) && !state.method_26164(class_3481.field_15503));

        /** CODEC */
        public static final Codec<class_2903> field_24772 = new Codec<>() {};

        /** blockPredicate */
        private final Predicate<class_2680> field_16568;

        class_2903(Predicate<class_2680> blockPredicate) {
            this.field_16568 = blockPredicate;
        }

        /** getBlockPredicate */
        public Predicate<class_2680> method_16402() {
            return field_16568;
        }
    }
}
