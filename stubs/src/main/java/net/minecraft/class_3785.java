// Stand-in for Minecraft's StructurePool (yarn: structure.pool.StructurePool): only its codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3785 {
    /** REGISTRY_CODEC */
    public static final Codec<class_6880<class_3785>> field_24954 = new Codec<>() {};
}
