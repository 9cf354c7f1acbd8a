/*
 * Completes the puzzle at a block for an optional solver. It spawns a random wild Korok at the
 * block, or plays the chime and confetti there if creation returns null. It then hands out a seed
 * and maybe a bonus item, and finally messages the solver and awards the advancement. Items go
 * through giveOrDrop, so with no solver, or when the inventory insert fails, they still appear as
 * a drop.
 */
package net.cyvotra.hyrule_terrors.helper;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokVariant;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Solves the "Yahaha!" puzzle — spawns a Korok, awards a seed, fires the advancement.
 */
public final class KorokPuzzleHelper {

    private static final class_2960 YAHAHA_ADV = HyruleTerrorsMod.modResource("yahaha");

    private KorokPuzzleHelper() {
    }

    public static void solvePuzzle(class_3218 level, class_2338 blockPos, @Nullable class_1657 solver) {
        KorokVariant variant = KorokVariant.randomWild(level.field_9229);
        KorokEntity korok = variant.entityType().method_5883(level);
        if (korok != null) {
            double x = blockPos.method_10263() + 0.5;
            double y = blockPos.method_10264() + 0.15;
            double z = blockPos.method_10260() + 0.5;
            // Turning 180° from the solver's yaw faces the Korok back toward them; with no solver
            // the yaw is random in [0, 360).
            float yaw = solver != null ? solver.method_36454() + 180.0f : level.field_9229.method_43057() * 360.0f;
            korok.method_5808(x, y, z, yaw, 0.0f);
            // Given an upward velocity of 0.28 with no horizontal motion.
            korok.method_18800(0.0, 0.28, 0.0);
            level.method_8649(korok);
            korok.triggerDiscoveryCheer();
        } else {
            KorokAudioHelper.playYahahaChime(level, blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.6, blockPos.method_10260() + 0.5);
            KorokAudioHelper.spawnKorokConfetti(level, blockPos.method_10263() + 0.5, blockPos.method_10264() + 0.4, blockPos.method_10260() + 0.5, 2);
        }

        giveOrDrop(level, blockPos, solver, new class_1799(ItemRegistry.KOROK_SEED.get(), 1));

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        boolean bonusLoot = cfg == null || cfg.korokSeedPuzzleBonusLoot;
        // The bonus needs the config flag, which counts as on when no config is loaded, and a 35%
        // roll. A further coin flip picks between the two items.
        if (bonusLoot && level.field_9229.method_43057() < 0.35f) {
            class_1799 bonus = level.field_9229.method_43056()
                    ? new class_1799(class_1802.field_8279, 1)
                    : new class_1799(ItemRegistry.RUPEE.get(), 1);
            giveOrDrop(level, blockPos, solver, bonus);
        }

        if (solver != null) {
            solver.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.korok_yahaha")
                            .method_27692(class_124.field_1060),
                    true);
            // Advancement progress is reached through the server-player type. Each criterion name
            // the progress returns is awarded in turn, and an unknown advancement id is skipped.
            if (solver instanceof class_3222 sp) {
                class_161 adv = level.method_8503().method_3851().method_12896(YAHAHA_ADV);
                if (adv != null) {
                    class_167 progress = sp.method_14236().method_12882(adv);
                    for (String criterion : progress.method_731()) {
                        sp.method_14236().method_12878(adv, criterion);
                    }
                }
            }
        }
    }

    /**
     * Tries the solver's inventory first; if there is no solver or the insert returns false, the
     * stack spawns as an item entity 0.55 above the block's base, centred.
     */
    private static void giveOrDrop(class_3218 level, class_2338 pos, @Nullable class_1657 solver, class_1799 stack) {
        if (solver != null && solver.method_7270(stack)) {
            return;
        }
        class_1542 drop = new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.55, pos.method_10260() + 0.5, stack);
        drop.method_6988();
        level.method_8649(drop);
    }
}
