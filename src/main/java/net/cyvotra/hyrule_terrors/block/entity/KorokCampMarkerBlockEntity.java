/*
 * Spawns a camp's residents once, when a player first comes near. The server tick counts down
 * checkCooldown, then looks for a player within 48 blocks. On a hit it sets spawned and, depending
 * on the block's GROVE state, spawns either a persistent Hestu with two persistent Koroks beside
 * the marker, or a camp Korok plus a lost backpack placed by a staged search for dry ground. Both
 * paths first clear leaves, a fixed set of blocks and high logs above the marker. Only spawned is
 * written to NBT.
 */
package net.cyvotra.hyrule_terrors.block.entity;

import net.cyvotra.hyrule_terrors.block.KorokCampMarkerBlock;
import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokVariant;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_5819;

public class KorokCampMarkerBlockEntity extends class_2586 {
    /**
     * Saved under Spawned; once true, the server tick exits immediately.
     */
    private boolean spawned;
    /**
     * Not saved: the first check comes on tick 16, and a miss resets it to 20, so checks then run
     * every 21 ticks.
     */
    private int checkCooldown = 15;

    public KorokCampMarkerBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockRegistry.KOROK_CAMP_MARKER_BE.get(), pos, state);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, KorokCampMarkerBlockEntity be) {
        if (be.spawned || !(level instanceof class_3218 serverLevel)) return;
        if (be.checkCooldown > 0) {
            be.checkCooldown--;
            return;
        }
        be.checkCooldown = 20;
        class_1657 nearby = serverLevel.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 48.0, false);
        if (nearby == null) return;
        // Set and marked dirty before spawning, so the camp counts as done even if no entity is
        // created.
        be.spawned = true;
        be.method_5431();
        if (state.method_11654(KorokCampMarkerBlock.GROVE)) {
            spawnHestuGrove(serverLevel, pos);
        } else {
            spawnBackpackQuest(serverLevel, pos);
        }
    }

    private static void spawnHestuGrove(class_3218 serverLevel, class_2338 pos) {
        // Clears a radius-6 disc up to 15 blocks high; logs go only from 5 blocks above the
        // marker.
        sanitizeOverheadCanopy(serverLevel, pos, 6, 5, 15);

        HestuEntity hestu = EntityRegistry.HESTU.get().method_5883(serverLevel);
        if (hestu != null) {
            hestu.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5, serverLevel.field_9229.method_43057() * 360f, 0f);
            hestu.setHomePos(pos);
            hestu.method_5971();
            serverLevel.method_8649(hestu);
        }

        int[][] offsets = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}};
        KorokVariant[] grovePair = {KorokVariant.MAPLE, KorokVariant.HEART};
        // The Koroks take offsets startIdx and startIdx+2 mod 4: startIdx 0 gives (2,0) and (0,2),
        // and startIdx 1 gives (-2,0) and (0,-2).
        int startIdx = serverLevel.field_9229.method_43048(offsets.length);
        for (int i = 0; i < grovePair.length; i++) {
            // If every candidate fails for both, both Koroks land on the same fallback spot above
            // the marker.
            class_2338 spot = findOpenGladeSpot(serverLevel, pos, offsets[(startIdx + i * 2) % offsets.length]);
            KorokEntity friend = grovePair[i].entityType().method_5883(serverLevel);
            if (friend != null) {
                friend.method_5808(spot.method_10263() + 0.5, spot.method_10264() + 0.05, spot.method_10260() + 0.5, serverLevel.field_9229.method_43057() * 360f, 0f);
                friend.setHomePos(pos);
                friend.method_5971();
                serverLevel.method_8649(friend);
            }
        }
    }

    /**
     * Tries the preferred offset, its negation, the swapped pair and its negation, then (1,0) and
     * (-1,0); for (0,2) the order is (0,2), (0,-2), (2,0), (-2,0), (1,0), (-1,0).
     */
    private static class_2338 findOpenGladeSpot(class_3218 serverLevel, class_2338 center, int[] preferredOffset) {
        int[][] candidates = {
                {preferredOffset[0], preferredOffset[1]},
                {-preferredOffset[0], -preferredOffset[1]},
                {preferredOffset[1], preferredOffset[0]},
                {-preferredOffset[1], -preferredOffset[0]},
                {1, 0},
                {-1, 0}
        };
        for (int[] off : candidates) {
            class_2338 base = center.method_10069(off[0], 0, off[1]);
            // Each offset is tried at marker level, then one block higher.
            for (int dy = 0; dy <= 1; dy++) {
                class_2338 test = base.method_10086(dy);
                class_2680 below = serverLevel.method_8320(test.method_10074());
                class_2680 at = serverLevel.method_8320(test);
                class_2680 above = serverLevel.method_8320(test.method_10084());
                // Needs solid, fluid-free ground below, an empty, fluid-free collision shape at
                // the spot and an empty collision shape above.
                if (below.method_51367() && below.method_26227().method_15769()
                        && at.method_26220(serverLevel, test).method_1110() && at.method_26227().method_15769()
                        && above.method_26220(serverLevel, test.method_10084()).method_1110()) {
                    return test;
                }
            }
        }
        // This fallback is returned untested.
        return center.method_10084();
    }

    private static void spawnBackpackQuest(class_3218 serverLevel, class_2338 campPos) {
        sanitizeOverheadCanopy(serverLevel, campPos, 4, 3, 15);

        var rng = serverLevel.field_9229;
        KorokVariant friendVariant = KorokVariant.randomWild(rng);
        KorokEntity campFriend = friendVariant.entityType().method_5883(serverLevel);
        if (campFriend != null) {
            campFriend.method_5808(campPos.method_10263() + 0.5, campPos.method_10264() + 0.65, campPos.method_10260() + 0.5, rng.method_43057() * 360f, 0f);
            campFriend.setCampFriend(campPos);
            serverLevel.method_8649(campFriend);
        }

        class_2338 lostPos = findSafeLostSpot(serverLevel, campPos, rng);
        KorokEntity backpack = EntityRegistry.KOROK_BACKPACK.get().method_5883(serverLevel);
        if (backpack != null) {
            double dx = campPos.method_10263() - lostPos.method_10263();
            double dz = campPos.method_10260() - lostPos.method_10260();
            // Gives a yaw from the lost spot toward the camp: a camp 10 blocks in +X gives
            // atan2(0,10) = 0° and a yaw of -90°, which faces +X in Minecraft.
            float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90f;
            backpack.method_5808(lostPos.method_10263() + 0.5, lostPos.method_10264(), lostPos.method_10260() + 0.5, yaw, 0f);
            backpack.setLostBackpack(campPos);
            serverLevel.method_8649(backpack);
        }
    }

    // Tries a far ring (18-28 blocks) first, then a nearer ring, then fixed points 6-12 blocks out,
    // and falls back to the block above the camp.
    private static class_2338 findSafeLostSpot(class_3218 serverLevel, class_2338 campPos, class_5819 rng) {
        // The allowed height difference from the camp grows by stage: 10 over 36 far tries, 12
        // over 32 near tries and 14 for the fixed points.
        class_2338 found = searchDryRing(serverLevel, campPos, rng, 18, 28, 36, 10);
        if (found != null) return found;
        found = searchDryRing(serverLevel, campPos, rng, 10, 18, 32, 12);
        if (found != null) return found;
        // There are 32 fixed points: eight angles 45° apart at radii 6, 8, 10 and 12.
        for (int r = 6; r <= 12; r += 2) {
            for (int deg = 0; deg < 360; deg += 45) {
                double rad = Math.toRadians(deg);
                int tx = campPos.method_10263() + (int) Math.round(Math.cos(rad) * r);
                int tz = campPos.method_10260() + (int) Math.round(Math.sin(rad) * r);
                class_2338 ok = validateDrySurface(serverLevel, campPos, tx, tz, 14);
                if (ok != null) return ok;
            }
        }
        return campPos.method_10084();
    }

    private static class_2338 searchDryRing(class_3218 serverLevel, class_2338 campPos, class_5819 rng,
                                          double minDist, double maxDist, int attempts, int maxDeltaY) {
        for (int attempt = 0; attempt < attempts; attempt++) {
            double ang = rng.method_43058() * Math.PI * 2.0;
            // Uniform in [minDist, maxDist): 18 and 28 with a draw of 0.5 give 23 blocks before
            // per-axis rounding.
            double dist = minDist + rng.method_43058() * (maxDist - minDist);
            int tx = campPos.method_10263() + (int) Math.round(Math.cos(ang) * dist);
            int tz = campPos.method_10260() + (int) Math.round(Math.sin(ang) * dist);
            class_2338 ok = validateDrySurface(serverLevel, campPos, tx, tz, maxDeltaY);
            if (ok != null) return ok;
        }
        return null;
    }

    private static class_2338 validateDrySurface(class_3218 serverLevel, class_2338 campPos, int tx, int tz, int maxDeltaY) {
        class_2338 probe = new class_2338(tx, campPos.method_10264(), tz);
        if (!serverLevel.method_8477(probe)) return null;
        // The heightmap gives the first height above the column's top blocking block, so candidate
        // is the space a mob stands in.
        int ty = serverLevel.method_8624(class_2902.class_2903.field_13203, tx, tz);
        // A camp at y 70 with maxDeltaY 10 accepts ty 60 to 80; heights at or below the
        // method_8615 value are also rejected.
        if (ty <= serverLevel.method_8615() || Math.abs(ty - campPos.method_10264()) > maxDeltaY) return null;
        class_2338 candidate = new class_2338(tx, ty, tz);
        class_2680 below = serverLevel.method_8320(candidate.method_10074());
        class_2680 at = serverLevel.method_8320(candidate);
        class_2680 above = serverLevel.method_8320(candidate.method_10084());
        if (!below.method_51367() || !below.method_26227().method_15769()) return null;
        // Leaves are ruled out as footing in addition to the solid and fluid tests.
        if (below.method_26164(class_3481.field_15503)) return null;
        if (!at.method_26220(serverLevel, candidate).method_1110() || !at.method_26227().method_15769()) return null;
        if (!above.method_26220(serverLevel, candidate.method_10084()).method_1110()) return null;
        if (!above.method_26227().method_15769()) return null;
        return candidate;
    }

    // Clears non-persistent leaves, a fixed set of blocks and high logs from the column above the camp.
    private static void sanitizeOverheadCanopy(class_3218 serverLevel, class_2338 center, int radius, int logMinDy, int maxDy) {
        int baseY = center.method_10264();
        // A base of 70 with maxDy 15 scans from y 85 down to 70, capped one below the method_31600
        // value.
        int topY = Math.min(serverLevel.method_31600() - 1, baseY + maxDy);
        // The +0.5 widens the disc: radius 4 gives 20.25, which keeps (4,2) at 20 and (3,3) at 18
        // but drops (4,3) at 25.
        double radSq = (radius + 0.5) * (radius + 0.5);
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                if (dx * dx + dz * dz > radSq) continue;
                int wx = center.method_10263() + dx;
                int wz = center.method_10260() + dz;
                for (int y = topY; y >= baseY; y--) {
                    int dy = y - baseY;
                    cursor.method_10103(wx, y, wz);
                    class_2680 state = serverLevel.method_8320(cursor);
                    if (state.method_26215()) continue;
                    boolean clear = false;
                    if (state.method_26164(class_3481.field_15503)) {
                        // Leaves stay only when their persistent property exists and is true.
                        clear = !state.method_28498(class_2397.field_11200)
                                || !state.method_11654(class_2397.field_11200);
                    } else if (state.method_27852(class_2246.field_10597)
                            || state.method_27852(class_2246.field_20421)
                            || state.method_27852(class_2246.field_10302)
                            || state.method_27852(class_2246.field_10580)
                            || state.method_27852(class_2246.field_10240)
                            || state.method_27852(class_2246.field_10556)
                            || (dy >= 1 && state.method_27852(class_2246.field_10477))) {
                        clear = true;
                    } else if (dy >= logMinDy && state.method_26164(class_3481.field_15475)) {
                        clear = true;
                    }
                    if (clear) {
                        // Flag 2 sends the change to clients without neighbour updates.
                        serverLevel.method_8652(cursor, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        tag.method_10556("Spawned", spawned);
    }

    /**
     * A missing Spawned key reads false, so such a marker spawns on its next successful check.
     */
    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        spawned = tag.method_10577("Spawned");
    }
}
