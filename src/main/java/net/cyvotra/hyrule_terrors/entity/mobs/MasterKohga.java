/*
 * Runs a boss fight as a server-side state machine. Synced data holds the current state, an action
 * counter, the barrier flag and the phase, and each server AI tick advances stateTicks and hands
 * off to one tick method per state. Attacks begin through transitionState, then either spawn
 * boulders (tracked by UUID in ownedBoulders) or queue delayed earthwake pillars, and most of them
 * end in poofTeleportAndFloat. That call moves the boss near its home anchor and puts it back in
 * the barrier-floating state, where chooseNextAttack picks the next cast by phase. On the client,
 * only the synced state and action counter are watched, to play animations.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.entity.projectile.KohgaBoulderEntity;
import net.cyvotra.hyrule_terrors.helper.MasterKohgaAnimationDispatcher;
import net.cyvotra.hyrule_terrors.kohga.KohgaHudManager;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.cyvotra.hyrule_terrors.world.BossClearingSanitizer;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Master Kohga boss.
 * <p>
 * Behavior: levitation via {@link #method_5875(boolean)} + sustained hover impulse; arena sanitize
 * ({@link BossClearingSanitizer#sanitize}) for structure/triggered spawns; Yiga red/gold dust
 * + smoke poofs for teleports and stun smoke bombs; extra talisman poofs (2 at ≤66% HP).
 */
public class MasterKohga extends class_1588 {

    /**
     * State ids stored in DATA_STATE and switched on by both the server AI tick and the client
     * animation code, so each value must stay distinct. STATE_IDLE reaches the default branch of
     * the server switch, so an engaged boss found idle teleports straight into floating.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_TAUNT = 1;
    public static final int STATE_FLOAT_BARRIER = 2;
    public static final int STATE_CAST_STONE = 3;
    public static final int STATE_CAST_ORBIT = 4;
    public static final int STATE_CAST_IRON = 5;
    public static final int STATE_EARTHWAKE = 6;
    public static final int STATE_BANANA_BAIT = 7;
    public static final int STATE_STUNNED = 8;

    /**
     * Dust particle options built from an RGB vector and a scale. The red dust marks barrier hits,
     * pillar fuses, phase bursts and every talisman poof; the gold dust marks stuns.
     */
    private static final class_2390 YIGA_RED_DUST =
            new class_2390(new Vector3f(0.92f, 0.12f, 0.16f), 1.45f);
    private static final class_2390 YIGA_GOLD_DUST =
            new class_2390(new Vector3f(1.0f, 0.8f, 0.22f), 1.25f);

    /**
     * Synced keys whose defaults are set in method_5693. DATA_ACTION_SEQ goes up by one on every
     * transitionState call, so the client can tell that a new action started even when the state
     * id repeats, for example one floating state followed by another.
     */
    private static final class_2940<Integer> DATA_STATE =
            class_2945.method_12791(MasterKohga.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_ACTION_SEQ =
            class_2945.method_12791(MasterKohga.class, class_2943.field_13327);
    /**
     * While true, the damage handler rejects every hit except the bypass-tagged kind. Casts switch
     * it off for a window so players can strike back.
     */
    private static final class_2940<Boolean> DATA_BARRIER =
            class_2945.method_12791(MasterKohga.class, class_2943.field_13323);
    /**
     * Phase 1 to 3. It only rises, through checkPhaseTransitions, and is clamped to that range
     * when loaded.
     */
    private static final class_2940<Integer> DATA_PHASE =
            class_2945.method_12791(MasterKohga.class, class_2943.field_13327);

    /**
     * Boss bar. It is hidden at construction and its visibility and progress are recomputed on
     * every server AI tick.
     */
    private final class_3213 bossEvent;
    public final MasterKohgaAnimationDispatcher animationDispatcher;
    /**
     * Updated on both sides every tick in method_5773; the client reads it to decide between walk
     * and idle animations.
     */
    public final MoveAnalysis moveAnalysis;

    /**
     * False until engageFight runs. It gates the player targeting range, the boss bar and the
     * whole combat branch of the AI tick, and it is saved to NBT.
     */
    private boolean engaged = false;
    /**
     * Makes BossClearingSanitizer run at most once. It starts true for spawn reasons outside the
     * two handled ones, and it is persisted so a reload does not clear the arena again.
     */
    private boolean arenaSanitized = false;
    /**
     * Anchor for teleport destinations, floor searches and resets. When null, the next server AI
     * tick sets it to the current block position.
     */
    @Nullable
    private class_2338 homeArena;

    /**
     * stateTicks counts server ticks since the last transition and is incremented before the state
     * handler runs, so a handler first sees 1. stateDuration is the length given to
     * transitionState; banana bait replaces it directly after eating.
     */
    private int stateTicks = 0;
    private int stateDuration = 0;
    /**
     * Counted down by one each server AI tick while engaged and read only by tickFloatBarrier. The
     * starting value of 25 delays the first attack.
     */
    private int attackCooldown = 25;
    /**
     * Only consulted in phase 2 and later. After an earthwake it is set to 95 ticks in phase 3,
     * otherwise 120.
     */
    private int earthwakeCooldown = 80;
    private int bananaCooldown = 0;
    /**
     * Global throttle for the barrier hint, not per player: after one hint, no player gets another
     * for 130 ticks.
     */
    private int barrierHintCooldown = 0;
    /**
     * Damage taken during stun or banana bait. It is reset only when one of those states is
     * entered and compared against 27% of max health to trigger the smoke-bomb escape.
     */
    private float stunDamageTaken = 0f;
    private boolean midOrbitWakeFired = false;

    /**
     * Absolute Y the hover controller steers toward. A value of 0 or below makes
     * maintainHoverHeight hold the current height instead.
     */
    private double targetHoverY = 0.0;
    /**
     * One-shot guards for the cast ticks; every transitionState call resets them to false.
     */
    private boolean ironBallReleased = false;
    private boolean firstOrbitThrown = false;
    private boolean secondOrbitThrown = false;

    /**
     * Boulders are held by UUID and looked up in the server level each time they are used;
     * pruneOwnedBoulders drops stale ids every tick. activePillars holds queued earthwake strikes.
     */
    private final List<UUID> ownedBoulders = new ArrayList<>();
    private final List<EarthwakePillar> activePillars = new ArrayList<>();

    /**
     * The dropped item entity the boss walks toward during banana bait. ateBaitBanana switches
     * tickBananaBait into its eating branch.
     */
    @Nullable
    private UUID baitBananaUuid;
    private boolean ateBaitBanana = false;

    /**
     * Client-side cache of the last animated state, action counter and movement flag, so the
     * dispatcher is only called on a change. The -1 values make the first call always fire.
     */
    private int lastAnimState = -1;
    private int lastActionSeq = -1;
    private boolean lastMoving = false;

    /**
     * A queued ground strike. Its position is fixed when queued, and fuseTicks drops by one per
     * server tick until the strike resolves at zero.
     */
    private static final class EarthwakePillar {
        final double x;
        final double y;
        final double z;
        int fuseTicks;

        EarthwakePillar(double x, double y, double z, int fuseTicks) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.fuseTicks = fuseTicks;
        }
    }

    /**
     * XP reward comes from config, or 100 when config is not loaded. The boss bar starts hidden
     * and is shown only once the fight is engaged.
     */
    public MasterKohga(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.field_6194 = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaXpReward : 100;
        this.bossEvent = new class_3213(this.method_5476(), class_1259.class_1260.field_5784, class_1259.class_1261.field_5796);
        this.bossEvent.method_14091(false);
        this.animationDispatcher = new MasterKohgaAnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
        this.method_49477(1.1f);
    }

    /**
     * Health and armor come from config when it is loaded, falling back to 380 and 10; the other
     * attribute values are fixed.
     */
    public static class_5132.class_5133 createAttributes() {
        double maxHp = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaHealth : 380.0;
        double armor = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaArmor : 10.0;
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, maxHp)
                .method_26868(class_5134.field_23717, 36.0D)
                .method_26868(class_5134.field_23718, 0.80D)
                .method_26868(class_5134.field_23724, armor)
                .method_26868(class_5134.field_23725, 4.0D)
                .method_26868(class_5134.field_23721, 12.0D)
                .method_26868(class_5134.field_23719, 0.29D);
    }

    /**
     * Registers the synced defaults: idle state, action counter 0, barrier off, phase 1.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_STATE, STATE_IDLE);
        this.field_6011.method_12784(DATA_ACTION_SEQ, 0);
        this.field_6011.method_12784(DATA_BARRIER, false);
        this.field_6011.method_12784(DATA_PHASE, 1);
    }

    /**
     * The two goals at priorities 6 and 7 only start while the state is IDLE, so they do not
     * compete with faceEntitySmooth during combat states. Before engagement, player targeting is
     * limited to 18 blocks (324 is 18 squared); after it, any player qualifies. Other living
     * entities are targeted only when engaged and whitelisted by TerrorTargeting.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 18.0f) {
            @Override
            public boolean method_6264() {
                return getBossState() == STATE_IDLE && super.method_6264();
            }
        });
        this.field_6201.method_6277(7, new class_1376(this) {
            @Override
            public boolean method_6264() {
                return getBossState() == STATE_IDLE && super.method_6264();
            }
        });
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false,
                entity -> engaged || this.method_5858(entity) <= 324.0));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false,
                entity -> engaged && TerrorTargeting.isWhitelistedTarget(entity)));
    }

    public int getBossState() {
        return this.field_6011.method_12789(DATA_STATE);
    }

    public boolean hasBarrier() {
        return this.field_6011.method_12789(DATA_BARRIER);
    }

    public void setBarrier(boolean active) {
        this.field_6011.method_12778(DATA_BARRIER, active);
    }

    public int getPhase() {
        return this.field_6011.method_12789(DATA_PHASE);
    }

    /**
     * True for the four states entered with levitate set. Only these get maintainHoverHeight each
     * tick; earthwake, taunt, stun and bait stay grounded.
     */
    public boolean isLevitating() {
        int state = getBossState();
        return state == STATE_FLOAT_BARRIER
                || state == STATE_CAST_STONE
                || state == STATE_CAST_ORBIT
                || state == STATE_CAST_IRON;
    }

    @Nullable
    public class_2338 getHomeArena() {
        return this.homeArena;
    }

    /**
     * A null argument clears the anchor, and the next server AI tick re-anchors at the current
     * block position.
     */
    public void setHomeArena(@Nullable class_2338 pos) {
        this.homeArena = pos != null ? pos.method_10062() : null;
    }

    /**
     * Every state change passes through here. It syncs the state, bumps the action counter for the
     * client, restarts the tick count, sets the barrier and levitation, and clears the per-cast
     * one-shot flags. When levitating, targetHoverY keeps its old value, so callers set the new
     * altitude with setHoverAltitude right after this call.
     */
    private void transitionState(int newState, int durationTicks, boolean barrierOn, boolean levitate) {
        this.field_6011.method_12778(DATA_STATE, newState);
        this.field_6011.method_12778(DATA_ACTION_SEQ, this.field_6011.method_12789(DATA_ACTION_SEQ) + 1);
        this.stateTicks = 0;
        this.stateDuration = durationTicks;
        setBarrier(barrierOn);
        this.method_5875(levitate);
        if (!levitate) {
            this.targetHoverY = 0.0;
        }
        this.ironBallReleased = false;
        this.firstOrbitThrown = false;
        this.secondOrbitThrown = false;
        this.midOrbitWakeFired = false;
        // The burst-damage tally restarts only when entering a vulnerable state, so damage from an
        // earlier stun never counts toward a later escape.
        if (newState == STATE_STUNNED || newState == STATE_BANANA_BAIT) {
            this.stunDamageTaken = 0f;
        }
    }

    /**
     * Altitude is measured from the floor under the boss's current x and z. For example, a floor
     * found at 64.0 with a height of 1.75 gives a target Y of 65.75.
     */
    private void setHoverAltitude(double heightAboveFloor) {
        double floorY = findArenaFloorY(this.method_23317(), this.method_23321());
        this.targetHoverY = floorY + heightAboveFloor;
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 reason, @Nullable class_1315 spawnData,
                                  @Nullable class_2487 tag) {
        // For the two handled spawn reasons, the arena clear stays pending until the AI tick runs
        // it. Every other reason anchors home and marks the sanitize as done. Either way the boss
        // starts in IDLE with the barrier off.
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, tag);
        if (reason == class_3730.field_16474 || reason == class_3730.field_16472) {
            this.method_5971();
            if (this.homeArena == null) {
                this.homeArena = this.method_24515().method_10062();
            }
            this.arenaSanitized = false;
        } else {
            // Other spawns: anchor home only and skip the arena sanitize.
            if (this.homeArena == null) {
                this.homeArena = this.method_24515().method_10062();
            }
            this.arenaSanitized = true;
        }
        transitionState(STATE_IDLE, 0, false, false);
        return data;
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Adds the player to the boss bar in this callback; the matching override below removes
        // them.
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }

    /**
     * Keeps the boss bar title in step with any custom name.
     */
    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        this.bossEvent.method_5413(this.method_5476());
    }

    /**
     * Eye height is fixed at 1.75 whatever the pose or size.
     */
    @Override
    protected float method_18394(class_4050 pose, class_4048 size) {
        return 1.75f;
    }

    @Override
    public boolean method_5747(float fallDistance, float multiplier, class_1282 source) {
        return false; // Levitating boss never takes fall damage.
    }

    /**
     * Checks run in this order: rejected sources and a dead boss; bypass-tagged damage, which
     * skips the barrier and every modifier; engagement by any living attacker other than a
     * creative or spectator player; the barrier block; the cast-state boulder drop; and finally
     * scaled normal damage with burst tracking.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source) || !this.method_5805()) {
            return false;
        }
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_5643(source, amount);
        }

        class_1309 attacker = source.method_5529() instanceof class_1309 living ? living : null;
        if (!engaged && attacker != null) {
            if (!(attacker instanceof class_1657 player) || (!player.method_7337() && !player.method_7325())) {
                engageFight(attacker);
            }
        }

        if (hasBarrier()) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_14199(YIGA_RED_DUST, this.method_23317(), this.method_23318() + 1.2, this.method_23321(),
                        16, 0.55, 0.6, 0.55, 0.05);
                serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.1, this.method_23321(),
                        class_3417.field_26980, class_3419.field_15251, 1.15f, 0.75f);
                serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.1, this.method_23321(),
                        class_3417.field_15150, class_3419.field_15251, 0.85f, 1.15f);
            }
            // Only non-projectile hits are knocked back. The push is horizontal, normalized to
            // 0.65 with a 0.25 lift, and the 0.1 minimum length avoids dividing by zero when the
            // attacker stands inside the boss.
            if (attacker != null && !(source.method_5526() instanceof class_1676)) {
                class_243 repel = attacker.method_19538().method_1020(this.method_19538());
                double len = Math.max(0.1, Math.hypot(repel.field_1352, repel.field_1350));
                attacker.method_5762((repel.field_1352 / len) * 0.65, 0.25, (repel.field_1350 / len) * 0.65);
            }
            if (attacker instanceof class_3222 serverPlayer && barrierHintCooldown <= 0) {
                barrierHintCooldown = 130;
                KohgaHudManager.sendDialogueToPlayer(serverPlayer,
                        "message.hyrule_terrors.kohga_barrier_hint", 105, 0xD92B34);
            }
            return false;
        }

        int state = getBossState();
        // While casting, a hit that makes at least one hovering or orbiting boulder fall on the
        // boss lands at full, unscaled damage and skips the stun multipliers and burst tally.
        if (state == STATE_CAST_STONE || state == STATE_CAST_ORBIT || state == STATE_CAST_IRON) {
            if (dropHoveringBouldersOnSelf(attacker)) {
                boolean hitOk = super.method_5643(source, amount);
                checkPhaseTransitions();
                return hitOk;
            }
        }

        // Vulnerable states amplify hits: an 8-point hit becomes 10 while stunned and 8.8 during
        // banana bait.
        if (state == STATE_STUNNED) {
            amount *= 1.25f;
        } else if (state == STATE_BANANA_BAIT) {
            amount *= 1.1f;
        }

        float hpBefore = this.method_6032();
        boolean hurtOk = super.method_5643(source, amount);
        if (hurtOk && this.method_5805()) {
            // Damage dealt is read from the change in health, so armor and other reductions in the
            // parent handler are already applied; a hit that changes nothing adds 0.
            float dealt = Math.max(0f, hpBefore - this.method_6032());
            checkPhaseTransitions();

            if (state == STATE_STUNNED || state == STATE_BANANA_BAIT) {
                stunDamageTaken += dealt;
                // With the default 380 max health the cap is 102.6, so once about 103 damage has
                // been taken within one stun or bait, the boss smoke-bombs out and the hit still
                // reports success.
                float burstCap = this.method_6063() * 0.27f;
                if (stunDamageTaken >= burstCap) {
                    escapeWithSmokeBomb();
                    return true;
                }
            }
            // After eating the bait, a hit landing more than 22 ticks into the eating pause ends
            // it at once with a teleport.
            if (state == STATE_BANANA_BAIT && ateBaitBanana && stateTicks > 22) {
                poofTeleportAndFloat();
            }
        }
        return hurtOk;
    }

    public void onBoulderReflected() {
        // Only runs on the server while alive, and only posts a quip.
        if (this.method_37908().field_9236 || !this.method_5805()) {
            return;
        }
        broadcastQuip("message.hyrule_terrors.kohga_reflected", class_124.field_1065);
    }

    /**
     * Pushes every other living entity, except other MasterKohga bosses, within 5.2 blocks of the
     * bounding box away horizontally at 1.05 with a 0.38 lift, then teleports. The teleport
     * transition ends the stunned or bait state.
     */
    private void escapeWithSmokeBomb() {
        if (this.method_37908() instanceof class_3218 serverLevel) {
            spawnTalismanPoof(serverLevel, this.method_23317(), this.method_23318() + 1.0, this.method_23321());
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    class_3417.field_15152, class_3419.field_15251, 0.9f, 1.35f);
            List<class_1309> nearby = serverLevel.method_8390(class_1309.class,
                    this.method_5829().method_1014(5.2), e -> e.method_5805() && e != this && !(e instanceof MasterKohga));
            for (class_1309 e : nearby) {
                class_243 away = e.method_19538().method_1020(this.method_19538());
                double len = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
                e.method_5762(away.field_1352 / len * 1.05, 0.38, away.field_1350 / len * 1.05);
                e.field_6037 = true;
            }
        }
        broadcastQuip("message.hyrule_terrors.kohga_smoke_escape", class_124.field_1061);
        poofTeleportAndFloat();
    }

    /**
     * Handles a boulder falling on the boss. The boulder that hit is spared while every other
     * owned boulder shatters, and the damage goes straight to the parent handler, so the barrier
     * check and stun multipliers are skipped.
     */
    public void onBoulderSelfBonk(KohgaBoulderEntity boulder, boolean giantIron, @Nullable class_1309 cause) {
        if (!this.method_5805() || this.method_37908().field_9236) {
            return;
        }
        setBarrier(false);
        clearOtherOwnedBoulders(boulder.method_5667());

        float selfDmg = giantIron ? 22.0f : 12.0f;
        // Credits the damage to the causing entity when known, otherwise to the boulder itself.
        class_1282 src = cause != null ? this.method_48923().method_48812(cause) : this.method_48923().method_48798(boulder);
        super.method_5643(src, selfDmg);

        // If the self-hit was fatal, the stun and effects are skipped and death handling takes
        // over.
        if (!this.method_5805()) {
            return;
        }
        checkPhaseTransitions();

        int baseStun = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaStunDurationTicks : 90;
        // With the default base of 90: an iron hit stuns for max(114, 110) = 114 ticks, a stone
        // hit for max(40, 90) = 90. The 40 floor only applies when config sets a shorter base.
        int stunTicks = giantIron ? Math.max(baseStun + 24, 110) : Math.max(40, baseStun);
        transitionState(STATE_STUNNED, stunTicks, false, false);
        // Zeroes horizontal motion and pulls the boss down, since levitation has just been
        // switched off.
        this.method_18800(0.0, -0.45, 0.0);
        this.attackCooldown = 25;

        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11205, this.method_23317(), this.method_23318() + 1.8, this.method_23321(),
                    giantIron ? 34 : 22, 0.6, 0.45, 0.6, 0.22);
            serverLevel.method_14199(YIGA_GOLD_DUST, this.method_23317(), this.method_23318() + 1.9, this.method_23321(),
                    18, 0.55, 0.35, 0.55, 0.08);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.5, this.method_23321(),
                    SoundRegistry.HINOX_EYE_CRIT.get(), class_3419.field_15248, 1.2f, giantIron ? 0.82f : 1.05f);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    class_3417.field_15139, class_3419.field_15251, 1.3f, 0.78f);
        }
        broadcastQuip(giantIron
                ? "message.hyrule_terrors.kohga_bonk_iron"
                : "message.hyrule_terrors.kohga_bonk_stone", class_124.field_1065);
    }

    /**
     * Health ratio against at least 1 max health to avoid dividing by zero. Only one phase step
     * happens per call because of the else-if. With 380 max health, 250 HP gives about 0.658 and
     * enters phase 2; a later call at 125 HP (about 0.329) enters phase 3. A single hit from phase
     * 1 to below 33% reaches phase 3 only on the next call.
     */
    private void checkPhaseTransitions() {
        float ratio = this.method_6032() / Math.max(1.0f, this.method_6063());
        int curPhase = getPhase();
        if (curPhase < 2 && ratio <= 0.66f) {
            this.field_6011.method_12778(DATA_PHASE, 2);
            broadcastQuip("message.hyrule_terrors.kohga_phase_2", class_124.field_1061);
            spawnPhaseBurst();
        } else if (curPhase < 3 && ratio <= 0.33f) {
            this.field_6011.method_12778(DATA_PHASE, 3);
            broadcastQuip("message.hyrule_terrors.kohga_phase_3", class_124.field_1079);
            spawnPhaseBurst();
        }
    }

    private void spawnPhaseBurst() {
        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(YIGA_RED_DUST, this.method_23317(), this.method_23318() + 1.2, this.method_23321(),
                    36, 1.1, 0.9, 1.1, 0.12);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    class_3417.field_15193, class_3419.field_15251, 1.4f, 0.85f);
        }
    }

    /**
     * Runs on both sides. moveAnalysis is updated everywhere, but animations are only driven on
     * the client.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        moveAnalysis.update();
        if (this.method_37908().field_9236) {
            updateClientAnimation();
        }
    }

    /**
     * Idle and bait poses are also re-evaluated when ground movement starts or stops; a standing
     * bait plays the taunt animation and walking plays walk. Every other state animates only when
     * the state id or action counter changes, so a repeated cast still restarts its animation.
     */
    private void updateClientAnimation() {
        int state = getBossState();
        int seq = this.field_6011.method_12789(DATA_ACTION_SEQ);
        boolean idlePose = state == STATE_IDLE || state == STATE_BANANA_BAIT;
        if (idlePose) {
            boolean moving = moveAnalysis.isMovingHorizontally() && this.method_24828();
            if (state == lastAnimState && seq == lastActionSeq && moving == lastMoving) {
                return;
            }
            if (moving) {
                animationDispatcher.walk();
            } else if (state == STATE_BANANA_BAIT && !moving) {
                animationDispatcher.taunt();
            } else {
                animationDispatcher.idle();
            }
            lastAnimState = state;
            lastActionSeq = seq;
            lastMoving = moving;
            return;
        }
        if (state == lastAnimState && seq == lastActionSeq) {
            return;
        }
        lastAnimState = state;
        lastActionSeq = seq;
        lastMoving = false;
        switch (state) {
            case STATE_TAUNT -> animationDispatcher.taunt();
            case STATE_FLOAT_BARRIER -> animationDispatcher.levitate();
            case STATE_CAST_STONE, STATE_CAST_ORBIT, STATE_CAST_IRON, STATE_EARTHWAKE -> animationDispatcher.cast();
            case STATE_STUNNED -> animationDispatcher.stun();
            default -> animationDispatcher.idle();
        }
    }

    /**
     * Server AI tick. The arena clear waits until method_5947 is true and fires only if the boss
     * is within 6 blocks of home; the flag is set either way, so a boss that has drifted farther
     * never clears.
     */
    @Override
    protected void method_5958() {
        super.method_5958();
        if (this.homeArena == null) {
            this.homeArena = this.method_24515().method_10062();
        }
        if (!arenaSanitized && this.method_5947() && this.method_37908() instanceof class_3218 serverLevel) {
            arenaSanitized = true;
            if (this.method_24515().method_19771(this.homeArena, 6d)) {
                BossClearingSanitizer.sanitize(serverLevel, this.homeArena, 9, 10, 14, false);
            }
        }

        if (!this.method_5805()) {
            return;
        }

        // Cooldowns tick only while alive. Pillars and boulder pruning run before the engagement
        // check, so both keep working even while not engaged.
        if (attackCooldown > 0) {
            attackCooldown--;
        }
        if (earthwakeCooldown > 0) {
            earthwakeCooldown--;
        }
        if (bananaCooldown > 0) {
            bananaCooldown--;
        }
        if (barrierHintCooldown > 0) {
            barrierHintCooldown--;
        }

        tickEarthwakePillars();
        pruneOwnedBoulders();

        // A missing config shows the bar. Progress is health over max health (at least 1), clamped
        // to 0–1.
        boolean allowBar = HyruleTerrorsMod.config == null
                || HyruleTerrorsMod.config.kohgaShowBossBar;
        this.bossEvent.method_14091(allowBar && engaged && this.method_5805());
        this.bossEvent.method_5408(class_3532.method_15363(this.method_6032() / Math.max(1.0f, this.method_6063()), 0.0f, 1.0f));

        if (!engaged) {
            // Every 6 ticks, the nearest living survival-mode player within 18 blocks starts the
            // fight, but only if method_6057 accepts them.
            if (this.field_6012 % 6 == 0) {
                class_1657 challenger = this.method_37908().method_8604(
                        this.method_23317(), this.method_23318(), this.method_23321(), 18.0,
                        e -> e instanceof class_1657 p && p.method_5805() && !p.method_7337() && !p.method_7325());
                if (challenger != null && this.method_6057(challenger)) {
                    engageFight(challenger);
                }
            }
            return;
        }

        class_1309 target = refreshCombatTarget();
        // Losing every valid target disengages and sends the boss home.
        if (target == null) {
            resetToIdle();
            return;
        }

        int state = getBossState();
        // Nearby Mighty Bananas pre-empt any state except stun and bait, checked every 6 ticks
        // once the banana cooldown is over. The current state tick is skipped that tick.
        if (bananaCooldown <= 0 && state != STATE_STUNNED && state != STATE_BANANA_BAIT && this.field_6012 % 6 == 0) {
            class_1542 bananas = findNearbyMightyBananas();
            if (bananas != null) {
                startBananaBait(bananas);
                return;
            }
        }

        if (isLevitating()) {
            maintainHoverHeight();
        }

        // Body yaw turns up to 16 degrees per tick toward the target, except while stunned or
        // baited, where movement and look control take over.
        if (state != STATE_STUNNED && state != STATE_BANANA_BAIT) {
            faceEntitySmooth(target, 16.0f);
        }
        stateTicks++;

        switch (state) {
            case STATE_TAUNT -> tickTaunt();
            case STATE_FLOAT_BARRIER -> tickFloatBarrier(target);
            case STATE_CAST_STONE -> tickCastStone(target);
            case STATE_CAST_ORBIT -> tickCastOrbit(target);
            case STATE_CAST_IRON -> tickCastIron(target);
            case STATE_EARTHWAKE -> tickEarthwake(target);
            case STATE_BANANA_BAIT -> tickBananaBait();
            case STATE_STUNNED -> tickStunned();
            // IDLE and any unknown value land here and start the teleport-and-float loop.
            default -> poofTeleportAndFloat();
        }
    }

    /**
     * Sets the target and opens with a 36-tick barrier taunt. Players in the bounding box grown by
     * 42 blocks get the title card.
     */
    private void engageFight(class_1309 challenger) {
        engaged = true;
        this.method_5980(challenger);
        transitionState(STATE_TAUNT, 36, true, false);
        if (this.method_37908() instanceof class_3218 serverLevel) {
            KohgaHudManager.sendTitleCard(serverLevel, this.method_5829().method_1014(42.0),
                    "title.hyrule_terrors.master_kohga",
                    "title.hyrule_terrors.master_kohga.subtitle", 76);
        }
        broadcastQuip("message.hyrule_terrors.kohga_intro", class_124.field_1061);
        this.method_5783(class_3417.field_19147, 1.35f, 0.92f);
        this.method_5783(class_3417.field_14941, 1.2f, 0.95f);
    }

    /**
     * Shatters every owned boulder, drops queued pillars and clears the target. It teleports home
     * only when more than 4 blocks away.
     */
    private void resetToIdle() {
        clearOtherOwnedBoulders(null);
        activePillars.clear();
        engaged = false;
        this.method_5980(null);
        transitionState(STATE_IDLE, 0, false, false);
        if (this.homeArena != null && !this.method_24515().method_19771(this.homeArena, 4d)) {
            teleportWithPoof(this.homeArena.method_10263() + 0.5, this.homeArena.method_10264(), this.homeArena.method_10260() + 0.5);
        }
    }

    /**
     * Keeps the current target while it is alive, not a spectator, not a creative player, and
     * within 44 blocks (1936 is 44 squared). Otherwise it picks the nearest eligible player within
     * 38 blocks. The gap between the two ranges means a target is held out to 44 blocks but a new
     * one is only acquired within 38.
     */
    @Nullable
    private class_1309 refreshCombatTarget() {
        class_1309 target = this.method_5968();
        if (target != null && target.method_5805() && !target.method_7325()
                && !(target instanceof class_1657 player && player.method_7337())
                && this.method_5858(target) <= 1936.0) {
            return target;
        }
        class_1657 nearest = this.method_37908().method_8604(
                this.method_23317(), this.method_23318(), this.method_23321(), 38.0,
                e -> e instanceof class_1657 p && p.method_5805() && !p.method_7337() && !p.method_7325());
        if (nearest != null) {
            this.method_5980(nearest);
            return nearest;
        }
        return null;
    }

    /**
     * Stands still for the 36-tick taunt, plays a second sound at tick 10, then teleports into
     * floating.
     */
    private void tickTaunt() {
        this.method_5942().method_6340();
        if (stateTicks == 10) {
            this.method_5783(class_3417.field_19147, 1.0f, 1.08f);
        }
        if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * While an owned iron ball is still rolling and fewer than 160 ticks have passed, no new
     * attack starts; instead, 5-pillar earthwake lines fire at ticks 34, 84 and 134. After that,
     * the next attack needs both the attack cooldown at zero and the float duration reached.
     */
    private void tickFloatBarrier(class_1309 target) {
        this.method_5942().method_6340();
        if (stateTicks % 5 == 0 && this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(YIGA_RED_DUST, this.method_23317(), this.method_23318() + 0.6, this.method_23321(),
                    3, 0.5, 0.4, 0.5, 0.02);
        }
        boolean hasRollingIron = hasActiveRollingIronBall();
        if (!hasRollingIron || stateTicks >= 160) {
            if (attackCooldown <= 0 && stateTicks >= stateDuration) {
                chooseNextAttack(target);
            }
        } else {
            if (stateTicks == 34 || stateTicks == 84 || stateTicks == 134) {
                queueEarthwakeLine(target, 5);
                this.method_5783(class_3417.field_19147, 0.95f, 1.12f);
            }
        }
    }

    /**
     * In phase 2 or later, with the earthwake cooldown done, there is a 36% earthwake chance
     * first. Otherwise phase 1 always casts stone, phase 2 picks orbit 72% and stone 28%, and
     * phase 3 picks iron 68% and orbit 32%. For example, phase 2 with earthwake ready gives orbit
     * about 0.64 × 0.72 ≈ 46% overall.
     */
    private void chooseNextAttack(class_1309 target) {
        int phase = getPhase();
        if (phase >= 2 && earthwakeCooldown <= 0 && this.field_5974.method_43057() < 0.36f) {
            startEarthwakeAttack(target);
            return;
        }
        if (phase == 1) {
            startCastStone();
        } else if (phase == 2) {
            if (this.field_5974.method_43057() < 0.72f) {
                startCastOrbit();
            } else {
                startCastStone();
            }
        } else {
            if (this.field_5974.method_43057() < 0.68f) {
                startCastIron();
            } else {
                startCastOrbit();
            }
        }
    }

    /**
     * Shatters leftovers so only this cast's boulder is tracked, then hovers 1.75 above the floor
     * for 56 ticks with the barrier up.
     */
    private void startCastStone() {
        clearOtherOwnedBoulders(null);
        transitionState(STATE_CAST_STONE, 56, true, true);
        setHoverAltitude(1.75);
        this.method_5783(class_3417.field_14858, 1.25f, 0.95f);
    }

    /**
     * The barrier is down from tick 10 to 45. Any hit in that window drops the hovering boulder on
     * the boss through the damage handler. At tick 46 the barrier returns and the boulders still
     * hovering are thrown at the target's mid-height; tick 56 ends in a teleport.
     */
    private void tickCastStone(class_1309 target) {
        if (stateTicks == 10) {
            float dmg = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaBoulderDamage : 13.0f;
            KohgaBoulderEntity boulder = KohgaBoulderEntity.createStone(this.method_37908(), this, dmg);
            boulder.setHoverHeight(3.35f);
            this.method_37908().method_8649(boulder);
            ownedBoulders.add(boulder.method_5667());
            setBarrier(false);
            this.method_5783(class_3417.field_14574, 1.4f, 0.65f);
            this.method_5783(class_3417.field_14703, 0.75f, 1.35f);
        } else if (stateTicks == 46) {
            setBarrier(true);
            for (KohgaBoulderEntity b : getOwnedBoulders()) {
                if (b.getMode() == KohgaBoulderEntity.MODE_HOVER) {
                    class_243 aim = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);
                    b.launchToward(aim, 1.34);
                }
            }
            if (this.field_5974.method_43057() < 0.45f) {
                queueEarthwakeLine(target, 3);
            }
            attackCooldown = 24;
        } else if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * Same setup as the stone cast, but for 86 ticks at 2.15 above the floor.
     */
    private void startCastOrbit() {
        clearOtherOwnedBoulders(null);
        transitionState(STATE_CAST_ORBIT, 86, true, true);
        setHoverAltitude(2.15);
        this.method_5783(class_3417.field_14858, 1.3f, 0.85f);
    }

    /**
     * Two boulders start half a turn apart (angles 0 and π). The barrier is down from tick 12 to
     * 55, and a 4-pillar line fires at tick 36. At tick 56 only the first tracked boulder is
     * thrown, and only if it is still orbiting; at tick 72 every boulder still orbiting follows,
     * faster.
     */
    private void tickCastOrbit(class_1309 target) {
        if (stateTicks == 12) {
            float dmg = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaBoulderDamage : 13.0f;
            for (int i = 0; i < 2; i++) {
                KohgaBoulderEntity boulder = KohgaBoulderEntity.createStone(this.method_37908(), this, dmg);
                boulder.configureOrbit((float) (i * Math.PI), 3.1f, 1.65f, 0.165f);
                this.method_37908().method_8649(boulder);
                ownedBoulders.add(boulder.method_5667());
            }
            setBarrier(false);
            this.method_5783(class_3417.field_14703, 0.85f, 1.2f);
        } else if (stateTicks == 36 && !midOrbitWakeFired) {
            midOrbitWakeFired = true;
            queueEarthwakeLine(target, 4);
        } else if (stateTicks == 56 && !firstOrbitThrown) {
            firstOrbitThrown = true;
            setBarrier(true);
            List<KohgaBoulderEntity> boulders = getOwnedBoulders();
            if (!boulders.isEmpty() && boulders.get(0).getMode() == KohgaBoulderEntity.MODE_ORBIT) {
                boulders.get(0).launchToward(target.method_19538().method_1031(0, target.method_17682() * 0.5, 0), 1.40);
            }
        } else if (stateTicks == 72 && !secondOrbitThrown) {
            secondOrbitThrown = true;
            for (KohgaBoulderEntity b : getOwnedBoulders()) {
                if (b.getMode() == KohgaBoulderEntity.MODE_ORBIT) {
                    b.launchToward(target.method_19538().method_1031(0, target.method_17682() * 0.5, 0), 1.48);
                }
            }
            attackCooldown = 26;
        } else if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * Hovers 1.95 above the floor for 64 ticks and warns players with a quip before the iron ball
     * appears.
     */
    private void startCastIron() {
        clearOtherOwnedBoulders(null);
        transitionState(STATE_CAST_IRON, 64, true, true);
        setHoverAltitude(1.95);
        broadcastQuip("message.hyrule_terrors.kohga_big_one", class_124.field_1079);
        this.method_5783(class_3417.field_15193, 1.4f, 0.65f);
    }

    /**
     * Iron damage is 1.38 times boulder damage: 13 becomes 17.94. The ball hovers with the barrier
     * down from tick 12 to 45.
     */
    private void tickCastIron(class_1309 target) {
        if (stateTicks == 12) {
            float dmg = (HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaBoulderDamage : 13.0f) * 1.38f;
            KohgaBoulderEntity iron = KohgaBoulderEntity.createIron(this.method_37908(), this, dmg);
            iron.setHoverHeight(3.75f);
            this.method_37908().method_8649(iron);
            ownedBoulders.add(iron.method_5667());
            setBarrier(false);
            this.method_5783(class_3417.field_14559, 1.3f, 0.55f);
        } else if (stateTicks == 46 && !ironBallReleased) {
            ironBallReleased = true;
            setBarrier(true);
            for (KohgaBoulderEntity b : getOwnedBoulders()) {
                // Only a still-hovering iron ball is placed on the floor 2.4 blocks toward the
                // target and set rolling at 0.66. When the target is straight above or below, the
                // direction falls back to +Z.
                if (b.isIron() && b.getMode() == KohgaBoulderEntity.MODE_HOVER) {
                    class_243 flatDir = new class_243(target.method_23317() - this.method_23317(), 0.0, target.method_23321() - this.method_23321());
                    if (flatDir.method_1027() > 1.0e-4) {
                        flatDir = flatDir.method_1029();
                    } else {
                        flatDir = new class_243(0.0, 0.0, 1.0);
                    }
                    double dropX = this.method_23317() + flatDir.field_1352 * 2.4;
                    double dropZ = this.method_23321() + flatDir.field_1350 * 2.4;
                    double floorY = findArenaFloorY(dropX, dropZ);
                    b.method_5814(dropX, floorY + 0.15, dropZ);
                    b.startRollingToward(target.method_19538(), 0.66);
                }
            }
            attackCooldown = 32;
        } else if (stateTicks >= stateDuration) {
            // Instead of teleporting, the boss floats in place at 1.25 for 40 ticks;
            // tickFloatBarrier then holds off new attacks while the ball rolls.
            transitionState(STATE_FLOAT_BARRIER, 40, true, true);
            setHoverAltitude(1.25);
        }
    }

    /**
     * A grounded 30-tick cast with the barrier up. The earthwake cooldown restarts when the cast
     * begins, not when it ends.
     */
    private void startEarthwakeAttack(class_1309 target) {
        transitionState(STATE_EARTHWAKE, 30, true, false);
        earthwakeCooldown = getPhase() >= 3 ? 95 : 120;
        this.method_5783(class_3417.field_14908, 1.3f, 0.78f);
    }

    private void tickEarthwake(class_1309 target) {
        this.method_5942().method_6340();
        if (stateTicks == 12) {
            queueEarthwakeLine(target, 6);
            attackCooldown = 22;
        } else if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * Pillars are spaced 2.35 blocks apart along the flat direction to the target, or along the
     * body yaw when the target is directly above. Fuses grow by 3 per step, so a 6-pillar line
     * strikes at 10, 13, …, 25 ticks out to 14.1 blocks, rolling outward from the boss.
     */
    private void queueEarthwakeLine(class_1309 target, int count) {
        class_243 flat = new class_243(target.method_23317() - this.method_23317(), 0.0, target.method_23321() - this.method_23321());
        class_243 dir = flat.method_1027() > 1.0e-4 ? flat.method_1029() : class_243.method_1030(0.0f, this.field_6283);
        for (int i = 1; i <= count; i++) {
            double px = this.method_23317() + dir.field_1352 * (i * 2.35);
            double pz = this.method_23321() + dir.field_1350 * (i * 2.35);
            double py = findArenaFloorY(px, pz);
            activePillars.add(new EarthwakePillar(px, py, pz, 7 + (i * 3)));
        }
        this.method_5783(class_3417.field_15026, 1.4f, 0.58f);
    }

    /**
     * Each pending pillar loses one fuse tick per server tick and shows warning dust on even
     * ticks. At zero it bursts and hurts every living entity except MasterKohga bosses in a
     * 2.3-wide box from 0.5 below to 2.6 above its floor Y, then is removed through the iterator
     * so the list can shrink mid-loop.
     */
    private void tickEarthwakePillars() {
        if (activePillars.isEmpty() || !(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        Iterator<EarthwakePillar> it = activePillars.iterator();
        while (it.hasNext()) {
            EarthwakePillar pillar = it.next();
            pillar.fuseTicks--;
            if (pillar.fuseTicks > 0) {
                if (pillar.fuseTicks % 2 == 0) {
                    serverLevel.method_14199(YIGA_RED_DUST, pillar.x, pillar.y + 0.15, pillar.z,
                            5, 0.45, 0.08, 0.45, 0.02);
                }
                continue;
            }
            serverLevel.method_14199(new class_2388(class_2398.field_11217, class_2246.field_10344.method_9564()),
                    pillar.x, pillar.y + 0.8, pillar.z, 26, 0.45, 0.95, 0.45, 0.24);
            serverLevel.method_14199(YIGA_RED_DUST, pillar.x, pillar.y + 1.2, pillar.z, 12, 0.4, 0.8, 0.4, 0.05);
            serverLevel.method_43128(null, pillar.x, pillar.y, pillar.z, class_3417.field_28033,
                    class_3419.field_15251, 1.3f, 0.62f);
            class_238 hitBox = new class_238(pillar.x - 1.15, pillar.y - 0.5, pillar.z - 1.15,
                    pillar.x + 1.15, pillar.y + 2.6, pillar.z + 1.15);
            List<class_1309> victims = serverLevel.method_8390(class_1309.class, hitBox,
                    e -> e.method_5805() && e != this && !(e instanceof MasterKohga));
            // Pillar damage is 85% of the configured boulder damage, or 9.5 when config is not
            // loaded.
            float dmg = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaBoulderDamage * 0.85f : 9.5f;
            for (class_1309 victim : victims) {
                // Only victims whose damage call succeeds are launched upward.
                if (victim.method_5643(this.method_48923().method_48812(this), dmg)) {
                    victim.method_5762(0.0, 0.72, 0.0);
                }
            }
            it.remove();
        }
    }

    /**
     * Searches the bounding box grown by 15 horizontally and 6 vertically for live, non-empty
     * Mighty Bananas drops and returns the one at the smallest squared distance; on a tie the
     * first found is kept.
     */
    @Nullable
    private class_1542 findNearbyMightyBananas() {
        List<class_1542> drops = this.method_37908().method_8390(class_1542.class,
                this.method_5829().method_1009(15.0, 6.0, 15.0),
                item -> item.method_5805() && !item.method_6983().method_7960()
                        && item.method_6983().method_31574(ItemRegistry.MIGHTY_BANANAS.get()));
        if (drops.isEmpty()) {
            return null;
        }
        class_1542 closest = null;
        double bestDistSq = Double.MAX_VALUE;
        for (class_1542 drop : drops) {
            double distSq = this.method_5858(drop);
            if (distSq < bestDistSq) {
                bestDistSq = distSq;
                closest = drop;
            }
        }
        return closest;
    }

    /**
     * Shatters boulders, drops the barrier and lands for up to 105 ticks. The 260-tick bait
     * cooldown starts now, so baits are at least 260 ticks apart.
     */
    private void startBananaBait(class_1542 bananaEntity) {
        clearOtherOwnedBoulders(null);
        baitBananaUuid = bananaEntity.method_5667();
        ateBaitBanana = false;
        transitionState(STATE_BANANA_BAIT, 105, false, false);
        bananaCooldown = 260;
        broadcastQuip("message.hyrule_terrors.kohga_banana_bait", class_124.field_1054);
        this.method_5783(class_3417.field_14815, 1.35f, 1.12f);
    }

    /**
     * After eating, the boss stands still for the rest of the 34-tick pause, then teleports.
     * Before eating, it walks to the tracked drop at speed 1.25. If the drop is gone or empty, it
     * gives up with a teleport, but not before tick 21.
     */
    private void tickBananaBait() {
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        if (ateBaitBanana) {
            this.method_5942().method_6340();
            if (stateTicks % 8 == 0) {
                serverLevel.method_14199(class_2398.field_11201, this.method_23317(), this.method_23318() + 2.1, this.method_23321(),
                        2, 0.3, 0.2, 0.3, 0.02);
            }
            if (stateTicks >= stateDuration) {
                poofTeleportAndFloat();
            }
            return;
        }
        class_1297 found = baitBananaUuid != null ? serverLevel.method_14190(baitBananaUuid) : null;
        if (!(found instanceof class_1542 banana) || !banana.method_5805() || banana.method_6983().method_7960()) {
            if (stateTicks > 20) {
                poofTeleportAndFloat();
            }
            return;
        }
        this.method_5988().method_6226(banana, 30.0f, 30.0f);
        this.method_5942().method_6335(banana, 1.25);
        // Eats within 2.35 blocks. One item is removed from the stack; the drop is discarded when
        // that empties it, otherwise the reduced stack is written back.
        if (this.method_5858(banana) <= 2.35 * 2.35) {
            class_1799 stack = banana.method_6983();
            stack.method_7934(1);
            if (stack.method_7960()) {
                banana.method_31472();
            } else {
                banana.method_6979(stack);
            }
            ateBaitBanana = true;
            // Restarts the tick count with a 34-tick duration without calling transitionState, so
            // the state, barrier and action counter stay unchanged.
            stateTicks = 0;
            stateDuration = 34;
            this.method_5942().method_6340();
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.4, this.method_23321(),
                    class_3417.field_20614, class_3419.field_15251, 1.3f, 0.92f);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.4, this.method_23321(),
                    class_3417.field_19149, class_3419.field_15251, 1.0f, 0.85f);
            serverLevel.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318() + 1.8, this.method_23321(),
                    10, 0.4, 0.4, 0.4, 0.05);
        } else if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * Only horizontal motion is cancelled, so the boss keeps falling after a mid-air stun. The
     * stun ends in a teleport when its duration runs out.
     */
    private void tickStunned() {
        this.method_5942().method_6340();
        this.method_18800(0.0, this.method_18798().field_1351, 0.0);
        if (stateTicks % 10 == 0 && this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(YIGA_GOLD_DUST, this.method_23317(), this.method_23318() + 2.0, this.method_23321(),
                    4, 0.45, 0.15, 0.45, 0.02);
        }
        if (stateTicks >= stateDuration) {
            poofTeleportAndFloat();
        }
    }

    /**
     * Falls back to the anchor block's center at its own Y. It makes up to 14 random tries 4.5–10
     * blocks from the anchor. The first 10 tries reject spots within 5 blocks horizontally of the
     * target (25 is 5 squared); the last 4 accept any spot whose three blocks, starting one above
     * the found floor, all pass method_26215.
     */
    private void poofTeleportAndFloat() {
        class_2338 anchor = this.homeArena != null ? this.homeArena : this.method_24515();
        double destX = anchor.method_10263() + 0.5;
        double destZ = anchor.method_10260() + 0.5;
        double destY = anchor.method_10264();

        class_1309 target = this.method_5968();
        for (int attempt = 0; attempt < 14; attempt++) {
            double angle = this.field_5974.method_43058() * Math.PI * 2.0;
            double dist = 4.5 + this.field_5974.method_43058() * 5.5;
            double cx = anchor.method_10263() + 0.5 + Math.cos(angle) * dist;
            double cz = anchor.method_10260() + 0.5 + Math.sin(angle) * dist;
            if (target != null && target.method_5649(cx, target.method_23318(), cz) < 25.0 && attempt < 10) {
                continue;
            }
            double floorY = findArenaFloorY(cx, cz);
            class_2338 checkPos = class_2338.method_49637(cx, floorY + 1.0, cz);
            if (this.method_37908().method_8320(checkPos).method_26215()
                    && this.method_37908().method_8320(checkPos.method_10084()).method_26215()
                    && this.method_37908().method_8320(checkPos.method_10086(2)).method_26215()) {
                destX = cx;
                destY = floorY + 1.5;
                destZ = cz;
                break;
            }
        }

        teleportWithPoof(destX, destY, destZ);

        // From phase 2 on, two extra poofs appear 5–10 blocks from the anchor as decoys; nothing
        // is spawned there.
        if (getPhase() >= 2 && this.method_37908() instanceof class_3218 serverLevel) {
            for (int i = 0; i < 2; i++) {
                double decoyAngle = this.field_5974.method_43058() * Math.PI * 2.0;
                double decoyDist = 5.0 + this.field_5974.method_43058() * 5.0;
                double decoyX = anchor.method_10263() + 0.5 + Math.cos(decoyAngle) * decoyDist;
                double decoyZ = anchor.method_10260() + 0.5 + Math.sin(decoyAngle) * decoyDist;
                double decoyY = findArenaFloorY(decoyX, decoyZ) + 1.5;
                spawnTalismanPoof(serverLevel, decoyX, decoyY, decoyZ);
            }
        }

        // Later phases float for less time before attacking: 24, 20 or 16 ticks. The cooldown is
        // raised to at least 10 so a cast never starts the moment the boss lands.
        int floatWait = getPhase() >= 3 ? 16 : (getPhase() == 2 ? 20 : 24);
        transitionState(STATE_FLOAT_BARRIER, floatWait, true, true);
        setHoverAltitude(getPhase() >= 2 ? 1.95 : 1.65);
        attackCooldown = Math.max(attackCooldown, 10);
    }

    /**
     * On the server, a poof is left at the old position and another at the new one, with sounds.
     * On the client, only the position is set.
     */
    private void teleportWithPoof(double x, double y, double z) {
        if (this.method_37908() instanceof class_3218 serverLevel) {
            spawnTalismanPoof(serverLevel, this.method_23317(), this.method_23318() + 1.1, this.method_23321());
            this.method_5859(x, y, z);
            spawnTalismanPoof(serverLevel, x, y + 1.1, z);
            serverLevel.method_43128(null, x, y + 1.0, z, class_3417.field_14879,
                    class_3419.field_15251, 1.05f, 1.25f);
            serverLevel.method_43128(null, x, y + 1.0, z, class_3417.field_14941,
                    class_3419.field_15251, 0.95f, 1.15f);
        } else {
            this.method_5814(x, y, z);
        }
    }

    private void spawnTalismanPoof(class_3218 serverLevel, double x, double y, double z) {
        serverLevel.method_14199(YIGA_RED_DUST, x, y, z, 28, 0.55, 0.75, 0.55, 0.08);
        serverLevel.method_14199(class_2398.field_17430, x, y, z, 10, 0.35, 0.55, 0.35, 0.03);
        serverLevel.method_14199(class_2398.field_11240, x, y, z, 8, 0.45, 0.65, 0.45, 0.04);
    }

    /**
     * Proportional hover control: velocity is 0.22 times the height error, clamped to ±0.28. For
     * example, 2 blocks low gives 0.44, clamped to 0.28. The sine bob has a 0.14 amplitude and a
     * period of about 45 ticks, and horizontal motion is damped by 0.75 each tick.
     */
    private void maintainHoverHeight() {
        double bob = Math.sin(this.field_6012 * 0.14) * 0.14;
        double desiredY = (this.targetHoverY > 0 ? this.targetHoverY : this.method_23318()) + bob;
        double vy = class_3532.method_15350((desiredY - this.method_23318()) * 0.22, -0.28, 0.28);
        class_243 cur = this.method_18798();
        this.method_18800(cur.field_1352 * 0.75, vy, cur.field_1350 * 0.75);
    }

    /**
     * Scans the column downward from min(world top − 3, anchor Y + 6) to max(world bottom + 1,
     * anchor Y − 5). It returns the top of the first block that passes method_51367 with a block
     * above passing method_26215. With an anchor at 64, the scan covers 70 down to 59. Failing
     * that, it uses the heightmap if that is within 8 of the anchor, otherwise the anchor Y.
     */
    private double findArenaFloorY(double x, double z) {
        class_2338 anchor = this.homeArena != null ? this.homeArena : this.method_24515();
        int bx = class_3532.method_15357(x);
        int bz = class_3532.method_15357(z);
        int startY = Math.min(this.method_37908().method_31600() - 3, anchor.method_10264() + 6);
        int minY = Math.max(this.method_37908().method_31607() + 1, anchor.method_10264() - 5);
        class_2338.class_2339 cursor = new class_2338.class_2339(bx, startY, bz);
        for (int y = startY; y >= minY; y--) {
            cursor.method_33098(y);
            if (this.method_37908().method_8320(cursor).method_51367()
                    && this.method_37908().method_8320(cursor.method_10084()).method_26215()) {
                return y + 1.0;
            }
        }
        int heightmapY = this.method_37908().method_8624(class_2902.class_2903.field_13203, bx, bz);
        return Math.abs(heightmapY - anchor.method_10264()) <= 8 ? heightmapY : anchor.method_10264();
    }

    /**
     * Does nothing when the target is within 0.01 squared blocks horizontally, where the angle is
     * undefined. The yaw is atan2(dz, dx) in degrees minus 90; a target due +X gives -90. Body,
     * yaw and head all get the same value, stepped at most maxStepDeg.
     */
    private void faceEntitySmooth(class_1297 target, float maxStepDeg) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        if (dx * dx + dz * dz < 1.0e-4) {
            return;
        }
        float desiredYaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        float stepped = class_3532.method_15388(this.field_6283, desiredYaw, maxStepDeg);
        this.field_6283 = stepped;
        this.method_36456(stepped);
        this.method_5847(stepped);
    }

    /**
     * Resolves tracked UUIDs to live boulders in tracking order; it is always empty on the client.
     * Index order matters for the first orbit throw.
     */
    private List<KohgaBoulderEntity> getOwnedBoulders() {
        List<KohgaBoulderEntity> out = new ArrayList<>();
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return out;
        }
        for (UUID id : ownedBoulders) {
            class_1297 e = serverLevel.method_14190(id);
            if (e instanceof KohgaBoulderEntity b && b.method_5805()) {
                out.add(b);
            }
        }
        return out;
    }

    /**
     * Drops ids that no longer resolve to a live boulder, so the list does not grow across casts.
     */
    private void pruneOwnedBoulders() {
        if (!(this.method_37908() instanceof class_3218 serverLevel) || ownedBoulders.isEmpty()) {
            return;
        }
        ownedBoulders.removeIf(id -> {
            class_1297 e = serverLevel.method_14190(id);
            return !(e instanceof KohgaBoulderEntity b) || !b.method_5805();
        });
    }

    private boolean hasActiveRollingIronBall() {
        for (KohgaBoulderEntity b : getOwnedBoulders()) {
            if (b.isIron() && b.getMode() == KohgaBoulderEntity.MODE_ROLLING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used by the damage handler during casts. The returned flag decides whether the hit goes
     * through unscaled.
     */
    private boolean dropHoveringBouldersOnSelf(@Nullable class_1297 attacker) {
        boolean droppedAny = false;
        for (KohgaBoulderEntity b : getOwnedBoulders()) {
            int mode = b.getMode();
            // Only boulders still hovering or orbiting can be dropped.
            if (mode == KohgaBoulderEntity.MODE_ORBIT || mode == KohgaBoulderEntity.MODE_HOVER) {
                b.triggerDropOnKohga(attacker);
                droppedAny = true;
            }
        }
        return droppedAny;
    }

    /**
     * Shatters every owned boulder except keepUuid and then clears the whole list, so a kept
     * boulder is no longer tracked.
     */
    private void clearOtherOwnedBoulders(@Nullable UUID keepUuid) {
        for (KohgaBoulderEntity b : getOwnedBoulders()) {
            if (keepUuid != null && keepUuid.equals(b.method_5667())) {
                continue;
            }
            b.shatter(false);
        }
        ownedBoulders.clear();
    }

    /**
     * Server-only. Two colors map to the gold accent, one to deep red, and everything else to the
     * default red; players in the bounding box grown by 42 blocks receive the dialogue.
     */
    private void broadcastQuip(String translationKey, class_124 color) {
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        int accent = switch (color) {
            case field_1065, field_1054 -> 0xF4B830;
            case field_1079 -> 0xB5161E;
            default -> 0xD92B34;
        };
        class_238 box = this.method_5829().method_1014(42.0);
        KohgaHudManager.sendDialogue(serverLevel, box, translationKey, 92, accent);
    }

    /**
     * Tears down the fight: the barrier and levitation go off, boulders shatter, pending pillars
     * are dropped, and the bar is hidden before the defeat effects play.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        setBarrier(false);
        this.method_5875(false);
        clearOtherOwnedBoulders(null);
        activePillars.clear();
        this.bossEvent.method_14091(false);
        if (this.method_37908() instanceof class_3218 serverLevel) {
            broadcastQuip("message.hyrule_terrors.kohga_defeat", class_124.field_1065);
            spawnTalismanPoof(serverLevel, this.method_23317(), this.method_23318() + 1.0, this.method_23321());
            serverLevel.method_14199(class_2398.field_11221, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    1, 0.0, 0.0, 0.0, 0.0);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                    class_3417.field_15152, class_3419.field_15251, 1.2f, 1.1f);
        }
    }

    /**
     * Removes every player from the boss bar once the entity is removed.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        this.bossEvent.method_14094();
    }

    /**
     * Despawning is allowed only while method_5947 is false, the same check that delays the arena
     * clear.
     */
    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        return !method_5947();
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14782;
    }

    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_15139;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14599;
    }

    /**
     * Only engagement, the sanitize flag, the phase and home are saved. State, cooldowns, boulders
     * and pillars are not, so a reloaded engaged boss starts IDLE and teleports into floating on
     * its first combat tick.
     */
    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("Engaged", engaged);
        tag.method_10556("ArenaSanitized", arenaSanitized);
        tag.method_10569("Phase", getPhase());
        if (homeArena != null) {
            tag.method_10569("HomeX", homeArena.method_10263());
            tag.method_10569("HomeY", homeArena.method_10264());
            tag.method_10569("HomeZ", homeArena.method_10260());
        }
    }

    /**
     * Phase is clamped to 1–3. Home is restored only when all three coordinates exist; otherwise
     * the AI tick re-anchors at the current position.
     */
    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        engaged = tag.method_10577("Engaged");
        arenaSanitized = tag.method_10577("ArenaSanitized");
        if (tag.method_10545("Phase")) {
            this.field_6011.method_12778(DATA_PHASE, class_3532.method_15340(tag.method_10550("Phase"), 1, 3));
        }
        if (tag.method_10545("HomeX") && tag.method_10545("HomeY") && tag.method_10545("HomeZ")) {
            this.homeArena = new class_2338(tag.method_10550("HomeX"), tag.method_10550("HomeY"), tag.method_10550("HomeZ"));
        }
        if (this.method_16914()) {
            this.bossEvent.method_5413(this.method_5476());
        }
    }
}
