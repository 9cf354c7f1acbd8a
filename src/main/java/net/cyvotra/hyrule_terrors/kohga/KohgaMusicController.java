/*
 * Plays a boss soundtrack on the client by firing single note sounds from static state kept across
 * ticks. initClient hooks onClientTick to the post-tick event and reset to player quit. Each tick
 * picks the nearest MasterKohga that passes method_5805 and is in a nonzero boss state. It moves a
 * gain toward a distance-based target, and every two or three ticks hands one of 64 steps to
 * playStep. When the tracked boss dies and no other is active, tickVictoryFanfare takes over every
 * tick until it sets fanfareStep back to -1.
 */
package net.cyvotra.hyrule_terrors.kohga;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

/**
 * Client-side procedural Kohga soundtrack.
 *
 * <p>Note block samples are layered in a looping 64-step arrangement of lead,
 * riff and bass lines with drums, plus a short comic break and a victory
 * fanfare when the tracked boss dies.</p>
 */
public final class KohgaMusicController {

    private static final double MUSIC_RADIUS = 44.0D;

    private static final int[] LEAD_MELODY = {
            15, -1, 15, 18, 17, 15, 10, -1,
            16, -1, 15, -1, 11, 10, 15, -1,
            20, -1, 18, 17, 15, 13, 10, 13,
            14, -1, 17, -1, 22, -1, 17, 14,
            22, -1, 22, 23, 22, 20, 18, 17,
            18, -1, 15, 18, 20, -1, 17, 13,
            15, 18, 20, 23, 22, 20, 16, 15,
            14, 15, 17, 20, 22, -1, 14, -1
    };

    private static final int[] SHAMISEN_RIFF = {
            10, 15, 10, 15, 10, 15, 12, 10,
            11, 16, 11, 16, 10, 15, 10, -1,
            8, 15, 8, 15, 10, 15, 10, 13,
            10, 14, 10, 14, 17, 14, 10, -1,
            15, 10, 15, 18, 15, 10, 13, 10,
            11, 15, 11, 15, 13, 17, 13, 17,
            8, 15, 8, 15, 4, 11, 16, 11,
            10, 14, 17, 14, 10, 14, 17, 14
    };

    private static final int[] BASS_LINE = {
            3, -1, 10, -1, 3, -1, 10, 13,
            4, -1, 11, -1, 3, -1, 10, -1,
            8, -1, 3, -1, 6, -1, 10, -1,
            10, -1, 5, -1, 10, 14, 5, -1,
            3, 3, 10, -1, 3, -1, 13, -1,
            11, -1, 6, -1, 13, -1, 8, -1,
            8, -1, 3, -1, 4, -1, 11, -1,
            10, -1, 14, -1, 10, 10, 10, -1
    };

    private static final int[] VICTORY_FANFARE = {
            15, 18, 20, 22, -1, 20, 22, 27
    };

    /**
     * Between 0 and 1; rises by 0.06 per tick and falls by 0.03, so from full volume silence needs
     * about 33 ticks.
     */
    private static float currentGain = 0.0F;
    /**
     * Counts ticks within one step; a step's notes play only on the tick where it is 0.
     */
    private static int tickAccumulator = 0;
    private static int stepIndex = 0;
    private static int trackedKohgaId = -1;
    /**
     * -1 means no fanfare; 0 to 8 means the fanfare owns every tick and boss scanning is paused.
     */
    private static int fanfareStep = -1;
    private static int fanfareTicks = 0;

    private KohgaMusicController() {
    }

    /**
     * Each call registers another listener, so calling this twice would advance the music twice
     * per tick.
     */
    public static void initClient() {
        ClientTickEvent.CLIENT_POST.register(KohgaMusicController::onClientTick);
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> reset());
    }

    /**
     * Also runs whenever the world or player is null, so a new session starts from step 0 with no
     * tracked boss.
     */
    public static void reset() {
        currentGain = 0.0F;
        tickAccumulator = 0;
        stepIndex = 0;
        trackedKohgaId = -1;
        fanfareStep = -1;
        fanfareTicks = 0;
    }

    private static void onClientTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            reset();
            return;
        }
        // Returns before any state changes, so the song position and gain hold while method_1493
        // is true.
        if (mc.method_1493()) {
            return;
        }

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // A null config counts as enabled.
        boolean enabled = cfg == null || cfg.kohgaBossMusic;
        if (!enabled) {
            // No note plays while disabled, and stepIndex and trackedKohgaId keep their values.
            currentGain = class_3532.method_15348(currentGain, 0.0F, 0.06F);
            return;
        }

        if (fanfareStep >= 0) {
            tickVictoryFanfare(mc);
            return;
        }

        class_1657 player = mc.field_1724;
        List<MasterKohga> nearby = mc.field_1687.method_18467(
                MasterKohga.class,
                player.method_5829().method_1014(MUSIC_RADIUS)
        );

        MasterKohga activeBoss = null;
        double bestDistSq = Double.MAX_VALUE;
        boolean trackedDied = false;
        for (MasterKohga kohga : nearby) {
            // Checked before the skip below, so the dead tracked boss is still noticed even though
            // it can no longer be chosen.
            if (kohga.method_5628() == trackedKohgaId && (!kohga.method_5805() || kohga.method_6032() <= 0.0F)) {
                trackedDied = true;
            }
            // boss state 0 does not count as an active fight
            if (!kohga.method_5805() || kohga.getBossState() == 0) {
                continue;
            }
            double distSq = player.method_5858(kohga);
            // Strict comparison: on equal distances the earlier entity in the list wins.
            if (distSq < bestDistSq) {
                bestDistSq = distSq;
                activeBoss = kohga;
            }
        }

        // The fanfare starts only if no other boss is active; otherwise the other boss is simply
        // tracked next. Zeroing the gain makes any later fight fade in again.
        if (trackedDied && activeBoss == null) {
            trackedKohgaId = -1;
            currentGain = 0.0F;
            fanfareStep = 0;
            fanfareTicks = 0;
            mc.method_1538().method_4859();
            return;
        }

        float targetGain = 0.0F;
        // With no boss, phase 1 keeps three ticks per step during the fade-out.
        int phase = 1;
        boolean comicBreak = false;
        if (activeBoss != null) {
            trackedKohgaId = activeBoss.method_5628();
            phase = activeBoss.getPhase();
            int state = activeBoss.getBossState();
            // boss states 7 and 8 switch to the comic-break arrangement
            comicBreak = state == 8 || state == 7;

            double dist = Math.sqrt(bestDistSq);
            // fullZone is 27.28 blocks. Beyond it, frac = (44 - dist) / 16.72, e.g. 1 at 27.28,
            // 0.5 at 35.64, 0 at 44. The max(1.0, ...) only guards the divisor.
            double fullZone = MUSIC_RADIUS * 0.62D;
            if (dist <= fullZone) {
                targetGain = 1.0F;
            } else {
                float frac = (float) ((MUSIC_RADIUS - dist) / Math.max(1.0D, MUSIC_RADIUS - fullZone));
                targetGain = 0.5F - 0.5F * class_3532.method_15362(class_3532.method_15363(frac, 0.0F, 1.0F) * (float) Math.PI);
            }
        }

        float fadeStep = targetGain > currentGain ? 0.06F : 0.03F;
        currentGain = class_3532.method_15348(currentGain, targetGain, fadeStep);
        // Below 0.015 nothing plays. The song position is cleared only when the target is also
        // near zero, so a boss briefly at the edge resumes where it left off.
        if (currentGain <= 0.015F) {
            if (targetGain <= 0.001F) {
                stepIndex = 0;
                tickAccumulator = 0;
                trackedKohgaId = -1;
            }
            return;
        }

        // keep the vanilla background music silent while the boss music plays
        mc.method_1538().method_4859();
        // Comic break and phases 1 and 2 use 3 ticks per step (192 ticks per loop); phase 3 and up
        // use 2 (128 ticks).
        int ticksPerStep = comicBreak || phase < 3 ? 3 : 2;
        if (tickAccumulator == 0) {
            playStep(mc, stepIndex, currentGain, phase, comicBreak);
            stepIndex = (stepIndex + 1) % LEAD_MELODY.length;
        }
        // The modulo uses this tick's ticksPerStep, so a phase change takes effect within the
        // current step.
        tickAccumulator = (tickAccumulator + 1) % ticksPerStep;
    }

    private static void playStep(class_310 mc, int step, float gain, int phase, boolean comicBreak) {
        // Steps 0 to 63 form 8 bars of 8; bars 4 to 7 (steps 32 to 63) are the chorus.
        int bar = step / 8;
        int beatStep = step % 8;
        boolean isChorus = bar >= 4;
        int lead = LEAD_MELODY[step];
        int riff = SHAMISEN_RIFF[step];
        int bass = BASS_LINE[step];

        // The comic break plays the bass, every other lead note and an accent on beats 2 and 6,
        // then returns before the normal layers. The accent is click 15 in the first half of each
        // 16 steps and 17 in the second.
        if (comicBreak) {
            if (bass >= 0) {
                playNote(mc, class_3417.field_18310.comp_349(), bass, 0.55F * gain);
                playNote(mc, class_3417.field_14624.comp_349(), bass, 0.62F * gain);
            }
            if (lead >= 0 && beatStep % 2 == 0) {
                playNote(mc, class_3417.field_18312.comp_349(), lead, 0.52F * gain);
            }
            if (beatStep == 2 || beatStep == 6) {
                playNote(mc, class_3417.field_18309.comp_349(), step % 16 < 8 ? 15 : 17, 0.34F * gain);
            }
            return;
        }

        if (riff >= 0) {
            // Even beats are accented (0.56) against off-beats (0.38).
            float riffVol = (beatStep % 2 == 0 ? 0.56F : 0.38F) * gain;
            playNote(mc, class_3417.field_18312.comp_349(), riff, riffVol);
        }

        if (lead >= 0) {
            playNote(mc, class_3417.field_18312.comp_349(), lead, 0.78F * gain);
            if (isChorus || phase >= 2) {
                // Twelve clicks are one octave in playNote, so this doubles the lead an octave
                // lower, floored at 0: lead 15 gives 3, lead 10 gives 0.
                int fluteClick = Math.max(0, lead - 12);
                playNote(mc, class_3417.field_14989.comp_349(), fluteClick, (isChorus ? 0.52F : 0.36F) * gain);
            }
            if (phase >= 3 && (beatStep % 2 == 0 || isChorus)) {
                playNote(mc, class_3417.field_14622.comp_349(), lead, 0.42F * gain);
            }
        }

        if (bass >= 0) {
            float bassVol = (beatStep == 0 ? 0.88F : 0.68F) * gain;
            playNote(mc, class_3417.field_14624.comp_349(), bass, bassVol);
            if (beatStep == 0 || (isChorus && beatStep == 4)) {
                playNote(mc, class_3417.field_18310.comp_349(), bass, 0.44F * gain);
            }
        }

        // Beats 0 and 4 always get this hit, at clicks 6 and 8. Beat 3 adds a softer one in the
        // chorus or from phase 2.
        if (beatStep == 0 || beatStep == 4) {
            playNote(mc, class_3417.field_15047.comp_349(), beatStep == 0 ? 6 : 8, 0.86F * gain);
        } else if (beatStep == 3 && (isChorus || phase >= 2)) {
            playNote(mc, class_3417.field_15047.comp_349(), 9, 0.62F * gain);
        }

        if (beatStep == 2 || beatStep == 6) {
            playNote(mc, class_3417.field_14708.comp_349(), beatStep == 2 ? 14 : 16, 0.62F * gain);
            if (isChorus || phase >= 3) {
                playNote(mc, class_3417.field_18309.comp_349(), beatStep == 2 ? 15 : 18, 0.28F * gain);
            }
        } else if (beatStep == 5 || (beatStep == 7 && (bar == 3 || bar == 7))) {
            playNote(mc,
                    bar == 3 || bar == 7 ? class_3417.field_14708.comp_349() : class_3417.field_15204.comp_349(),
                    18,
                    0.44F * gain
            );
        }
    }

    private static void tickVictoryFanfare(class_310 mc) {
        // One entry every 3 ticks. The end check runs when fanfareStep reaches 8 on tick 24, and
        // normal scanning resumes on the next tick. The -1 entry is a rest.
        if (fanfareTicks % 3 == 0) {
            if (fanfareStep >= VICTORY_FANFARE.length) {
                fanfareStep = -1;
                fanfareTicks = 0;
                return;
            }
            int note = VICTORY_FANFARE[fanfareStep];
            if (note >= 0) {
                // Notes above 24 drop an octave, e.g. 27 becomes 15. The second layer plays note -
                // 12, e.g. 15 becomes 3, kept within 0 to 24.
                int harpClick = note > 24 ? note - 12 : note;
                playNote(mc, class_3417.field_15114.comp_349(), harpClick, 0.85F);
                playNote(mc, class_3417.field_14989.comp_349(), class_3532.method_15340(note - 12, 0, 24), 0.65F);
                // The last entry (27) adds four more sounds to close the fanfare.
                if (fanfareStep == VICTORY_FANFARE.length - 1) {
                    playNote(mc, class_3417.field_15114.comp_349(), 22, 0.55F);
                    playNote(mc, class_3417.field_14793.comp_349(), 3, 0.78F);
                    playNote(mc, class_3417.field_14725.comp_349(), 3, 0.58F);
                    playNote(mc, class_3417.field_14624.comp_349(), 15, 0.82F);
                }
            }
            fanfareStep++;
        }
        fanfareTicks++;
    }

    private static void playNote(class_310 mc, class_3414 sound, int noteClicks, float volume) {
        // Skips near-silent notes, such as those at very low gain.
        if (volume <= 0.005F) {
            return;
        }
        // Twelve clicks per octave around click 12: click 12 gives pitch 1.0, click 0 gives 0.5,
        // click 24 gives 2.0.
        float pitch = (float) Math.pow(2.0D, (noteClicks - 12) / 12.0D);
        class_1113 instance = new class_1109(
                sound.method_14833(),
                class_3419.field_15247,
                volume,
                pitch,
                class_1113.method_43221(),
                false,
                0,
                class_1113.class_1114.field_5478,
                0.0D,
                0.0D,
                0.0D,
                true
        );
        mc.method_1483().method_4873(instance);
    }
}
