// Stand-in for Minecraft's LightType (yarn: world.LightType).
package net.minecraft;

public enum class_1944 {
    /** SKY */
    field_9284,
    /** BLOCK */
    field_9282
}
