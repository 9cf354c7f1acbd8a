// Stand-in for Minecraft's Hand (yarn: util.Hand).
package net.minecraft;

public enum class_1268 {
    /** MAIN_HAND */
    field_5808,
    /** OFF_HAND */
    field_5810
}
