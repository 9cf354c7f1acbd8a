// Stand-in for Minecraft's HeightProvider (yarn: world.gen.heightprovider.HeightProvider): only its codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_6122 {
    /** CODEC */
    public static final Codec<class_6122> field_31540 = new Codec<>() {};
}
