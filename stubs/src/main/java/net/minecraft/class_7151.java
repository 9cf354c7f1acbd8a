// Stand-in for Minecraft's StructureType (yarn: world.gen.structure.StructureType): supplies a structure's codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_7151<S extends class_3195> {
    Codec<S> codec();
}
