// Stand-in for Minecraft's UseAction (yarn: util.UseAction).
package net.minecraft;

public enum class_1839 {
    /** NONE */
    field_8952,
    /** EAT */
    field_8950,
    /** DRINK */
    field_8946,
    /** BLOCK */
    field_8949,
    /** BOW */
    field_8953
}
