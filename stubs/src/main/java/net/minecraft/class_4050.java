// Stand-in for Minecraft's EntityPose (yarn: entity.EntityPose): the stand-in's entities only stand.
package net.minecraft;

public enum class_4050 {
    /** STANDING */
    field_18076
}
