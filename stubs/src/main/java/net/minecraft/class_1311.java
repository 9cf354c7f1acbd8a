// Stand-in for Minecraft's SpawnGroup (yarn: entity.SpawnGroup).
package net.minecraft;

public enum class_1311 {
    /** MONSTER */
    field_6302,
    /** CREATURE */
    field_6294,
    /** AMBIENT */
    field_6303,
    /** WATER_CREATURE */
    field_6300,
    /** MISC */
    field_17715
}
