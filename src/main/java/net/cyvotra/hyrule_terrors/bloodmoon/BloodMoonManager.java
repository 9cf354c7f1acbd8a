/*
 * Drives a periodic "blood moon" event in the overworld, whose state lives in BloodMoonSavedData
 * and is mirrored to clients through BloodMoonSyncPacket. Once init has registered the handlers,
 * the per-level tick is the main path: it rolls for a start on the first night-window tick of each
 * new day, ends the event when the night window closes, spawns ambush packs near players while
 * active, and works through queued respawns for Hinox glades, guardian ruins and Kohga arenas
 * every 60 ticks. startBloodMoon queues every recorded site for respawn, and the death handler
 * records new sites and adds bonus drops. Operator commands can force a start, stop the event or
 * report its status.
 */
package net.cyvotra.hyrule_terrors.bloodmoon;

import com.mojang.brigadier.CommandDispatcher;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;

import java.util.Iterator;
import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.AbstractFlyTerrorMob;
import net.cyvotra.hyrule_terrors.entity.mobs.AbstractTerrorMob;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

public final class BloodMoonManager {
    /**
     * Bounds of the night window as a time of day within a 24000-tick day, with the start included
     * and the end excluded. For example, a day time of 36600 gives day 1 and time of day 12600,
     * which is inside the window.
     */
    private static final long DUSK_START = 12_600L;
    private static final long DAWN_END = 23_000L;
    /**
     * Every criterion of this advancement is awarded to each player in the level when a blood moon
     * starts.
     */
    private static final class_2960 BLOOD_MOON_ADVANCEMENT =
            HyruleTerrorsMod.modResource("blood_moon");

    private BloodMoonManager() {
    }

    /**
     * The client networking hook runs only in the client environment; the game-side listeners
     * below are registered in every environment.
     */
    public static void init() {
        EnvExecutor.runInEnv(Env.CLIENT, () -> BloodMoonClientState::registerNetworking);

        TickEvent.SERVER_LEVEL_POST.register(BloodMoonManager::onLevelTick);
        PlayerEvent.PLAYER_JOIN.register(BloodMoonManager::onPlayerJoin);
        PlayerEvent.CHANGE_DIMENSION.register((player, oldLevel, newLevel) -> syncPlayer(player));
        EntityEvent.LIVING_DEATH.register(BloodMoonManager::onLivingDeath);
        CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) -> registerCommands(dispatcher));
    }

    /**
     * Any level that is not the overworld reports false whatever its saved data holds, so only the
     * overworld flag matters.
     */
    public static boolean isBloodMoonActive(class_3218 level) {
        if (!level.method_27983().equals(class_1937.field_25179)) {
            return false;
        }
        return BloodMoonSavedData.get(level).isActive();
    }

    private static void onPlayerJoin(class_3222 player) {
        syncPlayer(player);
    }

    /**
     * A player whose level is not a server level or not the overworld is sent false, so leaving
     * the overworld clears the client's blood moon state.
     */
    private static void syncPlayer(class_3222 player) {
        final boolean active = player.method_37908() instanceof class_3218 sl && isBloodMoonActive(sl);
        BloodMoonSyncPacket.sendToPlayer(player, active);
    }

    /**
     * Only players in the given level are updated; players in other dimensions keep what they were
     * last sent.
     */
    private static void syncOverworldPlayers(class_3218 level, boolean active) {
        for (class_3222 player : level.method_18456()) {
            BloodMoonSyncPacket.sendToPlayer(player, active);
        }
    }

    /**
     * Steps run in a fixed order each tick: the disabled check, the start roll, the end check,
     * ambush spawning, then respawn queues, so a blood moon started on this tick can already spawn
     * packs in the same tick.
     */
    private static void onLevelTick(class_3218 level) {
        if (!level.method_27983().equals(class_1937.field_25179)) {
            return;
        }
        final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        final BloodMoonSavedData data = BloodMoonSavedData.get(level);

        // A null config is treated as all defaults enabled; turning the feature off ends a running
        // blood moon without the dawn message and skips everything below, including queued
        // respawns.
        if (cfg != null && !cfg.bloodMoonEnable) {
            if (data.isActive()) {
                endBloodMoon(level, data, false);
            }
            return;
        }

        final long gameTime = level.method_8510();
        final long dayTime = level.method_8532();
        // For example, a day time of 200000 gives day 8 and time of day 8000, which is outside the
        // night window.
        final long day = dayTime / 24000L;
        final long timeOfDay = dayTime % 24000L;

        boolean isNightWindow = timeOfDay >= DUSK_START && timeOfDay < DAWN_END;

        // lastCheckedDay limits the roll to the first night-window tick of each new day. If no
        // blood moon has happened yet, the last day is negative and the days since last equal the
        // day itself, so with interval 8 the first roll comes on day 8.
        if (isNightWindow && !data.isActive() && day > data.getLastCheckedDay()) {
            final int interval = cfg != null ? Math.max(1, cfg.bloodMoonIntervalDays) : 8;
            final long daysSinceLast =
                    data.getLastBloodMoonDay() < 0L ? day : day - data.getLastBloodMoonDay();

            // Both branches store the day, so a failed chance roll is not retried later that
            // night, and the day >= interval test keeps early days from qualifying.
            if (day >= interval && daysSinceLast >= interval) {
                data.setLastCheckedDay(day);
                // The configured chance is clamped to 0..1 with a default of 1.0; because the
                // random float is below 1, a chance of 1.0 always starts the event.
                final float chance = cfg != null ? Math.max(0.0f, Math.min(1.0f, cfg.bloodMoonChance)) : 1.0f;
                if (level.field_9229.method_43057() <= chance) {
                    startBloodMoon(level, false);
                }
            } else {
                data.setLastCheckedDay(day);
            }
        }

        // Ending is driven by the time of day alone, so the event also ends at once if the time is
        // set outside the window.
        if (data.isActive() && !isNightWindow) {
            endBloodMoon(level, data, true);
        }

        // Ambush attempts happen every 240 game ticks while active.
        if (data.isActive() && gameTime % 240L == 0L) {
            spawnAmbushPacks(level);
        }

        // Respawn queues are checked every 60 ticks even when no blood moon is active, so sites
        // left pending because their chunk was unloaded are spawned once that chunk loads.
        if (gameTime % 60L == 0L) {
            if (cfg == null || cfg.bloodMoonRespawnHinox) {
                processPendingHinoxRespawns(level, data);
            }

            if (cfg == null || cfg.bloodMoonRespawnGuardians) {
                processPendingGuardianRespawns(level, data);
            }

            if (cfg == null || cfg.bloodMoonRespawnKohga) {
                processPendingKohgaRespawns(level, data);
            }
        }
    }

    /**
     * Also called from the tick handler with forcedByCommand false; a non-overworld level is
     * ignored.
     */
    public static void startBloodMoon(class_3218 level, boolean forcedByCommand) {
        if (!level.method_27983().equals(class_1937.field_25179)) {
            return;
        }
        final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        final BloodMoonSavedData data = BloodMoonSavedData.get(level);

        if (forcedByCommand) {
            // Jump into the night window when forced during the day
            final long dayTime = level.method_8532();
            final long timeOfDay = dayTime % 24000L;
            if (timeOfDay < DUSK_START || timeOfDay >= DAWN_END) {
                // The time moves to tick 13500 of the current day. For example, day time 50000
                // (time of day 2000) becomes 61500, while time of day 23500 moves back to 13500 of
                // the same day. This keeps the next tick from ending the event at once.
                long dayStart = (dayTime / 24000L) * 24000L;
                level.method_29199(dayStart + 13_500L);
            }
        }

        // The day is read after any time change, and storing it as both the last blood moon day
        // and the last checked day stops the tick handler from rolling again that day.
        final long currentDay = level.method_8532() / 24000L;
        data.setActive(true);
        data.setLastBloodMoonDay(currentDay);
        data.setLastCheckedDay(currentDay);

        // Each site type is queued and then processed at once; entries whose chunks are not loaded
        // stay pending for the 60-tick pass.
        if (cfg == null || cfg.bloodMoonRespawnHinox) {
            data.queueAllGladesForRespawn();
            processPendingHinoxRespawns(level, data);
        }

        if (cfg == null || cfg.bloodMoonRespawnGuardians) {
            data.queueAllGuardianRuinsForRespawn();
            processPendingGuardianRespawns(level, data);
        }

        if (cfg == null || cfg.bloodMoonRespawnKohga) {
            data.queueAllYigaArenasForRespawn();
            processPendingKohgaRespawns(level, data);
        }

        syncOverworldPlayers(level, true);

        final boolean playSound = cfg == null || cfg.bloodMoonPlaySound;
        final boolean announce = cfg == null || cfg.bloodMoonShowAnnouncement;

        // A missing advancement gives null, in which case players get sound and messages but no
        // criteria.
        final class_161 adv = level.method_8503().method_3851().method_12896(BLOOD_MOON_ADVANCEMENT);
        for (class_3222 player : level.method_18456()) {
            if (playSound) {
                // The sound is played once at each player's position, with no player passed as the
                // source.
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        SoundRegistry.BLOOD_MOON_RISE.get(), class_3419.field_15256, 1.35f, 1.0f);
            }
            // Two messages are sent when announcements are on: a chat line and a second one
            // through the overlay flag set to true.
            if (announce) {
                player.method_43496(class_2561.method_43471("message.hyrule_terrors.blood_moon_rise")
                        .method_27695(class_124.field_1079, class_124.field_1056));
                player.method_7353(class_2561.method_43471("message.hyrule_terrors.blood_moon_banner")
                        .method_27695(class_124.field_1061, class_124.field_1067), true);
            }

            if (adv != null) {
                for (String criterion : player.method_14236().method_12882(adv).method_731()) {
                    player.method_14236().method_12878(adv, criterion);
                }
            }
        }
    }

    /**
     * The flag is cleared before syncing so clients receive false. The dawn message is sent only
     * for a natural end; the disabled-config path and the stop command pass false.
     */
    public static void endBloodMoon(class_3218 level, BloodMoonSavedData data, boolean sendDawnMessage) {
        data.setActive(false);
        syncOverworldPlayers(level, false);
        final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        if (sendDawnMessage && (cfg == null || cfg.bloodMoonShowAnnouncement)) {
            for (class_3222 player : level.method_18456()) {
                player.method_7353(class_2561.method_43471("message.hyrule_terrors.blood_moon_fade")
                        .method_27692(class_124.field_1080), true);
            }
        }
    }

    /**
     * Nothing spawns at the compared difficulty or when the pack budget from config (default 2) is
     * zero or less.
     */
    private static void spawnAmbushPacks(class_3218 level) {
        if (level.method_8407() == class_1267.field_5801) {
            return;
        }
        final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        final int packBudget = cfg != null ? cfg.bloodMoonExtraSpawnPacks : 2;
        if (packBudget <= 0) {
            return;
        }
        final class_5819 rng = level.field_9229;

        for (class_3222 player : level.method_18456()) {
            // Players passing either of these two player checks get no pack.
            if (player.method_7325() || player.method_7337()) {
                continue;
            }
            // The level test on the block two above the player must pass before a pack is placed.
            if (!level.method_8311(player.method_24515().method_10086(2))) {
                continue;
            }
            // Players already surrounded by 12 or more terror mobs within 42 blocks of their
            // bounding box are skipped, so packs cannot pile up around one player.
            class_238 checkArea = player.method_5829().method_1014(42.0D);
            int nearbyTerrors = level.method_8390(
                    class_1308.class,
                    checkArea,
                    m -> m instanceof AbstractTerrorMob || m instanceof AbstractFlyTerrorMob
            ).size();
            if (nearbyTerrors >= 12) {
                continue;
            }

            // Pack size is the budget plus one, capped at 4: a budget of 2 gives 3 mobs and a
            // budget of 5 gives 4.
            int count = Math.min(packBudget + 1, 4);
            double angle = rng.method_43058() * Math.PI * 2.0D;
            // The pack centre lies 22 to 36 blocks away at a random angle, and it is dropped if
            // its position is not loaded.
            double dist = 22.0D + rng.method_43058() * 14.0D;
            int baseX = (int) Math.floor(player.method_23317() + Math.cos(angle) * dist);
            int baseZ = (int) Math.floor(player.method_23321() + Math.sin(angle) * dist);
            if (!level.method_22340(new class_2338(baseX, player.method_31478(), baseZ))) {
                continue;
            }

            // One mob type is drawn per pack, so all members of a pack share it.
            class_1299<? extends class_1308> packType = pickBloodMoonMob(rng);
            for (int i = 0; i < count; i++) {
                // Each member is offset by -3 to +3 blocks on both axes around the centre and
                // placed at the surface height from the heightmap.
                int sx = baseX + rng.method_43048(7) - 3;
                int sz = baseZ + rng.method_43048(7) - 3;
                int sy = level.method_8624(class_2902.class_2903.field_13203, sx, sz);
                class_2338 spawnPos = new class_2338(sx, sy, sz);
                // The block below must pass the solid check and the spawn block and the one above
                // must both be air; otherwise that member is skipped, so packs can come out
                // smaller than count.
                if (!level.method_8320(spawnPos.method_10074()).method_51367()) {
                    continue;
                }
                if (!level.method_8320(spawnPos).method_26215() || !level.method_8320(spawnPos.method_10084()).method_26215()) {
                    continue;
                }
                // Keese are raised 3 blocks only after the ground checks, so they appear above
                // valid ground.
                if (packType == EntityRegistry.KEESE.get()) {
                    sy += 3;
                }
                class_1308 mob = packType.method_5883(level);
                if (mob != null) {
                    mob.method_5808(sx + 0.5, sy, sz + 0.5, rng.method_43057() * 360.0f, 0.0f);
                    // The mob is finalized with the local difficulty before it is added to the
                    // level, and particles mark each successful spawn.
                    mob.method_5943(level, level.method_8404(spawnPos), class_3730.field_16467, null, null);
                    level.method_8649(mob);
                    level.method_14199(class_2398.field_22248, sx + 0.5, sy + 1.0, sz + 0.5, 10, 0.4, 0.5, 0.4, 0.05);
                }
            }
        }
    }

    /**
     * Roll 0 to 99: below 34 is Bokoblin (34%), 34 to 61 Stalmoblin (28%), 62 to 83 Lizalfos
     * (22%), and the rest Keese (16%).
     */
    private static class_1299<? extends class_1308> pickBloodMoonMob(class_5819 rng) {
        int roll = rng.method_43048(100);
        if (roll < 34) {
            return EntityRegistry.BOKOBLIN.get();
        }
        if (roll < 62) {
            return EntityRegistry.STALMOBLIN.get();
        }
        if (roll < 84) {
            return EntityRegistry.LIZALFOS.get();
        }
        return EntityRegistry.KEESE.get();
    }

    /**
     * Only pending entries at loaded positions are handled. A living Hinox within 26 blocks of the
     * glade clears the entry without a spawn, so no duplicate appears.
     */
    private static void processPendingHinoxRespawns(class_3218 level, BloodMoonSavedData data) {
        List<BloodMoonSavedData.GladeEntry> glades = data.getHinoxGlades();
        if (glades.isEmpty()) {
            return;
        }

        boolean modified = false;
        Iterator<BloodMoonSavedData.GladeEntry> it = glades.iterator();
        while (it.hasNext()) {
            BloodMoonSavedData.GladeEntry entry = it.next();
            if (!entry.pendingRespawn) {
                continue;
            }
            if (!level.method_8477(entry.pos)) {
                continue;
            }

            List<Hinox> existing = level.method_8390(Hinox.class, new class_238(entry.pos).method_1014(26.0), class_1297::method_5805);
            if (!existing.isEmpty()) {
                entry.pendingRespawn = false;
                modified = true;
                continue;
            }

            // The spawn height is the higher of the stored y and the surface height, so a glade
            // buried under newer blocks spawns on top.
            int sy = level.method_8624(class_2902.class_2903.field_13203, entry.pos.method_10263(), entry.pos.method_10260());
            class_2338 spawnPos = new class_2338(entry.pos.method_10263(), Math.max(entry.pos.method_10264(), sy), entry.pos.method_10260());

            Hinox hinox = EntityRegistry.HINOX.get().method_5883(level);
            if (hinox != null) {
                hinox.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, level.field_9229.method_43057() * 360.0f, 0.0f);
                // The glade is set as home before finalizing, so a later death records this glade
                // rather than the death position.
                hinox.setHomeGlade(entry.pos);
                hinox.method_5943(level, level.method_8404(spawnPos), class_3730.field_16474, null, null);
                level.method_8649(hinox);
                level.method_14199(class_2398.field_22248, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.5, spawnPos.method_10260() + 0.5, 36, 1.6, 1.2, 1.6, 0.08);
            }

            // The entry is cleared even if entity creation returned null, so a failed creation is
            // not retried.
            entry.pendingRespawn = false;
            modified = true;
        }

        // The saved data is marked through method_80 only when some entry changed.
        if (modified) {
            data.method_80();
        }
    }

    /**
     * Follows the same rules as the Hinox pass, using living GuardianStalkers within 26 blocks and
     * the ruin as home.
     */
    private static void processPendingGuardianRespawns(class_3218 level, BloodMoonSavedData data) {
        List<BloodMoonSavedData.GladeEntry> ruins = data.getGuardianRuins();
        if (ruins.isEmpty()) {
            return;
        }

        boolean modified = false;
        for (BloodMoonSavedData.GladeEntry entry : ruins) {
            if (!entry.pendingRespawn || !level.method_8477(entry.pos)) {
                continue;
            }

            List<GuardianStalker> existing = level.method_8390(GuardianStalker.class, new class_238(entry.pos).method_1014(26.0), class_1297::method_5805);
            if (!existing.isEmpty()) {
                entry.pendingRespawn = false;
                modified = true;
                continue;
            }

            int sy = level.method_8624(class_2902.class_2903.field_13203, entry.pos.method_10263(), entry.pos.method_10260());
            class_2338 spawnPos = new class_2338(entry.pos.method_10263(), Math.max(entry.pos.method_10264(), sy), entry.pos.method_10260());

            GuardianStalker guardian = EntityRegistry.GUARDIAN_STALKER.get().method_5883(level);
            if (guardian != null) {
                guardian.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, level.field_9229.method_43057() * 360.0f, 0.0f);
                guardian.setHomeRuin(entry.pos);
                guardian.method_5943(level, level.method_8404(spawnPos), class_3730.field_16474, null, null);
                level.method_8649(guardian);
                level.method_14199(class_2398.field_22248, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.5, spawnPos.method_10260() + 0.5, 36, 1.6, 1.2, 1.6, 0.08);
            }

            entry.pendingRespawn = false;
            modified = true;
        }

        if (modified) {
            data.method_80();
        }
    }

    /**
     * Follows the same rules as the Hinox pass, but Master Kohga always spawns with yaw 0 and the
     * particle spread is narrower.
     */
    private static void processPendingKohgaRespawns(class_3218 level, BloodMoonSavedData data) {
        List<BloodMoonSavedData.GladeEntry> arenas = data.getYigaArenas();
        if (arenas.isEmpty()) {
            return;
        }

        boolean modified = false;
        for (BloodMoonSavedData.GladeEntry entry : arenas) {
            if (!entry.pendingRespawn || !level.method_8477(entry.pos)) {
                continue;
            }

            List<MasterKohga> existing = level.method_8390(MasterKohga.class, new class_238(entry.pos).method_1014(26.0), class_1297::method_5805);
            if (!existing.isEmpty()) {
                entry.pendingRespawn = false;
                modified = true;
                continue;
            }

            int sy = level.method_8624(class_2902.class_2903.field_13203, entry.pos.method_10263(), entry.pos.method_10260());
            class_2338 spawnPos = new class_2338(entry.pos.method_10263(), Math.max(entry.pos.method_10264(), sy), entry.pos.method_10260());

            MasterKohga kohga = EntityRegistry.MASTER_KOHGA.get().method_5883(level);
            if (kohga != null) {
                kohga.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0.0f, 0.0f);
                kohga.setHomeArena(entry.pos);
                kohga.method_5943(level, level.method_8404(spawnPos), class_3730.field_16474, null, null);
                level.method_8649(kohga);
                level.method_14199(class_2398.field_22248, spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.5, spawnPos.method_10260() + 0.5, 36, 1.2, 1.2, 1.2, 0.08);
            }

            entry.pendingRespawn = false;
            modified = true;
        }

        if (modified) {
            data.method_80();
        }
    }

    /**
     * Only overworld deaths are handled, and the handler always returns pass, so it never cancels
     * a death.
     */
    private static EventResult onLivingDeath(class_1309 entity, class_1282 source) {
        if (!(entity.method_37908() instanceof class_3218 level) || !level.method_27983().equals(class_1937.field_25179)) {
            return EventResult.pass();
        }

        // A Hinox for which method_5947 returns true records its home glade, or its death position
        // if it has none, as a cleared site that later blood moons respawn.
        if (entity instanceof Hinox hinox && hinox.method_5947()) {
            class_2338 home = hinox.getHomeGlade() != null ? hinox.getHomeGlade() : hinox.method_24515();
            BloodMoonSavedData.get(level).recordClearedHinoxGlade(home);
        }
        if (entity instanceof GuardianStalker guardian && guardian.method_5947()) {
            class_2338 home = guardian.getHomeRuin() != null ? guardian.getHomeRuin() : guardian.method_24515();
            BloodMoonSavedData.get(level).recordClearedGuardianRuin(home);
        }
        if (entity instanceof MasterKohga kohga && kohga.method_5947()) {
            class_2338 home = kohga.getHomeArena() != null ? kohga.getHomeArena() : kohga.method_24515();
            BloodMoonSavedData.get(level).recordClearedYigaArena(home);
        }
        // Bonus drops need an active blood moon, a player as the source entity, and a victim of
        // one of the listed mod types.
        if (isBloodMoonActive(level)
                && source.method_5529() instanceof class_1657
                && (entity instanceof AbstractTerrorMob
                || entity instanceof AbstractFlyTerrorMob
                || entity instanceof Hinox
                || entity instanceof GuardianStalker
                || entity instanceof MasterKohga)) {
            final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
            // The chance is clamped to 0..1 and defaults to 0.45.
            final float chance = cfg != null ? Math.max(0.0f, Math.min(1.0f, cfg.bloodMoonBonusDropChance)) : 0.45f;
            if (level.field_9229.method_43057() < chance) {
                class_1799 bonus;
                // Guardian: 45% one ancient core, else 2 to 3 ancient gears. Kohga: 50% 4 to 7
                // mighty bananas, else 2 to 4 red rupees. Hinox: 2 to 4 red rupees.
                if (entity instanceof GuardianStalker) {
                    bonus = level.field_9229.method_43057() < 0.45f
                            ? new class_1799(ItemRegistry.ANCIENT_CORE.get(), 1)
                            : new class_1799(ItemRegistry.ANCIENT_GEAR.get(), 2 + level.field_9229.method_43048(2));
                } else if (entity instanceof MasterKohga) {
                    bonus = level.field_9229.method_43057() < 0.5f
                            ? new class_1799(ItemRegistry.MIGHTY_BANANAS.get(), 4 + level.field_9229.method_43048(4))
                            : new class_1799(ItemRegistry.RUPEE_RED.get(), 2 + level.field_9229.method_43048(3));
                } else if (entity instanceof Hinox) {
                    bonus = new class_1799(ItemRegistry.RUPEE_RED.get(), 2 + level.field_9229.method_43048(3));
                } else {
                    // Other terror mobs: rolls 0 to 54 give 1 to 2 rupees (55%), 55 to 87 one blue
                    // rupee (33%), and the rest one red rupee (12%).
                    int roll = level.field_9229.method_43048(100);
                    if (roll < 55) {
                        bonus = new class_1799(ItemRegistry.RUPEE.get(), 1 + level.field_9229.method_43048(2));
                    } else if (roll < 88) {
                        bonus = new class_1799(ItemRegistry.RUPEE_BLUE.get(), 1);
                    } else {
                        bonus = new class_1799(ItemRegistry.RUPEE_RED.get(), 1);
                    }
                }
                // The bonus spawns as a separate item entity 0.4 blocks above the victim's
                // position.
                level.method_8649(new class_1542(level, entity.method_23317(), entity.method_23318() + 0.4, entity.method_23321(), bonus));
            }
        }
        return EventResult.pass();
    }

    /**
     * The command tree needs permission level 2. Every subcommand acts on the server's overworld
     * whatever the sender's dimension, and each returns 1.
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("hyruleterrors")
                        .requires(src -> src.method_9259(2))
                        .then(class_2170.method_9247("bloodmoon")
                                .then(class_2170.method_9247("start").executes(ctx -> {
                                    class_3218 overworld = ctx.getSource().method_9211().method_30002();
                                    // A forced start moves the time into the night window when
                                    // needed and skips the chance roll.
                                    startBloodMoon(overworld, true);
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43471("command.hyrule_terrors.bloodmoon.started")
                                                    .method_27692(class_124.field_1061),
                                            true
                                    );
                                    return 1;
                                }))
                                .then(class_2170.method_9247("stop").executes(ctx -> {
                                    class_3218 overworld = ctx.getSource().method_9211().method_30002();
                                    BloodMoonSavedData data = BloodMoonSavedData.get(overworld);
                                    // Stopping sends no dawn message; the roll stays blocked for
                                    // the rest of that day because lastCheckedDay is unchanged.
                                    endBloodMoon(overworld, data, false);
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43471("command.hyrule_terrors.bloodmoon.stopped")
                                                    .method_27692(class_124.field_1060),
                                            true
                                    );
                                    return 1;
                                }))
                                .then(class_2170.method_9247("status").executes(ctx -> {
                                    class_3218 overworld = ctx.getSource().method_9211().method_30002();
                                    BloodMoonSavedData data = BloodMoonSavedData.get(overworld);
                                    final HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
                                    final int interval = cfg != null ? Math.max(1, cfg.bloodMoonIntervalDays) : 8;
                                    final long day = overworld.method_8532() / 24000L;
                                    // Days left are 0 while active, and otherwise the interval
                                    // minus the days since the last blood moon, floored at 0. For
                                    // example, interval 8, last blood moon on day 10 and current
                                    // day 15 give 3. With no blood moon yet, the current day is
                                    // used, as in the tick handler.
                                    final long daysLeft = data.isActive() ? 0L :
                                            Math.max(0L, interval - (data.getLastBloodMoonDay() < 0L ? day : (day - data.getLastBloodMoonDay())));
                                    // The status reports the Hinox glade count only; guardian
                                    // ruins and Kohga arenas are not included.
                                    ctx.getSource().method_9226(
                                            () -> class_2561.method_43469(
                                                            "command.hyrule_terrors.bloodmoon.status",
                                                            data.isActive() ? "ACTIVE" : "inactive",
                                                            daysLeft,
                                                            data.getHinoxGlades().size()
                                                    )
                                                    .method_27692(data.isActive() ? class_124.field_1061 : class_124.field_1065),
                                            false
                                    );
                                    return 1;
                                })))
        );
    }
}
