/*
 * Runs the server side of the ancient horse feature: it receives summon packets, keeps effects and
 * attribute modifiers in line with whether an AncientHorseArmorItem is worn, and records in
 * AncientHorseSavedData which horse each player is bound to. When tickHorse is given a class_1496
 * and the level's field_9236 is set, it only spawns trail particles. Otherwise it adds or removes
 * two modifiers and binds or refreshes the saved entry for the rider or the owner. A summon
 * request passes an in-memory cooldown, finds the bound horse across levels, picks a clear landing
 * spot near the player, moves the horse there and records the new position.
 */
package net.cyvotra.hyrule_terrors.horse;

import dev.architectury.networking.NetworkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.item.item.AncientHorseArmorItem;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class AncientHorseManager {
    /**
     * Shared with AncientHorseClient, which sends empty packets on this id; the receiver
     * registered in init reads nothing from the buffer.
     */
    public static final class_2960 SUMMON_CHANNEL_ID = HyruleTerrorsMod.modResource("summon_ancient_horse");

    /**
     * Fixed UUIDs let syncModifier detect its own modifier by id and remove only that one; the two
     * ids differ only in their last digit.
     */
    private static final UUID SPEED_MOD_UUID = UUID.fromString("9e7f3c84-51a2-4c28-b91e-18d2b6c4a001");
    private static final UUID JUMP_MOD_UUID = UUID.fromString("9e7f3c84-51a2-4c28-b91e-18d2b6c4a002");
    /**
     * Minimum gap between accepted summons for one player, compared against the method_8510 value
     * of the player's level.
     */
    private static final long SUMMON_COOLDOWN_TICKS = 60L;
    /**
     * Kept only in memory and keyed by player UUID. An entry is written once a request reaches the
     * whistle, even if the horse then cannot be found or placed.
     */
    private static final Map<UUID, Long> LAST_SUMMON_TICK = new HashMap<>();

    private AncientHorseManager() {
    }

    public static void init() {
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                SUMMON_CHANNEL_ID,
                (buf, context) -> context.queue(() -> {
                    class_1657 player = context.getPlayer();
                    // Requests whose player is not a class_3222 are dropped without a message.
                    if (player instanceof class_3222 serverPlayer) {
                        handleSummonRequest(serverPlayer);
                    }
                })
        );
    }

    public static boolean isWearingAncientArmor(class_1496 horse) {
        // True only for a class_1498 whose method_6786 stack holds an AncientHorseArmorItem; any
        // other class_1496 always gives false.
        return horse instanceof class_1498 horseEntity
                && horseEntity.method_6786().method_7909() instanceof AncientHorseArmorItem;
    }

    public static void tickHorse(class_1496 horse) {
        boolean ancient = isWearingAncientArmor(horse);

        // Raises method_49476 to 1.5 while the armor is worn. After the armor comes off it resets
        // the value to 1.0 only if it is exactly 1.5, so a different value set elsewhere is left
        // alone, and a worn value already above 1.5 is also kept.
        if (ancient && horse.method_49476() < 1.5F) {
            horse.method_49477(1.5F);
        } else if (!ancient && horse.method_49476() == 1.5F) {
            horse.method_49477(1.0F);
        }

        // On this side only particles are produced, and the method returns before any modifier or
        // saved-data work.
        if (horse.method_37908().field_9236) {
            // The speed reported by method_37268 must exceed 0.045 and field_6012 must be a
            // multiple of 3, so there is at most one particle every third tick; for example
            // field_6012 of 30 emits and 31 or 32 do not.
            if (ancient
                    && horse.method_5805()
                    && horse.method_24828()
                    && horse.method_18798().method_37268() > 0.045
                    && horse.field_6012 % 3 == 0) {
                // The x and z offsets are (r - 0.5) * 0.7, with r taken from method_43058; r = 0.9
                // gives 0.28 and r = 0.1 gives -0.28.
                double ox = (horse.method_6051().method_43058() - 0.5) * 0.7;
                double oz = (horse.method_6051().method_43058() - 0.5) * 0.7;
                // method_43056 chooses between the two particle types on each spawn, and every
                // particle is given a y speed of 0.03.
                horse.method_37908().method_8406(
                    horse.method_6051().method_43056() ? class_2398.field_22246 : class_2398.field_29644,
                    horse.method_23317() + ox,
                    horse.method_23318() + 0.15,
                    horse.method_23321() + oz,
                    0.0,
                    0.03,
                    0.0
                );
            }
            return;
        }

        // Both modifiers are checked on every server-side call, using operation field_6331 with
        // amounts 0.22 and 0.18. syncModifier changes nothing when the state already matches the
        // armor.
        syncModifier(
                horse.method_5996(class_5134.field_23719),
                SPEED_MOD_UUID,
                "Ancient Bridle speed",
                0.22,
                class_1322.class_1323.field_6331,
                ancient
        );

        syncModifier(
                horse.method_5996(class_5134.field_23728),
                JUMP_MOD_UUID,
                "Ancient Bridle jump",
                0.18,
                class_1322.class_1323.field_6331,
                ancient
        );

        // Binding is considered only for a living horse wearing the armor while method_6727 is
        // true.
        if (ancient && horse.method_5805() && horse.method_6727()) {
            // The cast to class_3218 is needed to reach the server and the saved data; for any
            // other level the tick ends here.
            if (!(horse.method_37908() instanceof class_3218 serverLevel)) {
                return;
            }

            MinecraftServer server = serverLevel.method_8503();
            AncientHorseSavedData data = AncientHorseSavedData.get(server);

            // A class_3222 rider takes priority: bindOrUpdate binds the horse to them or replaces
            // their entry, and refreshes an existing entry whenever the block position changes.
            // The message and burst appear only when the bound horse changes.
            if (horse.method_5642() instanceof class_3222 rider) {
                boolean newlyBound = data.bindOrUpdate(
                        rider.method_5667(),
                        horse.method_5667(),
                        serverLevel.method_27983(),
                        horse.method_24515()
                );
                if (newlyBound) {
                    rider.method_7353(
                        class_2561.method_43469(
                            "message.hyrule_terrors.ancient_horse_bound",
                            class_2561.method_43472("key.hyrule_terrors.summon_ancient_horse").method_27692(class_124.field_1068)
                        ).method_27692(class_124.field_1075),
                        true
                    );
                    spawnSheikahBurst(serverLevel, horse.method_19538().method_1031(0.0, 1.0, 0.0), false);
                }
            } else if (horse.field_6012 % 40 == 0) {
                UUID ownerUuid = horse.method_6139(); // Owner UUID for tamed mount
                if (ownerUuid != null) {
                    // An owner with no entry is bound to this horse. An owner who already has an
                    // entry, for this horse or another, gets no rebinding; only entries that name
                    // this horse get a position refresh through updateHorsePosition.
                    AncientHorseSavedData.BoundHorse existing = data.getBoundHorse(ownerUuid);
                    if (existing == null) {
                        boolean newlyBound = data.bindOrUpdate(
                                ownerUuid,
                                horse.method_5667(),
                                serverLevel.method_27983(),
                                horse.method_24515()
                        );
                        if (newlyBound) {
                            // The owner may be offline, so the message is sent only when
                            // method_14602 finds them; this path spawns no burst.
                            class_3222 owner = server.method_3760().method_14602(ownerUuid);
                            if (owner != null) {
                                owner.method_7353(
                                    class_2561.method_43469(
                                        "message.hyrule_terrors.ancient_horse_bound",
                                        class_2561.method_43472("key.hyrule_terrors.summon_ancient_horse").method_27692(class_124.field_1068)
                                    ).method_27692(class_124.field_1075),
                                    true
                                );
                            }
                        }
                    } else {
                        data.updateHorsePosition(
                                horse.method_5667(),
                                serverLevel.method_27983(),
                                horse.method_24515()
                        );
                    }
                }
            }
        }
    }

    /**
     * Adds the modifier when shouldHave is true and the modifier is absent, removes it by id when
     * it is present but unwanted, and otherwise does nothing, so repeated calls never stack
     * duplicates. A null attribute is skipped.
     */
    private static void syncModifier(
            @Nullable class_1324 attr,
            UUID id,
            String name,
            double amount,
            class_1322.class_1323 op,
            boolean shouldHave
    ) {
        if (attr == null) {
            return;
        }
        // Presence is tested by UUID alone, so an existing modifier with the same id but a
        // different amount is kept as it is.
        boolean has = attr.method_6199(id) != null;
        if (shouldHave && !has) {
            attr.method_26835(new class_1322(id, name, amount, op));
        } else if (!shouldHave && has) {
            attr.method_6200(id);
        }
    }

    /**
     * Carries out one summon. Every early return before the whistle leaves the cooldown untouched,
     * while failures after the whistle still use up the 60-tick cooldown.
     */
    public static void handleSummonRequest(class_3222 player) {
        // Players for whom method_7325 is true, or who are not alive, are ignored without a
        // message.
        if (player.method_7325() || !player.method_5805()) {
            return;
        }

        class_3218 destLevel = player.method_51469();
        long now = destLevel.method_8510();
        Long last = LAST_SUMMON_TICK.get(player.method_5667());
        // Cooldown example: with last at 1000, a now of 1059 gives 59 < 60 and is rejected, and a
        // now of 1060 passes.
        if (last != null && (now - last) < SUMMON_COOLDOWN_TICKS) {
            return;
        }

        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        AncientHorseSavedData data = AncientHorseSavedData.get(server);
        // With no entry, only the none message is sent, and no cooldown or sound follows.
        AncientHorseSavedData.BoundHorse bound = data.getBoundHorse(player.method_5667());
        if (bound == null) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.ancient_horse_none").method_27692(class_124.field_1080),
                    true
            );
            return;
        }

        // If method_5854 is already the bound horse, the request ends silently, before the whistle
        // and the cooldown.
        if (player.method_5854() != null
                && player.method_5854().method_5667().equals(bound.horseUuid)) {
            return;
        }

        // Summon whistle played at the player.
        destLevel.method_43128(
            null,
            player.method_23317(),
            player.method_23318() + 1.0,
            player.method_23321(),
            SoundRegistry.ANCIENT_WHISTLE.get(),
            class_3419.field_15248,
            1.25f,
            0.98f + destLevel.field_9229.method_43057() * 0.04f
        );
        // Recorded after the whistle but before the lookup, so a missing horse, an unarmored horse
        // or a blocked landing still starts the cooldown.
        LAST_SUMMON_TICK.put(player.method_5667(), now);

        class_1498 horse = locateBoundHorse(server, bound);
        // A horse that no level holds, or that is not alive, has its binding cleared, so the next
        // request reports none instead.
        if (horse == null || !horse.method_5805()) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.ancient_horse_missing").method_27692(class_124.field_1061),
                    true
            );
            data.clearPlayer(player.method_5667());
            return;
        }
        // Missing armor also clears the binding; tickHorse binds the horse again only when it is
        // ridden or its owner has no entry.
        if (!isWearingAncientArmor(horse)) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.ancient_horse_no_armor").method_27692(class_124.field_1065),
                    true
            );
            data.clearPlayer(player.method_5667());
            return;
        }

        // A blocked landing only sends the message, and the binding is kept.
        class_243 dest = findSafeLandingSpot(destLevel, player);
        if (dest == null) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.ancient_horse_blocked").method_27692(class_124.field_1065),
                    true
            );
            return;
        }

        // The departure burst is spawned at the old position in the horse's current level, before
        // the move.
        if (horse.method_37908() instanceof class_3218 originLevel) {
            spawnSheikahBurst(originLevel, horse.method_19538().method_1031(0.0, 1.0, 0.0), true);
        }

        // Before the move, method_5772 and method_5932 undo whatever method_5782 and method_5934
        // report, the motion is set to field_1353 and field_6017 is set to 0.
        if (horse.method_5782()) {
            horse.method_5772();
        }
        if (horse.method_5934()) {
            horse.method_5932(true, true);
        }
        horse.method_18799(class_243.field_1353);
        horse.field_6017 = 0.0F;

        // On arrival the horse takes the player's method_36454 value as its yaw, with a pitch of
        // 0.
        float arrivalYaw = player.method_36454();
        // method_48105 is given the player's level, which may not be the level the horse is in.
        boolean warped = horse.method_48105(
                destLevel,
                dest.field_1352,
                dest.field_1351,
                dest.field_1350,
                Set.of(),
                arrivalYaw,
                0.0F
        );
        // If that call returns false and the horse is already in the destination level,
        // method_5808 places it directly; a failed move from another level is not retried.
        if (!warped && horse.method_37908() == destLevel) {
            horse.method_5808(dest.field_1352, dest.field_1351, dest.field_1350, arrivalYaw, 0.0F);
        }

        // The horse is fetched again by UUID in the destination level, so the burst and the saved
        // position use the spot where that entity actually stands; if it is not found, dest is
        // used instead.
        class_1297 arrived = destLevel.method_14190(bound.horseUuid);
        class_243 arrivalPos = arrived != null ? arrived.method_19538() : dest;
        spawnSheikahBurst(destLevel, arrivalPos.method_1031(0.0, 1.0, 0.0), true);

        // Saves the new level and block position; here bindOrUpdate returns false because the
        // horse UUID is unchanged.
        data.bindOrUpdate(
                player.method_5667(),
                bound.horseUuid,
                destLevel.method_27983(),
                class_2338.method_49638(arrivalPos)
        );

        player.method_7353(
            class_2561.method_43471("message.hyrule_terrors.ancient_horse_summoned").method_27695(class_124.field_1075, class_124.field_1067),
            true
        );
    }

    @Nullable
    private static class_1498 locateBoundHorse(MinecraftServer server, AncientHorseSavedData.BoundHorse bound) {
        // Searches the saved level by UUID, then searches it again after calling method_8497 on
        // the chunk of the last saved position, then searches every other level by UUID alone.
        // Returns null if no level holds a class_1498 with that UUID.
        class_3218 savedLevel = server.method_3847(bound.dimension);
        if (savedLevel != null) {
            class_1297 e = savedLevel.method_14190(bound.horseUuid);
            if (e instanceof class_1498 horse) {
                return horse;
            }
            // Shifting right by 4 turns a block coordinate into a chunk coordinate: x = 37 gives
            // 2, and x = -1 gives -1 because the shift rounds down.
            int chunkX = bound.lastPos.method_10263() >> 4;
            int chunkZ = bound.lastPos.method_10260() >> 4;
            savedLevel.method_8497(chunkX, chunkZ);
            e = savedLevel.method_14190(bound.horseUuid);
            if (e instanceof class_1498 horse) {
                return horse;
            }
        }

        for (class_3218 lvl : server.method_3738()) {
            // The saved level was already searched and is skipped; when it is null, no level
            // matches it and every level is searched.
            if (lvl == savedLevel) {
                continue;
            }
            class_1297 e = lvl.method_14190(bound.horseUuid);
            if (e instanceof class_1498 horse) {
                return horse;
            }
        }
        return null;
    }

    @Nullable
    private static class_243 findSafeLandingSpot(class_3218 level, class_3222 player) {
        // The look vector is flattened onto the horizontal plane. If its squared length is under
        // 1.0E-4, as when looking straight up or down, +z is used; otherwise it is scaled to
        // length 1.
        class_243 look = player.method_5720();
        class_243 flatForward = new class_243(look.field_1352, 0.0, look.field_1350);
        if (flatForward.method_1027() < 1.0E-4) {
            flatForward = new class_243(0.0, 0.0, 1.0);
        } else {
            flatForward = flatForward.method_1029();
        }
        // right is forward turned a quarter turn about the vertical axis as (-z, 0, x); a forward
        // of (0, 0, 1) gives (-1, 0, 0).
        class_243 right = new class_243(-flatForward.field_1350, 0.0, flatForward.field_1352);

        // Candidates in priority order: 2.5 ahead, 2.2 ahead and 1.6 to either side, 2.2 to either
        // side, 2.4 behind, 3.5 ahead, and last the player's own position.
        class_243[] candidates = new class_243[] {
            player.method_19538().method_1019(flatForward.method_1021(2.5)),
            player.method_19538().method_1019(flatForward.method_1021(2.2)).method_1019(right.method_1021(1.6)),
            player.method_19538().method_1019(flatForward.method_1021(2.2)).method_1019(right.method_1021(-1.6)),
            player.method_19538().method_1019(right.method_1021(2.2)),
            player.method_19538().method_1019(right.method_1021(-2.2)),
            player.method_19538().method_1019(flatForward.method_1021(-2.4)),
            player.method_19538().method_1019(flatForward.method_1021(3.5)),
            player.method_19538()
        };

        for (class_243 cand : candidates) {
            // Each candidate keeps its x and z but takes the floor of the player's y. At y 64.7
            // the base is 64, and feet heights 66 down to 61 are tried, the highest first.
            class_2338 base = class_2338.method_49637(cand.field_1352, Math.floor(player.method_23318()), cand.field_1350);
            for (int dy = 2; dy >= -3; dy--) {
                class_2338 feet = base.method_10069(0, dy, 0);
                if (isSafeHorseSpot(level, feet)) {
                    // The first safe block is returned centred with +0.5 on x and z, at the
                    // block's bottom y.
                    return new class_243(feet.method_10263() + 0.5, feet.method_10264(), feet.method_10260() + 0.5);
                }
            }
        }
        // Returns null only after all 8 candidates at 6 heights each, 48 blocks in all, fail.
        return null;
    }

    /**
     * The floor must pass method_26216 or at least have a non-empty collision shape. Neither block
     * may be lava, still or flowing, and two blocks above the floor must be clear.
     */
    private static boolean isSafeHorseSpot(class_3218 level, class_2338 feet) {
        class_2338 below = feet.method_10074();
        class_2680 floor = level.method_8320(below);
        // The collision-shape test runs only when method_26216 fails, so a floor that passes
        // method_26216 is accepted even if its shape is empty.
        if (!floor.method_26216(level, below)) {
            if (floor.method_26220(level, below).method_1110()) {
                return false;
            }
        }
        if (level.method_8320(below).method_27852(class_2246.field_10164)
                || level.method_8320(feet).method_27852(class_2246.field_10164)) {
            return false;
        }

        // Two-high clearance: feet and feet+1 need empty collision shapes and no lava.
        for (int dy = 0; dy <= 1; dy++) {
            class_2338 p = feet.method_10086(dy);
            class_2680 st = level.method_8320(p);
            if (st.method_26220(level, p).method_1110() && !st.method_27852(class_2246.field_10164)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Sends three particle clouds at pos through method_14199, with counts 34, 22 and 28, spreads
     * between 0.65 and 0.9, and speeds between 0.08 and 0.16. A single field_17909 particle is
     * added when flash is set. Binding passes false, and a summon passes true at both ends.
     */
    private static void spawnSheikahBurst(class_3218 level, class_243 pos, boolean flash) {
        level.method_14199(
            class_2398.field_22246,
            pos.field_1352,
            pos.field_1351,
            pos.field_1350,
            34,
            0.75,
            0.9,
            0.75,
            0.08
        );
        level.method_14199(
            class_2398.field_11207,
            pos.field_1352,
            pos.field_1351,
            pos.field_1350,
            22,
            0.65,
            0.85,
            0.65,
            0.09
        );
        level.method_14199(
            class_2398.field_29644,
            pos.field_1352,
            pos.field_1351,
            pos.field_1350,
            28,
            0.8,
            0.75,
            0.8,
            0.16
        );
        if (flash) {
            level.method_14199(
                class_2398.field_17909,
                pos.field_1352,
                pos.field_1351,
                pos.field_1350,
                1,
                0.0,
                0.0,
                0.0,
                0.0
            );
        }
    }
}
