/*
 * Drives the fountain on both sides. The client tick notifies GreatFairyMusicBridge every tick and
 * emits three particle layers on staggered intervals. Every 20 ticks the server tick grants
 * regeneration to nearby living non-spectator players. It then runs fairySpawnCooldown as a
 * countdown that gates fairy spawns, resetting it after each check to a delay that depends on the
 * outcome. A null config means healing and spawning are on, with a cap of four fairies.
 */
package net.cyvotra.hyrule_terrors.block.entity;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyVariant;
import net.cyvotra.hyrule_terrors.fairy.GreatFairyMusicBridge;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

public class GreatFairyFountainBlockEntity extends class_2586 {
    /**
     * Starts at 40 and is not saved, so a loaded fountain waits 40 server ticks before its first
     * spawn check.
     */
    private int fairySpawnCooldown = 40;

    public GreatFairyFountainBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockRegistry.GREAT_FAIRY_FOUNTAIN_BE.get(), pos, state);
    }

    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, GreatFairyFountainBlockEntity be) {
        GreatFairyMusicBridge.notifyNearbyFountain(pos);
        class_5819 rng = level.field_9229;
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 0.95;
        double cz = pos.method_10260() + 0.5;
        // Level time modulo 3, 6 and 9 staggers the layers; on multiples of 18 all three fire
        // together.
        if (level.method_8510() % 3L == 0L) {
            double ang = rng.method_43058() * Math.PI * 2.0;
            // Sparkles sit on a ring 0.4 to 4.2 blocks out and up to 1.4 high, drifting slowly
            // upward.
            double rad = 0.4 + rng.method_43058() * 3.8;
            level.method_8406(class_2398.field_11207, cx + Math.cos(ang) * rad, cy + rng.method_43058() * 1.4, cz + Math.sin(ang) * rad,
                    (rng.method_43058() - 0.5) * 0.01, 0.025 + rng.method_43058() * 0.025, (rng.method_43058() - 0.5) * 0.01);
        }
        if (level.method_8510() % 6L == 0L) {
            // Drops from an 8x8 square 3.2 to 5.4 blocks above the centre, sinking 0.02 per tick.
            level.method_8406(class_2398.field_43379, cx + (rng.method_43058() - 0.5) * 8.0, cy + 3.2 + rng.method_43058() * 2.2, cz + (rng.method_43058() - 0.5) * 8.0,
                    0.0, -0.02, 0.0);
        }
        if (level.method_8510() % 9L == 0L) {
            level.method_8406(class_2398.field_11215, cx + (rng.method_43058() - 0.5) * 1.6, cy + 0.6, cz + (rng.method_43058() - 0.5) * 1.6,
                    0.0, 0.04, 0.0);
        }
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, GreatFairyFountainBlockEntity be) {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        if (level.method_8510() % 20L == 0L && (cfg == null || cfg.greatFairyHealingSpring)) {
            class_238 sanctuary = new class_238(pos).method_1009(7.5, 4.0, 7.5);
            List<class_1657> players = level.method_8390(class_1657.class, sanctuary, candidate -> candidate.method_5805() && !candidate.method_7325());
            for (class_1657 player : players) {
                // Players in water anywhere in the 16x9x16 box qualify. Others must be within 5.5
                // blocks of the fountain. The 100-tick effect is refreshed every 20 ticks, so it
                // never lapses while a player stays, and each refresh passes through 100, a
                // multiple of the 50 ticks on which regeneration I heals.
                if (player.method_5799() || player.method_24515().method_19771(pos, 5.5)) {
                    player.method_6092(new class_1293(class_1294.field_5924, 100, 0, true, false, true));
                }
            }
        }
        // Returning before the countdown keeps the cooldown frozen while spawning is switched off.
        if (cfg != null && !cfg.fairySpawningAtFountains) return;
        if (be.fairySpawnCooldown > 0) {
            be.fairySpawnCooldown--;
            return;
        }
        if (!(level instanceof class_3218 serverLevel)) return;
        // With no player within 36 blocks, it retries in 100 ticks without counting fairies.
        class_1657 nearbyPlayer = serverLevel.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 36.0, false);
        if (nearbyPlayer == null) {
            be.fairySpawnCooldown = 100;
            return;
        }
        // Floored at 1, so a configured 0 or less still allows one fairy.
        int maxFairies = cfg != null ? Math.max(1, cfg.fairyMaxPerFountain) : 4;
        class_238 fairyZone = new class_238(pos).method_1009(14.0, 8.0, 14.0);
        // Counts every living fairy in a 29x17x29 box, whatever fountain it belongs to.
        int currentCount = serverLevel.method_8390(FairyEntity.class, fairyZone, class_1309::method_5805).size();
        if (currentCount >= maxFairies) {
            be.fairySpawnCooldown = 400;
            return;
        }
        // An empty zone gets a burst of up to 3, for example 3 with cap 4 or 2 with cap 2.
        // Otherwise one fairy is added per check, so a fountain at 1 of 4 fills over three checks
        // about 600 ticks apart.
        int toSpawn = currentCount == 0 ? Math.min(3, maxFairies) : 1;
        class_5819 rng = serverLevel.field_9229;
        for (int i = 0; i < toSpawn; i++) {
            double ang = rng.method_43058() * Math.PI * 2.0;
            double rad = 1.6 + rng.method_43058() * 2.6; // 1.6–4.2 blocks from fountain centre
            double fx = pos.method_10263() + 0.5 + Math.cos(ang) * rad;
            double fy = pos.method_10264() + 1.5 + rng.method_43058() * 1.4; // 1.5–2.9 above the fountain
            double fz = pos.method_10260() + 0.5 + Math.sin(ang) * rad;
            FairyEntity fairy = EntityRegistry.FAIRY.get().method_5883(serverLevel);
            if (fairy != null) {
                // The first fairy of a burst is always pink.
                FairyVariant variant = (currentCount == 0 && i == 0) ? FairyVariant.PINK : FairyVariant.randomWeighted(rng);
                fairy.setVariant(variant);
                fairy.method_5808(fx, fy, fz, rng.method_43057() * 360f, 0f);
                fairy.setHomePos(pos);
                serverLevel.method_8649(fairy);
                // Server-side particles reach nearby clients.
                serverLevel.method_14199(variant.dustParticle(1.0f), fx, fy + 0.2, fz, 10, 0.25, 0.25, 0.25, 0.03);
                serverLevel.method_14199(class_2398.field_11207, fx, fy + 0.2, fz, 8, 0.25, 0.25, 0.25, 0.04);
            }
        }
        // Set whether or not any fairy entity was created.
        be.fairySpawnCooldown = 600;
    }
}
