/*
 * Groups static sound and particle effects at a given position. playYahahaChime layers four sounds
 * at once, and playMaracaShake plays two sounds whose pitch scales with an argument.
 * tickHestuDanceAudio is meant to be called each tick with a rising counter and fires cues on a
 * 32-tick loop. spawnKorokConfetti emits four particle bursts whose counts scale with intensity.
 */
package net.cyvotra.hyrule_terrors.helper;

import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Vanilla sound and particle hooks for Korok activation, celebration, and seed puzzles.
 */
public final class KorokAudioHelper {

    private KorokAudioHelper() {
    }

    /**
     * All four sounds start together at one point. Pitches 1.189 and 1.498 are near 2^(3/12) and
     * 2^(7/12).
     */
    public static void playYahahaChime(class_1937 level, double x, double y, double z) {
        level.method_43128(null, x, y, z, class_3417.field_28565, class_3419.field_15254,
                0.9f, 1.35f);
        level.method_43128(null, x, y, z, class_3417.field_14776.comp_349(), class_3419.field_15254,
                0.85f, 1.189f);
        level.method_43128(null, x, y, z, class_3417.field_14725.comp_349(), class_3419.field_15254,
                0.75f, 1.498f);
        level.method_43128(null, x, y, z, class_3417.field_26980, class_3419.field_15254,
                0.7f, 1.5f);
    }

    /**
     * pitch multiplies both base pitches; for example, 1.15 gives 1.6675 and 1.8975.
     */
    public static void playMaracaShake(class_1937 level, double x, double y, double z, float pitch) {
        level.method_43128(null, x, y, z, class_3417.field_40061, class_3419.field_15254,
                0.55f, 1.45f * pitch);
        level.method_43128(null, x, y, z, class_3417.field_14677, class_3419.field_15254,
                0.45f, 1.65f * pitch);
    }

    /**
     * Steps 0, 6, 12 and 18 pair a shake with one sound rising in pitch (1.0, 1.122, 1.26, 1.498).
     * Step 23 is the peak, with three sounds and three particle bursts raised to y + 2.0. Other
     * steps divisible by 4 (4, 8, 16, 20, 24, 28) add a small burst, and the rest do nothing. A
     * negative danceTick yields a negative step that matches none of the numbered cues.
     */
    public static void tickHestuDanceAudio(class_3218 level, double x, double y, double z, int danceTick) {
        int step = danceTick % 32;
        switch (step) {
            case 0 -> {
                playMaracaShake(level, x, y + 1.5, z, 1.0f);
                level.method_43128(null, x, y + 1.5, z, class_3417.field_14776.comp_349(),
                        class_3419.field_15254, 0.9f, 1.0f);
            }
            case 6 -> {
                playMaracaShake(level, x, y + 1.5, z, 1.15f);
                level.method_43128(null, x, y + 1.5, z, class_3417.field_14776.comp_349(),
                        class_3419.field_15254, 0.9f, 1.122f);
            }
            case 12 -> {
                playMaracaShake(level, x, y + 1.5, z, 1.28f);
                level.method_43128(null, x, y + 1.5, z, class_3417.field_14776.comp_349(),
                        class_3419.field_15254, 0.9f, 1.26f);
            }
            case 18 -> {
                playMaracaShake(level, x, y + 1.5, z, 1.18f);
                level.method_43128(null, x, y + 1.5, z, class_3417.field_14776.comp_349(),
                        class_3419.field_15254, 0.95f, 1.498f);
            }
            case 23 -> {
                playMaracaShake(level, x, y + 2.0, z, 1.38f);
                level.method_43128(null, x, y + 2.0, z, class_3417.field_14725.comp_349(),
                        class_3419.field_15254, 1.0f, 1.498f);
                level.method_43128(null, x, y + 2.0, z, class_3417.field_14776.comp_349(),
                        class_3419.field_15254, 1.0f, 1.782f);
                level.method_43128(null, x, y + 2.0, z, class_3417.field_14709,
                        class_3419.field_15254, 0.45f, 1.45f);
                level.method_14199(class_2398.field_11224, x, y + 2.5, z, 6, 0.7, 0.4, 0.7, 0.25);
                level.method_14199(class_2398.field_11211, x, y + 1.6, z, 12, 0.9, 0.8, 0.9, 0.08);
                level.method_14199(class_2398.field_11207, x, y + 2.0, z, 8, 0.7, 0.5, 0.7, 0.05);
            }
            default -> {
                if (step % 4 == 0) {
                    level.method_14199(class_2398.field_11211, x, y + 1.5, z, 2, 0.6, 0.5, 0.6, 0.04);
                }
            }
        }
    }

    /**
     * intensity multiplies every count; KorokPuzzleHelper passes 2, giving 20, 12, 10 and 4
     * particles.
     */
    public static void spawnKorokConfetti(class_3218 level, double x, double y, double z, int intensity) {
        level.method_14199(class_2398.field_11211, x, y + 0.5, z, 10 * intensity, 0.45, 0.45, 0.45, 0.06);
        level.method_14199(class_2398.field_43379, x, y + 0.7, z, 6 * intensity, 0.55, 0.4, 0.55, 0.04);
        level.method_14199(class_2398.field_11207, x, y + 0.6, z, 5 * intensity, 0.35, 0.35, 0.35, 0.05);
        level.method_14199(class_2398.field_11224, x, y + 0.9, z, 2 * intensity, 0.35, 0.25, 0.35, 0.15);
    }
}
