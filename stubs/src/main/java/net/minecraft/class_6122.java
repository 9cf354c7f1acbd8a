// Stand-in for Minecraft's HeightProvider (yarn: world.gen.heightprovider.HeightProvider): its codec and the
// height it gives, which in the stand-in reads no height context.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_6122 {
    /** CODEC */
    public static final Codec<class_6122> field_31540 = new Codec<>() {};

    /** get */
    public abstract int method_35391(class_5819 random);
}
