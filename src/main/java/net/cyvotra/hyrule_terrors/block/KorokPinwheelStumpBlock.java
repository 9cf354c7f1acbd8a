/*
 * Keeps a boolean solved state that picks the outline and stops further triggers. The use handler
 * and the projectile hook both lead into triggerPinwheel on the server. It flips the state, plays
 * a sound and particles, and solves the puzzle one block above the stump. Display particles appear
 * only while unsolved.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.helper.KorokPuzzleHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Block representation of a Korok Pinwheel Stump. While unsolved, right-clicking
 * it or hitting it with a projectile solves the Korok puzzle above it.
 */
public class KorokPinwheelStumpBlock extends class_2248 {
    /**
     * False by default; triggerPinwheel sets it true, and the use and projectile handlers both
     * check it, so a stump can only be solved once.
     */
    public static final class_2746 SOLVED = class_2746.method_11825("solved");

    /**
     * The unsolved box is 15/16 tall; solving lowers it to 9/16 on the same 12x12 footprint.
     */
    private static final class_265 UNSOLVED_SHAPE = method_9541(2, 0, 2, 14, 15, 14);
    private static final class_265 SOLVED_SHAPE = method_9541(2, 0, 2, 14, 9, 14);

    public KorokPinwheelStumpBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(SOLVED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(SOLVED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return state.method_11654(SOLVED) ? SOLVED_SHAPE : UNSOLVED_SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Solved stumps and off-hand calls pass, so a second click on a solved stump does nothing.
        if (hand != class_1268.field_5808 || state.method_11654(SOLVED)) {
            return class_1269.field_5811;
        }
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            triggerPinwheel(serverLevel, pos, state, player);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_19286(class_1937 level, class_2680 state, class_3965 hit, class_1676 projectile) {
        // super runs first, so the default projectile handling happens even on solved stumps.
        super.method_19286(level, state, hit, projectile);
        if (!level.field_9236 && !state.method_11654(SOLVED) && level instanceof class_3218 serverLevel) {
            // Credit the projectile's owner, or else the nearest player
            class_1657 solver = projectile.method_24921() instanceof class_1657 player ? player : serverLevel.method_18459(
                    hit.method_17777().method_10263() + 0.5, hit.method_17777().method_10264() + 0.5,
                    hit.method_17777().method_10260() + 0.5, 48, false);
            // The solver can be null when the owner is not a player and no player is within 48
            // blocks of the hit block's centre; triggerPinwheel accepts null.
            triggerPinwheel(serverLevel, hit.method_17777(), state, solver);
        }
    }

    private void triggerPinwheel(class_3218 serverLevel, class_2338 pos, class_2680 state, @Nullable class_1657 solver) {
        // The state is written first, with flag 3, so the outline shrinks and repeat triggers see
        // SOLVED before the puzzle is solved.
        serverLevel.method_8652(pos, state.method_11657(SOLVED, true), 3);
        serverLevel.method_8396(null, pos, class_3417.field_14869,
                class_3419.field_15245, 0.85f, 1.55f);
        // Ten particles at the top of the block, 1.0 above its base, spread up to 0.35 sideways.
        serverLevel.method_14199(class_2398.field_11204,
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 10, 0.35, 0.25, 0.35, 0.05);
        // The puzzle is solved at the position directly above the stump, not at the stump itself,
        // with the possibly null solver.
        KorokPuzzleHelper.solvePuzzle(serverLevel, pos.method_10084(), solver);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Solved stumps show no particles.
        if (state.method_11654(SOLVED)) {
            return;
        }
        // About one tick in six spawns a particle within 0.325 of the centre sideways and 0.95 to
        // 1.25 above the base, rising at 0.03.
        if (random.method_43048(6) == 0) {
            level.method_8406(class_2398.field_11211,
                    pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.65,
                    pos.method_10264() + 0.95 + random.method_43058() * 0.3,
                    pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.65, 0, 0.03, 0);
        }
    }
}
