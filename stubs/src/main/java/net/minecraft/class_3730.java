// Stand-in for Minecraft's SpawnReason (yarn: entity.SpawnReason): why a mob is spawned.
package net.minecraft;

public enum class_3730 {
    /** NATURAL */
    field_16459,
    /** CHUNK_GENERATION */
    field_16472,
    /** SPAWNER */
    field_16469,
    /** STRUCTURE */
    field_16474,
    /** EVENT */
    field_16467,
    /** COMMAND */
    field_16462,
    /** SPAWN_EGG */
    field_16465
}
