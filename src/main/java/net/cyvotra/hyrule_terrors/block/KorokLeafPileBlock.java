/*
 * A plain block whose use and break handlers both call KorokPuzzleHelper.solvePuzzle on the
 * server, and whose display tick adds particles. Use replaces the block itself through
 * setBlockState before solving. Breaking leaves removal to the normal break flow and only adds the
 * solve call for players not in creative.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.helper.KorokPuzzleHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Block representation of a pile of leaves. Right-clicking it clears it and
 * solves the Korok puzzle; breaking it outside creative mode solves it too.
 */
public class KorokLeafPileBlock extends class_2248 {
    /**
     * A 14x7x14 box in sixteenths, inset one pixel from each horizontal side.
     */
    private static final class_265 SHAPE = method_9541(1, 0, 1, 15, 7, 15);

    public KorokLeafPileBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hitResult) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            // The block is cleared before solvePuzzle runs. This path has no creative check, so
            // creative players can also solve by clicking.
            serverLevel.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            KorokPuzzleHelper.solvePuzzle(serverLevel, pos, player);
        }
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Creative breaks skip the solve, but super still runs on both sides, so vanilla break
        // behaviour is kept either way.
        if (!level.field_9236 && level instanceof class_3218 serverLevel && !player.method_7337()) {
            KorokPuzzleHelper.solvePuzzle(serverLevel, pos, player);
        }
        super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // About one tick in five spawns a particle anywhere from 0.15 to 0.85 across the block at
        // 0.45 up, with a horizontal drift of at most 0.015 each way.
        if (random.method_43048(5) == 0) {
            level.method_8406(class_2398.field_43379,
                    pos.method_10263() + 0.15 + random.method_43058() * 0.7,
                    pos.method_10264() + 0.45,
                    pos.method_10260() + 0.15 + random.method_43058() * 0.7,
                    (random.method_43058() - 0.5) * 0.03, 0.02, (random.method_43058() - 0.5) * 0.03);
        }
        // About one in ten adds a rising particle within 0.3 of the centre at the same height.
        if (random.method_43048(10) == 0) {
            level.method_8406(class_2398.field_11211,
                    pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.6,
                    pos.method_10264() + 0.45,
                    pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.6, 0, 0.03, 0);
        }
    }
}
