// Stand-in for Minecraft's StatusEffectCategory (yarn: entity.effect.StatusEffectCategory).
package net.minecraft;

public enum class_4081 {
    /** BENEFICIAL */
    field_18271,
    /** HARMFUL */
    field_18272,
    /** NEUTRAL */
    field_18273
}
