/*
 * A plain block, with no block entity, offering two ways to solve its puzzle. Both run on the
 * server: the bud is first replaced, then KorokPuzzleHelper.solvePuzzle is called. A held item in
 * the tag turns it into one block and uses up one item unless the player is in creative. Otherwise
 * a scan of the surrounding 7x7 area picks between a different replacement block and an action-bar
 * hint. Display ticks add random particles.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.helper.KorokPuzzleHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Block representation of a Korok Flower Bud. Right-click it with a flower,
 * or with at least 8 flowers around it, to make it bloom and solve the puzzle.
 */
public class KorokFlowerBudBlock extends class_2248 {
    /**
     * A 10x12x10 box in sixteenths, inset three pixels from each horizontal side.
     */
    private static final class_265 SHAPE = method_9541(3, 0, 3, 13, 12, 13);

    public KorokFlowerBudBlock(class_4970.class_2251 properties) {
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
        class_1799 stack = player.method_5998(hand);
        // The held-item check comes first, so a tagged item always takes this path even when the
        // surrounding ring would also qualify.
        if (stack.method_31573(class_3489.field_20344)) {
            if (!level.field_9236 && level instanceof class_3218 serverLevel) {
                // Creative players keep the item; others lose exactly one from the stack.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                // Flag 3 updates neighbours and sends the change to clients; the bud is swapped
                // before solvePuzzle runs.
                serverLevel.method_8652(pos, class_2246.field_10182.method_9564(), 3);
                KorokPuzzleHelper.solvePuzzle(serverLevel, pos, player);
            }
            return class_1269.method_29236(level.field_9236);
        }
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            // The threshold is 8 columns out of at most 48; for example, 7 flowered columns only
            // send the hint.
            if (countSurroundingFlowers(serverLevel, pos) >= 8) {
                serverLevel.method_8652(pos, class_2246.field_10554.method_9564(), 3);
                KorokPuzzleHelper.solvePuzzle(serverLevel, pos, player);
            } else {
                player.method_7353(class_2561.method_43471(
                        "message.hyrule_terrors.korok_flower_ring_hint")
                        .method_27692(class_124.field_1054), true);
            }
        }
        return class_1269.method_29236(level.field_9236);
    }

    /** Counts the columns within 3 blocks horizontally that hold a flower one block above, level or below. */
    private static int countSurroundingFlowers(class_1937 level, class_2338 center) {
        int count = 0;
        // Scans a 7x7 square with dx and dz from -3 to 3, skipping the bud's own column, so at
        // most 48 columns can count.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                if (dx == 0 && dz == 0) continue;
                for (int dy = -1; dy <= 1; dy++) {
                    class_2680 neighborState = level.method_8320(center.method_10069(dx, dy, dz));
                    if (neighborState.method_26164(class_3481.field_20339)) {
                        count++;
                        // Stopping at the first match counts a column once: flowers at (1,0,0) and
                        // (1,1,0) add 1, not 2.
                        break;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // About one display tick in four spawns a particle within 0.225 of the centre sideways and
        // 0.4 to 0.8 above the base, drifting up at 0.02.
        if (random.method_43048(4) == 0) {
            level.method_8406(class_2398.field_11207,
                    pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.45,
                    pos.method_10264() + 0.4 + random.method_43058() * 0.4,
                    pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.45, 0, 0.02, 0);
        }
        // About one in eight adds a second particle within 0.3 of the centre at 0.6 up, rising at
        // 0.03.
        if (random.method_43048(8) == 0) {
            level.method_8406(class_2398.field_11211,
                    pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.6,
                    pos.method_10264() + 0.6,
                    pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.6, 0, 0.03, 0);
        }
    }
}
