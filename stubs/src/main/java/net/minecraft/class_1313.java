// Stand-in for Minecraft's MovementType (yarn: entity.MovementType): what makes an entity move.
package net.minecraft;

public enum class_1313 {
    /** SELF: the entity's own motion. */
    field_6308
}
