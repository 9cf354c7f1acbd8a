// Stand-in for Minecraft's Ownable (yarn: entity.Ownable): something that belongs to an entity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_8046 {
    /** getOwner */
    @Nullable
    class_1297 method_24921();
}
