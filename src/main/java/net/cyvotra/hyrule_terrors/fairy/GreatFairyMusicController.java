/*
 * Drives a fountain theme on the client from two inputs. Heartbeat callbacks record the nearest
 * reported fountain and reset a freshness counter. A per-tick handler turns that distance into a
 * target gain, fades the current gain toward it and, every fourth tick, plays one step of the
 * melody tables through playStep and playNote. All state is static and shared by both callbacks;
 * each tick consumes and clears the recorded distance, so only heartbeats that keep arriving hold
 * the target gain up. reset restores the idle values and runs on player quit or when a required
 * client field is null.
 */
package net.cyvotra.hyrule_terrors.fairy;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

/**
 * Client-side fountain theme: plays a note-block melody, bass and harp while fountain heartbeats
 * arrive and the player stays within the configured radius.
 */
public final class GreatFairyMusicController {
    /**
     * Ticks between melody steps; MELODY_ARP has 128 entries, so one pass takes 512 ticks.
     */
    private static final int TICKS_PER_STEP = 4;

    /**
     * Note values on playNote's scale, where 12 is unpitched. Entries above 24 are split in
     * playStep into a high click plus a note an octave lower. The length must stay four times
     * BASS_BEATS's, since beat steps read that table at step / 4.
     */
    private static final int[] MELODY_ARP = {
            27, 20, 16, 13, 25, 20, 16, 13, 24, 20, 16, 13, 25, 20, 16, 13, 25, 18, 15, 11, 23, 18, 15, 11, 22, 18, 15, 11, 23, 18, 15, 11,
            23, 16, 13, 10, 22, 16, 13, 10, 21, 16, 13, 10, 22, 16, 13, 10, 22, 15, 11, 8, 20, 15, 11, 8, 19, 15, 11, 8, 20, 15, 11, 8,
            27, 20, 16, 11, 25, 20, 16, 11, 23, 20, 16, 11, 25, 20, 16, 11, 25, 18, 15, 10, 23, 18, 15, 10, 22, 18, 15, 10, 23, 18, 15, 10,
            23, 16, 13, 10, 22, 16, 13, 10, 21, 16, 13, 10, 22, 16, 13, 10, 22, 15, 11, 8, 20, 15, 11, 8, 19, 15, 10, 7, 22, 19, 15, 10
    };
    /**
     * One bass note per beat: 32 entries, read on every fourth melody step.
     */
    private static final int[] BASS_BEATS = {
            13, 20, 13, 16, 11, 18, 11, 15, 10, 16, 10, 13, 8, 15, 8, 11, 4, 11, 16, 20, 3, 10, 15, 18, 13, 16, 10, 13, 8, 15, 3, 15
    };

    /**
     * Smallest squared distance reported since the last tick; MAX_VALUE means none, which always
     * fails the radius test.
     */
    private static double nearestDistSq = Double.MAX_VALUE;
    private static class_2338 nearestFountainPos = null;
    /**
     * Starts at 100 so nothing plays before a first heartbeat; the tick accepts values up to 4
     * only.
     */
    private static int ticksSinceHeartbeat = 100;
    private static float currentGain = 0.0f;
    /**
     * Cycles 0..3, and a step sounds only when it is 0; stepIndex below is the next MELODY_ARP
     * position.
     */
    private static int tickAccumulator = 0;
    private static int stepIndex = 0;

    private GreatFairyMusicController() {
    }

    public static void initClient() {
        // Heartbeats only record data; all playback happens in the post-tick callback registered
        // next.
        GreatFairyMusicBridge.setHeartbeatHandler(GreatFairyMusicController::onFountainHeartbeat);
        ClientTickEvent.CLIENT_POST.register(GreatFairyMusicController::onClientTick);
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> reset());
    }

    private static void onFountainHeartbeat(class_2338 pos) {
        class_310 mc = class_310.method_1551();
        class_1657 player = mc.field_1724;
        if (player == null) {
            return;
        }
        // Distance is measured to the block centre, hence the 0.5 offsets.
        double dx = player.method_23317() - (pos.method_10263() + 0.5);
        double dy = player.method_23318() - (pos.method_10264() + 0.5);
        double dz = player.method_23321() - (pos.method_10260() + 0.5);
        double distSq = dx * dx + dy * dy + dz * dz;
        // If several fountains beat within one tick, only the closest is kept.
        if (distSq < nearestDistSq) {
            nearestDistSq = distSq;
            nearestFountainPos = pos.method_10062();
        }
        ticksSinceHeartbeat = 0;
    }

    private static void onClientTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            reset();
            return;
        }
        // While method_1493 is true the tick returns early, so the recorded distance is not
        // cleared and the counter does not advance.
        if (mc.method_1493()) {
            return;
        }

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // With no loaded config, music is on and the radius is 22; a configured radius below 6 is
        // raised to 6.
        boolean enabled = cfg == null || cfg.greatFairyPlayMusic;
        double radius = cfg != null ? Math.max(6.0, cfg.greatFairyMusicRadius) : 22.0;
        float targetGain = 0.0f;
        class_2338 activePos = nearestFountainPos;

        // Needs a distance recorded since the previous tick, because it is cleared below. That
        // distance must lie inside the radius, and the counter must be no more than 4. Comparing
        // squared values defers the square root.
        if (enabled && ticksSinceHeartbeat <= 4 && nearestDistSq < radius * radius) {
            double dist = Math.sqrt(nearestDistSq);
            double fullZone = radius * 0.48;
            if (dist <= fullZone) {
                targetGain = 1.0f;
            } else {
                // Beyond the full zone, frac falls from 1 at its edge to 0 at the radius. For
                // example, radius 22 gives fullZone 10.56, and dist 16.28 gives (22 - 16.28) /
                // 11.44 = 0.5. The divisor is kept at 1 or more.
                float frac = (float) ((radius - dist) / Math.max(1.0, radius - fullZone));
                targetGain = 0.5f - 0.5f * class_3532.method_15362(class_3532.method_15363(frac, 0.0f, 1.0f) * (float) Math.PI);
            }
        }

        // Cleared after use so the next tick sees only new heartbeats; activePos already holds
        // this tick's position for particles.
        ticksSinceHeartbeat++;
        nearestDistSq = Double.MAX_VALUE;
        nearestFountainPos = null;

        // Rises by up to 0.045 per tick but falls by only 0.025, so fading in is quicker than
        // fading out.
        float fadeStep = targetGain > currentGain ? 0.045f : 0.025f;
        currentGain = class_3532.method_15348(currentGain, targetGain, fadeStep);

        // Below 0.015 nothing plays. The step position rewinds only once the target is zero, so a
        // brief dip resumes mid-phrase.
        if (currentGain <= 0.015f) {
            if (targetGain <= 0.001f) {
                stepIndex = 0;
                tickAccumulator = 0;
            }
            return;
        }

        // Silence the regular background music while the fountain theme plays.
        mc.method_1538().method_4859();

        if (tickAccumulator == 0) {
            playStep(mc, stepIndex, currentGain, activePos);
            stepIndex = (stepIndex + 1) % MELODY_ARP.length;
        }
        tickAccumulator = (tickAccumulator + 1) % TICKS_PER_STEP;
    }

    /**
     * Every step plays the melody note. Beat steps (step % 4 == 0) add bass, a note an octave down
     * when it falls within 0..24, an accent on bar starts or half bars, and a particle near the
     * fountain. For example, step 0 has note 27, so a click at 3 and a note at 15 play. It also
     * plays bass BASS_BEATS[0] = 13 at 0.94 times gain, the octave-down note 15 at 0.4 and the
     * accent at 3.
     */
    private static void playStep(class_310 mc, int step, float gain, class_2338 fountainPos) {
        int note = MELODY_ARP[step];
        boolean isBeat = (step % 4) == 0;
        boolean isBarStart = (step % 16) == 0;
        boolean isHalfBar = (step % 16) == 8;

        float harpVol = (isBeat ? 0.72f : 0.48f) * gain;
        if (note <= 24) {
            playNote(mc, class_3417.field_15114.comp_349(), note, harpVol);
        } else {
            int highClick = note - 24;
            playNote(mc, class_3417.field_14793.comp_349(), highClick, 0.62f * gain);
            playNote(mc, class_3417.field_15114.comp_349(), note - 12, 0.34f * gain);
        }

        if (isBeat) {
            int beatIndex = step / 4;
            int bassNote = BASS_BEATS[beatIndex];
            float bassVol = (isBarStart ? 0.94f : isHalfBar ? 0.8f : 0.66f) * gain;
            playNote(mc, class_3417.field_14624.comp_349(), bassNote, bassVol);

            int fluteNote = note - 12;
            if (fluteNote >= 0 && fluteNote <= 24) {
                float fluteVol = (note > 24 ? 0.4f : 0.28f) * gain;
                playNote(mc, class_3417.field_14989.comp_349(), fluteNote, fluteVol);
            }

            if (isBarStart && note >= 24) {
                playNote(mc, class_3417.field_14725.comp_349(), note - 24, 0.3f * gain);
            } else if (isHalfBar && note >= 12) {
                // Notes 24 and up drop two octaves, notes 12..23 drop one, keeping the accent
                // within 0..12.
                int sparkle = note >= 24 ? note - 24 : note - 12;
                playNote(mc, class_3417.field_14725.comp_349(), sparkle, 0.2f * gain);
            }

            if (fountainPos != null && mc.field_1687 != null) {
                class_5819 rng = mc.field_1687.field_9229;
                double nx = fountainPos.method_10263() + 0.5 + (rng.method_43058() - 0.5) * 1.4;
                double ny = fountainPos.method_10264() + 1.35 + rng.method_43058() * 0.5;
                double nz = fountainPos.method_10260() + 0.5 + (rng.method_43058() - 0.5) * 1.4;
                // The first trailing argument carries the note, capped at 24 and divided by 24, so
                // non-negative notes give 0..1.
                mc.field_1687.method_8406(class_2398.field_11224, nx, ny, nz,
                        Math.min(24, note) / 24.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Pitch is 2^((n - 12) / 12): 12 gives 1.0, 24 gives 2.0 and 0 gives 0.5. Volumes at or below
     * 0.005 return before any sound is built.
     */
    private static void playNote(class_310 mc, class_3414 sound, int noteClicks, float volume) {
        if (volume <= 0.005f) {
            return;
        }
        float pitch = (float) Math.pow(2.0, (noteClicks - 12) / 12.0);
        class_1113 instance = new class_1109(
                sound.method_14833(),
                class_3419.field_15247,
                volume,
                pitch,
                class_1113.method_43221(),
                false,
                0,
                class_1113.class_1114.field_5478,
                0.0,
                0.0,
                0.0,
                true
        );
        mc.method_1483().method_4873(instance);
    }

    /**
     * Restores the fields' starting values, including the counter of 100 that blocks playback
     * until a new heartbeat.
     */
    public static void reset() {
        nearestDistSq = Double.MAX_VALUE;
        nearestFountainPos = null;
        ticksSinceHeartbeat = 100;
        currentGain = 0.0f;
        tickAccumulator = 0;
        stepIndex = 0;
    }
}
