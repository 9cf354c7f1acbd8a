// Stand-in for Minecraft's Tameable (yarn: entity.Tameable): a creature with an owner.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface class_6025 {
    /** getOwnerUuid */
    @Nullable
    UUID method_6139();
}
