// Stand-in for Minecraft's Heightmap (yarn: world.Heightmap): only the heightmap types this mod names.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2902 {
    public enum class_2903 {
        /** WORLD_SURFACE_WG */
        field_13194,
        /** OCEAN_FLOOR_WG */
        field_13195,
        /** MOTION_BLOCKING_NO_LEAVES */
        field_13203;

        /** CODEC */
        public static final Codec<class_2903> field_24772 = new Codec<>() {};
    }
}
