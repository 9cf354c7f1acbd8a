/*
 * Clears trees and plants from a circular area above a center block, working one column at a time
 * from the top down. Columns inside clearRadius form the core and are cleared down to the base.
 * Columns between clearRadius and canopyRadius form an outer ring, where only blocks two or more
 * above the base are scanned. shouldClearBlock picks which blocks to remove. When
 * preserveFallenLogs is set, fallen logs and low stumps near the edge of the core can stay. For
 * those columns hasUpperTrunkInColumn is checked once, before the column is scanned.
 */
package net.cyvotra.hyrule_terrors.world;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public final class BossClearingSanitizer {

    private BossClearingSanitizer() {
    }

    public static void sanitize(class_3218 level,
                                class_2338 center,
                                int clearRadius,
                                int canopyRadius,
                                int height,
                                boolean preserveFallenLogs) {
        // The 0.5 padding gives rounder circles. With clearRadius 10, clearRadSq is 110.25, so
        // dx=10, dz=0 (distSq 100) is in the core, while dx=7, dz=8 (113) is not.
        int maxR = Math.max(clearRadius, canopyRadius);
        double clearRadSq = (clearRadius + 0.5) * (clearRadius + 0.5);
        double canopyRadSq = (canopyRadius + 0.5) * (canopyRadius + 0.5);
        int baseY = center.method_10264();
        // The top Y is capped one below the level's height bound, so the scan never leaves the
        // buildable range.
        int maxY = Math.min(level.method_31600() - 1, baseY + height);

        class_2338.class_2339 cursor = new class_2338.class_2339();

        for (int dx = -maxR; dx <= maxR; dx++) {
            for (int dz = -maxR; dz <= maxR; dz++) {
                int distSq = dx * dx + dz * dz;
                if (distSq > canopyRadSq) continue;

                boolean inCore = distSq <= clearRadSq;
                int wx = center.method_10263() + dx;
                int wz = center.method_10260() + dz;

                boolean upperTreeInColumn = false;
                // distSq 24 is the same edge threshold that shouldClearBlock uses for stumps. The
                // upper-trunk lookup is only needed for those columns, so it is computed once per
                // column rather than once per block.
                if (preserveFallenLogs && inCore && distSq >= 24) {
                    upperTreeInColumn = hasUpperTrunkInColumn(level, wx, baseY, wz, maxY);
                }

                for (int y = maxY; y >= baseY; y--) {
                    int dy = y - baseY;
                    // Ring columns skip the bottom two layers, so ground cover and low trunk bases
                    // outside the core stay untouched.
                    if (!inCore && dy < 2) {
                        continue;
                    }

                    cursor.method_10103(wx, y, wz);
                    class_2680 state = level.method_8320(cursor);
                    if (state.method_26215()) {
                        continue;
                    }

                    if (shouldClearBlock(state, dy, distSq, inCore, preserveFallenLogs, upperTreeInColumn)) {
                        // Flag 2 sends the change to clients without notifying neighbouring
                        // blocks, so removing leaves and logs does not set off updates across the
                        // area.
                        level.method_8652(cursor, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
    }

    private static boolean shouldClearBlock(class_2680 state,
                                            int dy,
                                            int distSq,
                                            boolean inCore,
                                            boolean preserveFallenLogs,
                                            boolean upperTreeInColumn) {
        // Leaves are cleared everywhere, unless the state has the persistent property and it is
        // true.
        if (state.method_26164(class_3481.field_15503)) {
            return !state.method_28498(class_2397.field_11200) || !state.method_11654(class_2397.field_11200);
        }

        // These tagged and listed blocks are removed at every scanned height and distance, in the
        // core and in the ring.
        if (state.method_26164(class_3481.field_15462)
                || state.method_27852(class_2246.field_10597)
                || state.method_27852(class_2246.field_20421)
                || state.method_27852(class_2246.field_10302)
                || state.method_27852(class_2246.field_10211)
                || state.method_27852(class_2246.field_10108)
                || state.method_27852(class_2246.field_37546)
                || state.method_27852(class_2246.field_37547)
                || state.method_27852(class_2246.field_10580)
                || state.method_27852(class_2246.field_10240)
                || state.method_27852(class_2246.field_10556)) {
            return true;
        }

        // These four blocks are removed only in the core, and they stay in the outer ring.
        if (inCore && (state.method_27852(class_2246.field_10029) || state.method_27852(class_2246.field_10424)
                || state.method_27852(class_2246.field_28682) || state.method_27852(class_2246.field_28683))) {
            return true;
        }
        // This block is kept only when it lies directly on the base layer (dy 0).
        if (dy >= 1 && state.method_27852(class_2246.field_10477)) {
            return true;
        }

        // Logs in the ring go only from dy 3 upward. In the core, every log goes unless
        // preserveFallenLogs is set.
        if (state.method_26164(class_3481.field_15475)) {
            if (!inCore) {
                return dy >= 3;
            }
            if (!preserveFallenLogs) {
                return true;
            }

            boolean vertical = isVerticalPillar(state);

            // Keep horizontal logs lying on the ground away from the center.
            if (dy == 0 && !vertical && distSq >= 20) {
                return false;
            }

            // Keep low upright stumps near the edge unless more trunk stands above them in this column.
            if (dy <= 1 && vertical && distSq >= 24 && !upperTreeInColumn) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * States with no axis property count as vertical, so they are never treated as fallen logs.
     */
    private static boolean isVerticalPillar(class_2680 state) {
        return !state.method_28498(class_2465.field_11459)
                || state.method_11654(class_2465.field_11459) == class_2350.class_2351.field_11052;
    }

    /**
     * Looks for any log from two to five blocks above the base, capped at maxY. A log found there
     * means the low log belongs to a standing tree rather than a stump.
     */
    private static boolean hasUpperTrunkInColumn(class_3218 level, int x, int baseY, int z, int maxY) {
        class_2338.class_2339 p = new class_2338.class_2339();
        int top = Math.min(maxY, baseY + 5);
        for (int y = baseY + 2; y <= top; y++) {
            p.method_10103(x, y, z);
            if (level.method_8320(p).method_26164(class_3481.field_15475)) {
                return true;
            }
        }
        return false;
    }
}
