// Stand-in for Minecraft's SoundCategory (yarn: sound.SoundCategory).
package net.minecraft;

public enum class_3419 {
    /** MASTER */
    field_15250,
    /** MUSIC */
    field_15253,
    /** RECORDS */
    field_15247,
    /** BLOCKS */
    field_15245,
    /** HOSTILE */
    field_15251,
    /** NEUTRAL */
    field_15254,
    /** PLAYERS */
    field_15248,
    /** AMBIENT */
    field_15256
}
