/*
 * A boss mob whose behaviour is an integer state machine held in tracked data. The states are
 * sleeping, waking, idle, four melee moves, a throw, an eye stun and dead. setBossState writes the
 * state, bumps an action sequence counter and resets the per-action counters. Each method_5958
 * call counts cooldowns down and then runs tickSleeping or tickActiveAction, while the nested
 * combat goal picks a new move only from idle. updateClientAnimation watches state and sequence
 * and calls the animation dispatcher when either changes. Three necklace slots in tracked data are
 * rolled once, can be taken by sneaking interaction while asleep, drop in method_6078 and are
 * stored in the tag.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.EnumSet;
import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.entity.projectile.HinoxBoulder;
import net.cyvotra.hyrule_terrors.helper.HinoxAnimationDispatcher;
import net.cyvotra.hyrule_terrors.item.armor.sets.StealthArmorItem;
import net.cyvotra.hyrule_terrors.kohga.KohgaHudManager;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.cyvotra.hyrule_terrors.world.BossClearingSanitizer;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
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

import org.jetbrains.annotations.Nullable;

/**
 * Holds all per-entity action state; the nested HinoxBossCombatGoal reads and writes its private
 * cooldown fields directly.
 */
public class Hinox extends class_1588 {

    /**
     * Values stored in DATA_STATE. Every state except SLEEPING, IDLE and DEAD is entered with a
     * tick duration, and tickActiveAction returns to IDLE once that duration is reached; DEAD is
     * never advanced by tickActiveAction because method_5958 returns early for it.
     */
    public static final int STATE_SLEEPING = 0;
    public static final int STATE_WAKING = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_HAND_SLAM = 3;
    public static final int STATE_CLAP_SMASH = 4;
    public static final int STATE_STOMP = 5;
    public static final int STATE_BELLY_FLOP = 6;
    public static final int STATE_THROW = 7;
    public static final int STATE_EYE_STUN = 8;
    public static final int STATE_DEAD = 9;

    /**
     * Returned by method_18377 while sleeping, so the sleeping body uses this fixed 3.4 by 3.0
     * size instead of the type default.
     */
    private static final class_4048 SLEEPING_DIMENSIONS = class_4048.method_18384(3.4f, 3.0f);

    /**
     * Current boss state, read by getBossState and by updateClientAnimation on the side where
     * field_9236 is set.
     */
    private static final class_2940<Integer> DATA_STATE =
            class_2945.method_12791(Hinox.class, class_2943.field_13327);
    /**
     * Incremented on every setBossState call, so the animation side can tell two back-to-back uses
     * of the same move (for example two hand slams) apart from no change at all.
     */
    private static final class_2940<Integer> DATA_ACTION_SEQ =
            class_2945.method_12791(Hinox.class, class_2943.field_13327);
    /**
     * Three necklace slots; getNecklaceItem and setNecklaceItem map indices 0 to 2 onto these keys
     * and ignore any other index.
     */
    private static final class_2940<class_1799> DATA_NECKLACE_0 =
            class_2945.method_12791(Hinox.class, class_2943.field_13322);
    private static final class_2940<class_1799> DATA_NECKLACE_1 =
            class_2945.method_12791(Hinox.class, class_2943.field_13322);
    private static final class_2940<class_1799> DATA_NECKLACE_2 =
            class_2945.method_12791(Hinox.class, class_2943.field_13322);

    /**
     * Hidden at construction, shown on wake-up, then shown or hidden again on every method_5958
     * call according to config, liveness and sleep.
     */
    private final class_3213 bossEvent;
    public final HinoxAnimationDispatcher animationDispatcher;
    public final MoveAnalysis moveAnalysis;

    /**
     * Ticks counted inside the current action, compared against actionDuration to end it; both are
     * reset by setBossState.
     */
    private int actionTicks;
    private int actionDuration;
    /**
     * Level time at which the current state was set; tickActiveAction does nothing while the level
     * time is not past it, so counting starts on the following tick.
     */
    private long actionStartTick = -1L;
    /**
     * Delay added to every move trigger tick, so a hand slam at base tick 14 actually lands at
     * actionTicks 17; it is also added to the eye stun duration.
     */
    private static final int ANIM_START_OFFSET_TICKS = 3;
    /**
     * Move cooldowns in ticks, each decremented once per method_5958 call whatever the current
     * state.
     */
    private int globalAttackCooldown;
    private int bellyFlopCooldown;
    private int throwCooldown;
    private int eyeStunCooldown;
    /**
     * Counts through one snore cycle of 76 ticks while asleep and is reset to 0 at the end of each
     * cycle.
     */
    private int snoreTicker;
    /**
     * Guards populateNecklaceLoot so the slots are rolled at most once per entity; it is saved and
     * loaded so a reload does not reroll.
     */
    private boolean necklacePopulated;
    /**
     * Set when the throw action has released its projectile, so the release tick cannot throw
     * twice within one THROW state.
     */
    private boolean threwBoulderInAction;
    /**
     * Item picked up at the start of a throw and used as the projectile's item at release; cleared
     * on stun, at action end and on death.
     */
    private class_1799 pendingThrowStack = class_1799.field_8037;
    @Nullable
    private class_2338 homeGlade;
    /**
     * False only after the two spawn reasons handled in method_5943 (or as loaded from the tag),
     * which makes method_5958 run the clearing pass once and then set it true.
     */
    private boolean clearingSanitized;

    /**
     * Last values seen by updateClientAnimation; starting state and sequence at -1 makes the first
     * call always dispatch an animation.
     */
    private int lastAnimState = -1;
    private int lastActionSeq = -1;
    private boolean lastMoving = false;

    public Hinox(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Reward comes from config hinoxXpReward, or 75 when the config is not loaded.
        this.field_6194 = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxXpReward : 75;
        // Boss bar is built with the entity's current name and kept hidden until wakeUp shows it.
        this.bossEvent = new class_3213(this.method_5476(), class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);
        this.bossEvent.method_14091(false);
        this.animationDispatcher = new HinoxAnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
        this.method_49477(2.0f);
    }

    /**
     * Attribute builder; health, attack damage, armor and movement speed come from config or fall
     * back to 260, 14, 6 and 0.24, while the other three values are fixed.
     */
    public static class_5132.class_5133 createAttributes() {
        double maxHp = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxHealth : 260.0;
        double dmg = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxAttackDamage : 14.0;
        double armor = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxArmor : 6.0;
        double spd = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxMovementSpeed : 0.24;
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, maxHp)
                .method_26868(class_5134.field_23721, dmg)
                .method_26868(class_5134.field_23722, 2.2)
                .method_26868(class_5134.field_23718, 0.9)
                .method_26868(class_5134.field_23724, armor)
                .method_26868(class_5134.field_23717, 40.0)
                .method_26868(class_5134.field_23719, spd);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Default state is IDLE; method_5943 and method_5749 overwrite it when the entity is
        // spawned or loaded.
        this.field_6011.method_12784(DATA_STATE, STATE_IDLE);
        this.field_6011.method_12784(DATA_ACTION_SEQ, 0);
        this.field_6011.method_12784(DATA_NECKLACE_0, class_1799.field_8037);
        this.field_6011.method_12784(DATA_NECKLACE_1, class_1799.field_8037);
        this.field_6011.method_12784(DATA_NECKLACE_2, class_1799.field_8037);
    }

    @Override
    protected void method_5959() {
        // Goals at priorities 5, 6 and 7 are wrapped so they can start only while isAwakeAndFree
        // holds, and the priority 5 goal also stops as soon as it fails; this keeps them out of
        // the way of moves and sleep.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HinoxBossCombatGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.75D) {
            @Override
            public boolean method_6264() {
                return isAwakeAndFree() && super.method_6264();
            }

            @Override
            public boolean method_6266() {
                return isAwakeAndFree() && super.method_6266();
            }
        });
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f) {
            @Override
            public boolean method_6264() {
                return isAwakeAndFree() && super.method_6264();
            }
        });
        this.field_6201.method_6277(7, new class_1376(this) {
            @Override
            public boolean method_6264() {
                return isAwakeAndFree() && super.method_6264();
            }
        });

        this.field_6185.method_6277(1, new class_1399(this));
        // The predicates ignore the candidate for the sleep check and only test this entity, so no
        // target is picked while asleep; non-player living targets also need
        // TerrorTargeting.isWhitelistedTarget.
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false,
                (entity) -> !isHinoxSleeping()));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false,
                (entity) -> !isHinoxSleeping() && TerrorTargeting.isWhitelistedTarget(entity)));
    }

    public int getBossState() {
        return this.field_6011.method_12789(DATA_STATE);
    }

    public boolean isHinoxSleeping() {
        return getBossState() == STATE_SLEEPING;
    }

    /**
     * True only in IDLE and while method_5805 holds, so wandering and looking goals stay off
     * during moves, stun, waking, sleep and death.
     */
    public boolean isAwakeAndFree() {
        return getBossState() == STATE_IDLE && this.method_5805();
    }

    @Nullable
    public class_2338 getHomeGlade() {
        return this.homeGlade;
    }

    public void setHomeGlade(@Nullable class_2338 pos) {
        // A null argument clears the stored position.
        this.homeGlade = pos != null ? pos.method_10062() : null;
    }

    /**
     * Single entry point for state changes: besides writing the state it bumps the sequence,
     * zeroes actionTicks, stores the new duration, records the start time and clears the throw
     * guard.
     */
    private void setBossState(int newState, int durationTicks) {
        this.field_6011.method_12778(DATA_STATE, newState);
        this.field_6011.method_12778(DATA_ACTION_SEQ, this.field_6011.method_12789(DATA_ACTION_SEQ) + 1);
        this.actionTicks = 0;
        this.actionDuration = durationTicks;
        this.actionStartTick = this.method_37908().method_8510();
        this.threwBoulderInAction = false;
        // State decides the size in method_18377, so method_18382 is called after each change;
        // method_5674 does the same when DATA_STATE arrives through tracked data.
        this.method_18382();
    }

    /**
     * Any index outside 0 to 2 gives the empty stack.
     */
    public class_1799 getNecklaceItem(int slot) {
        return switch (slot) {
            case 0 -> this.field_6011.method_12789(DATA_NECKLACE_0);
            case 1 -> this.field_6011.method_12789(DATA_NECKLACE_1);
            case 2 -> this.field_6011.method_12789(DATA_NECKLACE_2);
            default -> class_1799.field_8037;
        };
    }

    public void setNecklaceItem(int slot, class_1799 stack) {
        // A null stack is stored as the empty stack.
        class_1799 copy = stack == null ? class_1799.field_8037 : stack.method_7972();
        switch (slot) {
            case 0 -> this.field_6011.method_12778(DATA_NECKLACE_0, copy);
            case 1 -> this.field_6011.method_12778(DATA_NECKLACE_1, copy);
            case 2 -> this.field_6011.method_12778(DATA_NECKLACE_2, copy);
            default -> {
            }
        }
    }

    /**
     * Slots 0 and 2 always receive a weapon; slot 1 is filled 45% of the time, and then holds a
     * weapon 35% of those times and a red rupee otherwise, giving about 15.75% weapon, 29.25%
     * rupee and 55% empty.
     */
    private void populateNecklaceLoot() {
        if (this.necklacePopulated) {
            return;
        }
        this.necklacePopulated = true;
        this.setNecklaceItem(0, rollNecklaceWeapon());
        this.setNecklaceItem(2, rollNecklaceWeapon());
        if (this.field_5974.method_43057() < 0.45f) {
            this.setNecklaceItem(1, this.field_5974.method_43057() < 0.35f
                    ? rollNecklaceWeapon()
                    : new class_1799(ItemRegistry.RUPEE_RED.get()));
        }
    }

    private class_1799 rollNecklaceWeapon() {
        // One roll of 0 to 99 maps to cumulative bands: 0 to 29 club (30%), 30 to 54 spear (25%),
        // 55 to 76 claymore (22%), 77 to 91 longsword (15%), 92 to 99 boulder breaker (8%).
        int roll = this.field_5974.method_43048(100);
        if (roll < 30) {
            return new class_1799(ItemRegistry.SPIKED_MOBLIN_CLUB.get());
        }
        if (roll < 55) {
            return new class_1799(ItemRegistry.LIZAL_SPEAR.get());
        }
        if (roll < 77) {
            return new class_1799(ItemRegistry.KNIGHTS_CLAYMORE.get());
        }
        if (roll < 92) {
            return new class_1799(ItemRegistry.SILVER_LONGSWORD.get());
        }
        return new class_1799(ItemRegistry.BOULDER_BREAKER.get());
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        if (this.isHinoxSleeping()) {
            return SLEEPING_DIMENSIONS;
        }
        return super.method_18377(pose);
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Gives 2.2 while sleeping and 4.8 otherwise, following the lower sleeping size.
        return this.isHinoxSleeping() ? 2.2f : 4.8f;
    }

    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
        if (DATA_STATE.equals(key)) {
            this.method_18382();
        }
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason,
                                  @Nullable class_1315 spawnData, @Nullable class_2487 spawnTag) {
        // Rolls the necklace first, then picks the start state: sleeping when config is absent,
        // when hinoxSpawnsSleeping is on, or for the two listed spawn reasons; otherwise idle.
        // Neither call starts a timed action because the duration passed is 0.
        spawnData = super.method_5943(level, difficulty, reason, spawnData, spawnTag);
        this.populateNecklaceLoot();
        boolean shouldSleep = HyruleTerrorsMod.config == null || HyruleTerrorsMod.config.hinoxSpawnsSleeping;
        if (shouldSleep || reason == class_3730.field_16474 || reason == class_3730.field_16472) {
            this.setBossState(STATE_SLEEPING, 0);
        } else {
            this.setBossState(STATE_IDLE, 0);
        }
        // For these two spawn reasons the entity also gets method_5971, a home glade at its
        // current block if none was set, and a pending clearing pass; any other reason marks the
        // clearing as already done.
        if (reason == class_3730.field_16474 || reason == class_3730.field_16472) {
            this.method_5971();
            if (this.homeGlade == null) {
                this.homeGlade = this.method_24515().method_10062();
            }
            this.clearingSanitized = false;
        } else {
            this.clearingSanitized = true;
        }
        return spawnData;
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Players are added to the bar here and removed in method_5742, so visibility is handled
        // only by toggling the bar.
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }

    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        // Keeps the boss bar title in step with a renamed entity.
        this.bossEvent.method_5413(this.method_5476());
    }

    /**
     * Necklace stealing is allowed when config permits or is not loaded, and only for the hand
     * field_5808 on a sleeping, living boss, by a player who is sneaking or silenced and has an
     * empty hand; all other cases fall back to the superclass.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (HyruleTerrorsMod.config != null && !HyruleTerrorsMod.config.hinoxAllowNecklaceStealing) {
            return super.method_5992(player, hand);
        }
        if (hand != class_1268.field_5808 || !this.isHinoxSleeping() || !this.method_5805()) {
            return super.method_5992(player, hand);
        }
        boolean sneaky = player.method_18276() || StealthArmorItem.isSilenced(player);
        if (!sneaky || !player.method_5998(hand).method_7960()) {
            return super.method_5992(player, hand);
        }
        // On the field_9236 side the interaction is reported as handled without changing anything;
        // the slots are changed on the other side.
        if (this.method_37908().field_9236) {
            return class_1269.method_29236(true);
        }

        // Only the first non-empty slot, scanning 0, 1, 2, is taken per interaction, so a full
        // necklace needs three interactions.
        for (int i = 0; i < 3; i++) {
            class_1799 hanging = this.getNecklaceItem(i);
            if (!hanging.method_7960()) {
                this.setNecklaceItem(i, class_1799.field_8037);
                // When method_7270 returns false, the item is passed to method_7328 instead.
                if (!player.method_7270(hanging.method_7972())) {
                    player.method_7328(hanging.method_7972(), false);
                }
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318() + 1.2D, this.method_23321(),
                        class_3417.field_14581, class_3419.field_15248, 0.9f, 1.15f);
                player.method_7353(class_2561.method_43469(
                        "message.hyrule_terrors.hinox_stole_item", hanging.method_7964())
                        .method_27692(class_124.field_1054), true);
                // Each theft has a 30% chance to wake the boss unless the player is silenced;
                // sneaking alone does not prevent this.
                if (!StealthArmorItem.isSilenced(player) && this.field_5974.method_43057() < 0.30f) {
                    this.wakeUp(player);
                }
                return class_1269.field_5812;
            }
        }
        // Reached when every slot is empty.
        return class_1269.method_29236(this.method_37908().field_9236);
    }

    /**
     * Does nothing unless the boss is sleeping and alive, so repeated hits or nearby players
     * cannot restart waking. The WAKING state lasts 51 ticks, and its ground ring and sounds play
     * at actionTicks 38.
     */
    public void wakeUp(@Nullable class_1309 waker) {
        if (!this.isHinoxSleeping() || !this.method_5805()) {
            return;
        }
        this.setBossState(STATE_WAKING, 51);
        boolean allowBar = HyruleTerrorsMod.config == null || HyruleTerrorsMod.config.hinoxShowBossBar;
        this.bossEvent.method_14091(allowBar);
        if (allowBar && this.method_37908() instanceof class_3218 serverLevel) {
            // The title card goes to the area of the bounding box grown by 44 blocks, with a
            // duration value of 76 and the given packed RGB colour.
            KohgaHudManager.sendBossTitleCard(serverLevel,
                    this.method_5829().method_1014(44.0D),
                    "title.hyrule_terrors.hinox",
                    "title.hyrule_terrors.hinox.subtitle",
                    76,
                    0xD96B27);
        }
        // The waker becomes the target unless it is a player for whom method_7337 or method_7325
        // is true; a null waker only wakes the boss.
        if (waker != null && (!(waker instanceof class_1657 player) || (!player.method_7337() && !player.method_7325()))) {
            this.method_5980(waker);
        }
        this.method_5783(class_3417.field_22257, 1.35f, 0.48f + this.field_5974.method_43057() * 0.08f);
        this.method_5783(class_3417.field_14822, 1.15f, 0.58f);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Returns false without changes when method_5679 rejects the source or the boss is already
        // dead.
        if (this.method_5679(source) || !this.method_5805()) {
            return false;
        }
        class_1309 attacker = source.method_5529() instanceof class_1309 living ? living : null;

        // Any accepted hit wakes a sleeper; the state is then WAKING, so that same hit can never
        // be an eye critical.
        if (this.isHinoxSleeping()) {
            this.wakeUp(attacker);
        }

        int state = this.getBossState();
        // An eye critical needs an awake, non-stunned, living state, an expired eyeStunCooldown,
        // and a direct source of type class_1676 that passes isEyeHit.
        if (state != STATE_SLEEPING && state != STATE_WAKING && state != STATE_EYE_STUN && state != STATE_DEAD) {
            if (eyeStunCooldown <= 0 && source.method_5526() instanceof class_1676 proj && this.isEyeHit(proj)) {
                // Multiplier is clamped to at least 1 and defaults to 2, so a 10-point arrow
                // becomes 20.
                float critMult = HyruleTerrorsMod.config != null
                        ? Math.max(1.0f, HyruleTerrorsMod.config.hinoxEyeCritMultiplier) : 2.0f;
                amount *= critMult;
                boolean hurtOk = super.method_5643(source, amount);
                int stunDuration = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.hinoxEyeStunDurationTicks : 64;
                // Stun starts only when the hit was accepted, the boss survived and the configured
                // duration is positive; a zero duration gives damage without stun.
                if (hurtOk && this.method_5805() && stunDuration > 0) {
                    triggerEyeStun(attacker, stunDuration);
                }
                return hurtOk;
            }
        }

        // During the stun, hits whose direct source is not a class_1676 deal 25% more, so 12
        // becomes 15; projectile hits use the normal amount and cannot crit again.
        if (state == STATE_EYE_STUN && !(source.method_5526() instanceof class_1676)) {
            amount *= 1.25f;
        }

        return super.method_5643(source, amount);
    }

    /**
     * A projectile counts as an eye hit when its height above the boss's base is at least 54% of
     * method_17682, and it lies in front of the facing yaw. For a height of 5.0 it must be at
     * least 2.7 up, and a dot product above 0.12 allows about 83 degrees either side of straight
     * ahead.
     */
    private boolean isEyeHit(class_1676 proj) {
        double relY = proj.method_23318() - this.method_23318();
        if (relY < this.method_17682() * 0.54) {
            return false;
        }
        class_243 look = class_243.method_1030(0.0f, this.field_6283);
        class_243 toProj = new class_243(proj.method_23317() - this.method_23317(), 0.0, proj.method_23321() - this.method_23321());
        // A projectile almost directly above the centre has no usable direction, so it counts as
        // in front.
        if (toProj.method_1027() < 1.0E-4) {
            return true;
        }
        return look.method_1026(toProj.method_1029()) > 0.12;
    }

    /**
     * Cancels navigation, empties the main hand, drops any pending throw item and enters EYE_STUN
     * for the duration plus 3 ticks (default 64 gives 67), then blocks further eye crits for the
     * cooldown (default 180).
     */
    private void triggerEyeStun(@Nullable class_1309 attacker, int stunDuration) {
        this.method_5942().method_6340();
        this.method_5673(class_1304.field_6173, class_1799.field_8037);
        this.pendingThrowStack = class_1799.field_8037;
        this.setBossState(STATE_EYE_STUN, stunDuration + ANIM_START_OFFSET_TICKS);
        this.eyeStunCooldown = HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.hinoxEyeStunCooldownTicks : 180;
        // Same targeting rule as wakeUp: players for whom method_7337 or method_7325 is true are
        // not targeted.
        if (attacker != null && (!(attacker instanceof class_1657 player) || (!player.method_7337() && !player.method_7325()))) {
            this.method_5980(attacker);
        }
        if (this.method_37908() instanceof class_3218 serverLevel) {
            class_243 eyePos = this.method_33571();
            serverLevel.method_14199(class_2398.field_11205,
                    eyePos.field_1352, eyePos.field_1351, eyePos.field_1350, 22, 0.55, 0.45, 0.55, 0.2);
            serverLevel.method_14199(class_2398.field_11208,
                    eyePos.field_1352, eyePos.field_1351, eyePos.field_1350, 12, 0.4, 0.35, 0.4, 0.15);
            serverLevel.method_43128(null, eyePos.field_1352, eyePos.field_1351, eyePos.field_1350,
                    SoundRegistry.HINOX_EYE_CRIT.get(), class_3419.field_15248, 1.25f, 1.0f);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14822, class_3419.field_15251, 1.4f, 0.65f);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // moveAnalysis is updated before animation selection so the walking check reads this
        // tick's movement.
        moveAnalysis.update();
        if (this.method_37908().field_9236) {
            updateClientAnimation();
        }
    }

    /**
     * In IDLE it switches between walk and idle whenever movement on ground changes, and on any
     * state or sequence change; every other state dispatches its animation once per state or
     * sequence change.
     */
    private void updateClientAnimation() {
        int state = this.getBossState();
        int seq = this.field_6011.method_12789(DATA_ACTION_SEQ);
        if (state == STATE_IDLE) {
            // Walking requires both horizontal movement and method_24828, so an airborne slide
            // plays the idle animation.
            boolean moving = moveAnalysis.isMovingHorizontally() && this.method_24828();
            if (state != lastAnimState || seq != lastActionSeq || moving != lastMoving) {
                if (moving) {
                    animationDispatcher.walk();
                } else {
                    animationDispatcher.idle();
                }
                lastAnimState = state;
                lastActionSeq = seq;
                lastMoving = moving;
            }
            return;
        }
        if (state != lastAnimState || seq != lastActionSeq) {
            switch (state) {
                case STATE_SLEEPING -> animationDispatcher.sleep();
                case STATE_WAKING -> animationDispatcher.wakeUp();
                case STATE_HAND_SLAM -> animationDispatcher.handSlam();
                case STATE_CLAP_SMASH -> animationDispatcher.clapSmash();
                case STATE_STOMP -> animationDispatcher.stomp();
                case STATE_BELLY_FLOP -> animationDispatcher.bellyFlop();
                case STATE_THROW -> animationDispatcher.throwBoulder();
                case STATE_EYE_STUN -> animationDispatcher.eyeStun();
                case STATE_DEAD -> animationDispatcher.death();
                default -> animationDispatcher.idle();
            }
            lastAnimState = state;
            lastActionSeq = seq;
            // Clearing lastMoving makes the IDLE branch compare against not moving once the action
            // ends.
            lastMoving = false;
        }
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Covers entities that never went through method_5943, such as ones created in other ways,
        // so their necklace is still rolled once.
        if (!this.necklacePopulated) {
            this.populateNecklaceLoot();
        }
        // Runs the clearing pass at most once, only when method_5947 holds and the level is a
        // class_3218, around homeGlade or the current block. The sanitizer is skipped when the
        // boss is awake and more than 5 blocks from the centre, and the flag stays set either way.
        if (!this.clearingSanitized && this.method_5947() && this.method_37908() instanceof class_3218 sl) {
            this.clearingSanitized = true;
            class_2338 center = this.homeGlade != null ? this.homeGlade : this.method_24515();
            if (this.isHinoxSleeping() || this.method_24515().method_19771(center, 5.0D)) {
                BossClearingSanitizer.sanitize(sl, center, 8, 10, 16, true);
            }
        }
        boolean allowBar = HyruleTerrorsMod.config == null || HyruleTerrorsMod.config.hinoxShowBossBar;
        boolean showBar = allowBar && this.method_5805() && !this.isHinoxSleeping();
        this.bossEvent.method_14091(showBar);
        // Bar progress is method_6032 divided by method_6063, clamped to 0 to 1; 130 of 260 shows
        // half.
        this.bossEvent.method_5408(class_3532.method_15363(this.method_6032() / this.method_6063(), 0.0F, 1.0F));
        // Cooldowns keep counting down during sleep and during moves, so time spent in an action
        // also counts toward the next one.
        if (globalAttackCooldown > 0) {
            globalAttackCooldown--;
        }
        if (bellyFlopCooldown > 0) {
            bellyFlopCooldown--;
        }
        if (throwCooldown > 0) {
            throwCooldown--;
        }
        if (eyeStunCooldown > 0) {
            eyeStunCooldown--;
        }

        int state = this.getBossState();
        if (state == STATE_SLEEPING) {
            tickSleeping();
            return;
        }
        if (state == STATE_DEAD || !this.method_5805()) {
            return;
        }
        // IDLE needs no per-tick work here because HinoxBossCombatGoal starts moves from that
        // state.
        if (state != STATE_IDLE) {
            tickActiveAction(state);
        }
    }

    /**
     * Halts navigation and horizontal motion but keeps vertical velocity, so a sleeping boss can
     * still fall. The snore sound plays at tick 20 of each 76-tick cycle, and the second sounds
     * and particles play at tick 48.
     */
    private void tickSleeping() {
        this.method_5942().method_6340();
        this.method_18800(0.0, this.method_18798().field_1351, 0.0);
        snoreTicker++;
        if (snoreTicker == 20) {
            this.method_5783(class_3417.field_42602, 1.15f, 0.42f + this.field_5974.method_43057() * 0.06f);
        } else if (snoreTicker == 48) {
            this.method_5783(class_3417.field_22256, 0.75f, 0.38f + this.field_5974.method_43057() * 0.06f);
            this.method_5783(class_3417.field_42597, 0.65f, 0.46f);
            if (this.method_37908() instanceof class_3218 serverLevel) {
                class_243 fwd = class_243.method_1030(0.0f, this.field_6283);
                serverLevel.method_14199(class_2398.field_17430,
                        this.method_23317() + fwd.field_1352 * 0.55, this.method_23318() + 2.5, this.method_23321() + fwd.field_1350 * 0.55,
                        2, 0.2, 0.15, 0.2, 0.015);
            }
        } else if (snoreTicker >= 76) {
            snoreTicker = 0;
        }
        // Player proximity is checked only on every fifth tick by field_6012 to limit entity
        // searches.
        if (this.field_6012 % 5 != 0) {
            return;
        }
        // Candidates come from the bounding box grown by 7.5 and must be alive with method_7337
        // and method_7325 both false; the squared distance below then trims the box to a sphere.
        List<class_1657> players = this.method_37908().method_8390(class_1657.class,
                this.method_5829().method_1014(7.5),
                p -> p.method_5805() && !p.method_7337() && !p.method_7325());
        for (class_1657 player : players) {
            double distSq = this.method_5858(player);
            // Silenced players are skipped completely, sneaking or not.
            if (StealthArmorItem.isSilenced(player)) {
                continue;
            }
            // Sneaking players only wake it when standing right next to it.
            if ((!player.method_18276() && distSq <= 7.5 * 7.5) || distSq <= 2.3 * 2.3) {
                // Non-sneaking players wake it within 7.5 blocks (56.25 squared), sneaking ones
                // within 2.3 (5.29 squared); the first qualifying player wakes it and becomes the
                // waker.
                this.wakeUp(player);
                return;
            }
        }
    }

    /**
     * Runs the current timed state: halts navigation, advances actionTicks, turns toward the
     * target early in the move, fires the state's effects on exact ticks, then returns to IDLE
     * once actionTicks reaches actionDuration.
     */
    private void tickActiveAction(int state) {
        this.method_5942().method_6340();
        if (this.method_37908().method_8510() <= actionStartTick) {
            return;
        }
        actionTicks++;

        class_1309 target = this.method_5968();
        // Turning is allowed for the first 12 action ticks, or 20 for a throw, and never while
        // stunned or waking, so a move locks its aim after wind-up.
        if (target != null && target.method_5805() && state != STATE_EYE_STUN && state != STATE_WAKING) {
            int trackUntil = state == STATE_THROW ? 20 : 12;
            if (actionTicks <= trackUntil) {
                this.method_5988().method_6226(target, 30.0f, 30.0f);
                double dx = target.method_23317() - this.method_23317();
                double dz = target.method_23321() - this.method_23321();
                // Skipped when the target is almost exactly above or below, where the angle is
                // undefined.
                if (dx * dx + dz * dz > 1.0E-4) {
                    // Yaw is atan2 converted to degrees minus 90, so a target straight along +z
                    // gives 0; each tick turns at most 14 degrees, so a 90 degree turn takes 7
                    // ticks.
                    float desiredYaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0f;
                    this.field_6283 = class_3532.method_15388(this.field_6283, desiredYaw, 14.0f);
                    this.method_36456(this.field_6283);
                }
            }
        }

        switch (state) {
            case STATE_WAKING -> {
                // The waking crash lands 38 ticks into the 51-tick wake.
                if (actionTicks == 38) {
                    this.method_5783(class_3417.field_14733, 1.6f, 0.52f);
                    this.method_5783(class_3417.field_38075, 1.25f, 0.72f);
                    spawnGroundRing(3.2, 14);
                }
            }
            case STATE_HAND_SLAM -> {
                // Trigger ticks use the exact-equality test, so each effect fires once; hand slam,
                // clap smash and stomp all land at actionTicks 17.
                if (actionTicks == ANIM_START_OFFSET_TICKS + 14) {
                    performHandSlam();
                }
            }
            case STATE_CLAP_SMASH -> {
                if (actionTicks == ANIM_START_OFFSET_TICKS + 14) {
                    performClapSmash();
                }
            }
            case STATE_STOMP -> {
                if (actionTicks == ANIM_START_OFFSET_TICKS + 14) {
                    performStomp();
                }
            }
            case STATE_BELLY_FLOP -> {
                // Belly flop leaps at tick 11 and lands its damage at tick 22, within its 47-tick
                // duration.
                if (actionTicks == ANIM_START_OFFSET_TICKS + 8) {
                    class_243 dir = target != null
                            ? new class_243(target.method_23317() - this.method_23317(), 0.0, target.method_23321() - this.method_23321())
                            : class_243.method_1030(0.0f, this.field_6283);
                    // The direction is normalised unless it is near zero, which gives a leap of
                    // 0.42 horizontal and 0.36 upward.
                    if (dir.method_1027() > 1.0E-4) {
                        dir = dir.method_1029();
                    }
                    this.method_18800(dir.field_1352 * 0.42, 0.36, dir.field_1350 * 0.42);
                    this.method_5783(class_3417.field_15240, 1.3f, 0.55f);
                } else if (actionTicks == ANIM_START_OFFSET_TICKS + 19) {
                    performBellyFlopImpact();
                }
            }
            case STATE_THROW -> {
                if (actionTicks == ANIM_START_OFFSET_TICKS + 8) {
                    // At tick 11 a log or the other item is chosen 50/50, shown in the main hand
                    // and kept as the pending stack for the release at tick 24.
                    boolean useLog = this.field_5974.method_43056();
                    pendingThrowStack = new class_1799(useLog ? class_1802.field_8583 : class_1802.field_20392);
                    this.method_5673(class_1304.field_6173, pendingThrowStack.method_7972());
                    this.method_5783(useLog ? class_3417.field_15215 : class_3417.field_15026, 1.4f, 0.65f);
                } else if (actionTicks == ANIM_START_OFFSET_TICKS + 21 && !threwBoulderInAction) {
                    performBoulderThrow();
                }
            }
            case STATE_EYE_STUN -> {
                if (actionTicks == ANIM_START_OFFSET_TICKS + 12) {
                    this.method_5783(class_3417.field_15233, 1.6f, 0.48f);
                    spawnGroundRing(2.8, 14);
                } else if (actionTicks == ANIM_START_OFFSET_TICKS + 23 || actionTicks == ANIM_START_OFFSET_TICKS + 43) {
                    this.method_5783(class_3417.field_15007, 1.1f, 0.6f);
                }
            }
            default -> {
            }
        }

        // Empties the main hand and pending item so nothing carried into the action outlives it;
        // the return to IDLE bumps the sequence, which lets the idle animation resume.
        if (actionTicks >= actionDuration) {
            if (!this.method_6047().method_7960()) {
                this.method_5673(class_1304.field_6173, class_1799.field_8037);
            }
            pendingThrowStack = class_1799.field_8037;
            setBossState(STATE_IDLE, 0);
        }
    }

    /**
     * Reads the attack damage attribute set in createAttributes; with the default 14 the moves
     * deal 14.7 (slam), 16.1 (clap), 12.6 (stomp) and 18.9 (belly flop).
     */
    private float baseAttackDamage() {
        return (float) this.method_26825(class_5134.field_23721);
    }

    private void performHandSlam() {
        class_243 fwd = class_243.method_1030(0.0f, this.field_6283);
        // Impact point is 3.8 blocks ahead along the facing yaw; the hit box is a 6.2 block square
        // around it, from 0.5 below the feet to 4.2 above.
        class_243 impact = this.method_19538().method_1019(fwd.method_1021(3.8));
        this.method_5783(class_3417.field_14649, 1.6f, 0.55f);
        this.method_5783(class_3417.field_15152, 0.70f, 0.75f);
        spawnImpactBurst(impact, 3.1, 28);

        class_238 hitBox = new class_238(
                impact.field_1352 - 3.1, this.method_23318() - 0.5, impact.field_1350 - 3.1,
                impact.field_1352 + 3.1, this.method_23318() + 4.2, impact.field_1350 + 3.1);

        float dmg = baseAttackDamage() * 1.05f;
        for (class_1309 e : this.method_37908().method_8390(class_1309.class, hitBox,
                ent -> ent != this && ent.method_5805())) {
            // Knockback along the facing direction is applied only when the damage call returns
            // true.
            if (e.method_5643(this.method_48923().method_48812(this), dmg)) {
                e.method_5762(fwd.field_1352 * 1.0, 0.35, fwd.field_1350 * 1.0);
            }
        }
    }

    private void performClapSmash() {
        class_243 fwd = class_243.method_1030(0.0f, this.field_6283);
        // Impact point is 3.5 ahead; the particle burst is raised 1.9 blocks, and the hit box is a
        // 7.2 block square reaching 4.8 up.
        class_243 impact = this.method_19538().method_1019(fwd.method_1021(3.5));
        this.method_5783(class_3417.field_15240, 1.8f, 0.55f);
        this.method_5783(class_3417.field_15152, 0.85f, 0.90f);
        spawnImpactBurst(impact.method_1031(0.0, 1.9, 0.0), 3.4, 26);

        class_238 hitBox = new class_238(
                impact.field_1352 - 3.6, this.method_23318() - 0.5, impact.field_1350 - 3.6,
                impact.field_1352 + 3.6, this.method_23318() + 4.8, impact.field_1350 + 3.6);

        float dmg = baseAttackDamage() * 1.15f;
        for (class_1309 e : this.method_37908().method_8390(class_1309.class, hitBox,
                ent -> ent != this && ent.method_5805())) {
            if (e.method_5643(this.method_48923().method_48812(this), dmg)) {
                class_243 push = e.method_19538().method_1020(this.method_19538());
                // The 0.1 floor stops a division by zero when a victim shares the boss's x and z;
                // a victim 0.05 blocks away is treated as 0.1 away, so its push is half length.
                double h = Math.max(0.1, Math.hypot(push.field_1352, push.field_1350));
                e.method_5762(push.field_1352 / h * 1.45, 0.45, push.field_1350 / h * 1.45);
            }
        }
    }

    /**
     * Hits anything in the bounding box grown by 4.2 horizontally and 1.4 vertically, but 33.64
     * limits it to 5.8 blocks by squared distance; the distance test runs first, so victims
     * outside it take no damage.
     */
    private void performStomp() {
        this.method_5783(class_3417.field_15233, 2.0f, 0.45f);
        this.method_5783(class_3417.field_15152, 0.90f, 0.70f);
        spawnGroundRing(5.6, 36);

        class_238 hitBox = this.method_5829().method_1009(4.2, 1.4, 4.2);
        float dmg = baseAttackDamage() * 0.90f;
        for (class_1309 e : this.method_37908().method_8390(class_1309.class, hitBox,
                ent -> ent != this && ent.method_5805())) {
            if (this.method_5858(e) <= 33.64 && e.method_5643(this.method_48923().method_48812(this), dmg)) {
                class_243 away = e.method_19538().method_1020(this.method_19538());
                double h = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
                e.method_5762(away.field_1352 / h * 1.1, 0.55, away.field_1350 / h * 1.1);
            }
        }
    }

    /**
     * Same pattern as the stomp with a larger reach: the box is grown by 6.0 and 1.8, the distance
     * limit is 7.4 (54.76 squared), and damage and outward push are higher.
     */
    private void performBellyFlopImpact() {
        this.method_5783(class_3417.field_15152, 1.5f, 0.55f);
        this.method_5783(class_3417.field_14822, 1.4f, 0.5f);
        spawnGroundRing(7.2, 58);

        class_238 hitBox = this.method_5829().method_1009(6.0, 1.8, 6.0);
        float dmg = baseAttackDamage() * 1.35f;
        for (class_1309 e : this.method_37908().method_8390(class_1309.class, hitBox,
                ent -> ent != this && ent.method_5805())) {
            if (this.method_5858(e) <= 7.4 * 7.4 && e.method_5643(this.method_48923().method_48812(this), dmg)) {
                class_243 away = e.method_19538().method_1020(this.method_19538());
                double h = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
                e.method_5762(away.field_1352 / h * 1.65, 0.65, away.field_1350 / h * 1.65);
            }
        }
    }

    /**
     * The guard, held item and pending stack are cleared before the target check, so even an
     * aborted release never throws later in the same action. With no live target, or on the
     * field_9236 side, no projectile is created.
     */
    private void performBoulderThrow() {
        threwBoulderInAction = true;
        // Falls back to a fresh stack when the pending one is empty, such as a release without the
        // tick-11 pickup.
        class_1799 stack = pendingThrowStack.method_7960() ? new class_1799(class_1802.field_20392) : pendingThrowStack;
        this.method_5673(class_1304.field_6173, class_1799.field_8037);
        pendingThrowStack = class_1799.field_8037;
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805() || this.method_37908().field_9236) {
            return;
        }
        HinoxBoulder boulder = new HinoxBoulder(this.method_37908(), this, stack, baseAttackDamage());
        class_243 fwd = class_243.method_1030(0.0f, this.field_6283);
        // The projectile starts 2.2 blocks ahead and 4.7 above the feet.
        boulder.method_5814(this.method_23317() + fwd.field_1352 * 2.2, this.method_23318() + 4.7, this.method_23321() + fwd.field_1350 * 2.2);
        double dx = target.method_23317() - boulder.method_23317();
        double dy = (target.method_23318() + target.method_17682() * 0.5) - boulder.method_23318();
        double dz = target.method_23321() - boulder.method_23321();
        double horiz = Math.hypot(dx, dz);
        // Aims at the target's mid-height plus 0.24 of the horizontal distance as lift, so a
        // target 20 blocks away gets 4.8 extra blocks of aim height; 1.45 and 2.5 are passed as
        // the last two arguments.
        boulder.method_7485(dx, dy + horiz * 0.24, dz, 1.45f, 2.5F);
        this.method_37908().method_8649(boulder);
        this.method_5783(class_3417.field_15240, 1.5f, 0.60f);
    }

    /**
     * Only on a class_3218 level. Samples the block half a block under the feet at the centre's x
     * and z, falls back to the field_10566 default state when it is air, and spreads the particles
     * over 40% of the radius plus 8 extra field_17430 particles.
     */
    private void spawnImpactBurst(class_243 center, double radius, int count) {
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        class_2680 ground = this.method_37908().method_8320(class_2338.method_49637(center.field_1352, this.method_23318() - 0.5D, center.field_1350));
        if (ground.method_26215()) {
            ground = class_2246.field_10566.method_9564();
        }
        serverLevel.method_14199(new class_2388(class_2398.field_11217, ground),
                center.field_1352, center.field_1351 + 0.25D, center.field_1350,
                count, radius * 0.4, 0.35, radius * 0.4, 0.18);
        serverLevel.method_14199(class_2398.field_17430, center.field_1352, center.field_1351 + 0.3D, center.field_1350,
                8, radius * 0.3, 0.2, radius * 0.3, 0.03);
    }

    /**
     * Places count points at even angles around the boss, each at 45% to 100% of the radius, so 36
     * points sit 10 degrees apart. Every third point, 12 of those 36, also gets a field_17430
     * particle.
     */
    private void spawnGroundRing(double radius, int count) {
        if (!(this.method_37908() instanceof class_3218 serverLevel)) {
            return;
        }
        class_2680 ground = this.method_37908().method_8320(this.method_24515().method_10074());
        if (ground.method_26215()) {
            ground = class_2246.field_10566.method_9564();
        }
        class_2388 option = new class_2388(class_2398.field_11217, ground);
        for (int i = 0; i < count; i++) {
            double ang = (Math.PI * 2.0 * i) / count;
            double r = radius * (0.45 + 0.55 * this.field_5974.method_43058());
            double px = this.method_23317() + Math.cos(ang) * r;
            double pz = this.method_23321() + Math.sin(ang) * r;
            serverLevel.method_14199(option, px, this.method_23318() + 0.25D, pz, 2, 0.15, 0.2, 0.15, 0.15);
            if ((i % 3) == 0) {
                serverLevel.method_14199(class_2398.field_17430, px, this.method_23318() + 0.2D, pz, 1, 0.1, 0.1, 0.1, 0.02);
            }
        }
    }

    /**
     * On the side where field_9236 is false: empties the hand and pending item, enters DEAD for 45
     * ticks, hides the bar, and drops every non-empty necklace slot before clearing it.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (!this.method_37908().field_9236) {
            this.method_5673(class_1304.field_6173, class_1799.field_8037);
            pendingThrowStack = class_1799.field_8037;
            this.setBossState(STATE_DEAD, 45);
            this.bossEvent.method_14091(false);
            for (int i = 0; i < 3; i++) {
                class_1799 stack = this.getNecklaceItem(i);
                if (!stack.method_7960()) {
                    this.method_5775(stack.method_7972());
                    this.setNecklaceItem(i, class_1799.field_8037);
                }
            }
        }
    }

    @Override
    protected void method_6108() {
        ++this.field_6213;
        // Waits 45 counted ticks, the same as the DEAD duration, then on the non-client side sends
        // status byte 60 to the level and removes the entity with field_26998.
        if (this.field_6213 >= 45 && !this.method_37908().method_8608() && !this.method_31481()) {
            this.method_37908().method_8421(this, (byte) 60);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // Only a sleeping flag is stored, not the exact state, so an action in progress is not
        // resumed after loading.
        tag.method_10556("Sleeping", this.isHinoxSleeping());
        tag.method_10556("NecklacePopulated", this.necklacePopulated);
        tag.method_10556("ClearingSanitized", this.clearingSanitized);
        if (this.homeGlade != null) {
            tag.method_10569("HomeGladeX", this.homeGlade.method_10263());
            tag.method_10569("HomeGladeY", this.homeGlade.method_10264());
            tag.method_10569("HomeGladeZ", this.homeGlade.method_10260());
        }
        for (int i = 0; i < 3; i++) {
            class_1799 stack = this.getNecklaceItem(i);
            if (!stack.method_7960()) {
                // Only non-empty slots are written; method_5749 clears any slot whose key is
                // missing.
                tag.method_10566("NecklaceItem" + i, stack.method_7953(new class_2487()));
            }
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // The saved custom name is loaded by the superclass, so the bar title is refreshed after
        // it when method_16914 holds.
        if (this.method_16914()) {
            this.bossEvent.method_5413(this.method_5476());
        }
        this.necklacePopulated = tag.method_10577("NecklacePopulated");
        this.clearingSanitized = tag.method_10577("ClearingSanitized");
        // The presence of HomeGladeX alone decides that the three coordinates are read; otherwise,
        // when method_5947 holds and no glade is set, the current block becomes the glade.
        if (tag.method_10545("HomeGladeX")) {
            this.homeGlade = new class_2338(tag.method_10550("HomeGladeX"), tag.method_10550("HomeGladeY"), tag.method_10550("HomeGladeZ"));
        } else if (this.method_5947() && this.homeGlade == null) {
            this.homeGlade = this.method_24515().method_10062();
        }
        for (int i = 0; i < 3; i++) {
            String key = "NecklaceItem" + i;
            if (tag.method_10545(key)) {
                this.setNecklaceItem(i, class_1799.method_7915(tag.method_10562(key)));
            } else {
                this.setNecklaceItem(i, class_1799.field_8037);
            }
        }
        // DATA_STATE is written directly, not through setBossState, so the sequence, action
        // counters and start time stay as they are. A living boss that was not sleeping comes back
        // IDLE.
        if (tag.method_10577("Sleeping")) {
            this.field_6011.method_12778(DATA_STATE, STATE_SLEEPING);
            this.bossEvent.method_14091(false);
        } else if (this.method_5805()) {
            this.field_6011.method_12778(DATA_STATE, STATE_IDLE);
        }
    }

    /**
     * Ignores the distance argument and returns the negation of method_5947.
     */
    public boolean method_5974(double distanceToClosestPlayer) {
        return !this.method_5947();
    }

    @Override
    public float method_6017() {
        // Returns 55% of the superclass value.
        return super.method_6017() * 0.55f;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // No sound is returned while sleeping, so the snore cycle in tickSleeping is the only
        // sleeping sound.
        return this.isHinoxSleeping() ? null : class_3417.field_14639;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15007;
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15146;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Ignores the block state and plays the same field_15233 sound for every call.
        this.method_5783(class_3417.field_15233, 1.15f, 0.5f);
    }

    /**
     * Chase and move selection; it acts only while the boss is idle, so a running move is never
     * interrupted or replaced.
     */
    private static final class HinoxBossCombatGoal extends class_1352 {
        private final Hinox hinox;
        private int repathTicks;

        HinoxBossCombatGoal(Hinox hinox) {
            this.hinox = hinox;
            // Claims the field_18405 and field_18406 controls so lower-priority goals using them
            // cannot run alongside it.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 target = hinox.method_5968();
            // Start and continue use the same test: a living target, an awake boss and a living
            // boss.
            return target != null && target.method_5805() && !hinox.isHinoxSleeping() && hinox.method_5805();
        }

        @Override
        public boolean method_6266() {
            class_1309 target = hinox.method_5968();
            return target != null && target.method_5805() && !hinox.isHinoxSleeping() && hinox.method_5805();
        }

        @Override
        public void method_6270() {
            // Halts the chase path when the goal ends so the boss does not keep walking to a stale
            // target.
            hinox.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1309 target = hinox.method_5968();
            if (target == null || !target.method_5805()) {
                return;
            }
            // While a move, stun or wake is running, no pathing or move choice happens;
            // tickActiveAction owns the entity then.
            if (!hinox.isAwakeAndFree()) {
                return;
            }

            hinox.method_5988().method_6226(target, 30.0f, 30.0f);
            double distSq = hinox.method_5858(target);

            // The path is refreshed every 8 ticks; repathTicks starts at 0, so the first tick
            // paths at once.
            if (--repathTicks <= 0) {
                repathTicks = 8;
                hinox.method_5942().method_6335(target, 1.05);
            }

            if (hinox.globalAttackCooldown > 0) {
                return;
            }

            boolean canThrow = HyruleTerrorsMod.config == null || HyruleTerrorsMod.config.hinoxThrowBoulders;
            // A throw needs 9 to 26 blocks of range (81 to 676 squared), an expired throwCooldown,
            // method_6057 to be true and throwing enabled in config; it sets 50 ticks of global
            // cooldown and 130 of throw cooldown.
            if (canThrow && distSq >= 81.0 && distSq <= 676.0 && hinox.throwCooldown <= 0 && hinox.method_6057(target)) {
                hinox.setBossState(STATE_THROW, 39);
                hinox.throwCooldown = 130;
                hinox.globalAttackCooldown = 50;
                return;
            }

            // Melee needs 6.6 blocks (43.56 squared); between 6.6 and 9 blocks the boss only
            // approaches. One roll picks the move: at 3 blocks with the belly flop ready the odds
            // are 26% flop, 32% stomp, 20% slam and 22% clap; at 5 blocks with the flop on
            // cooldown they are 78% slam and 22% clap.
            if (distSq <= 6.6 * 6.6) {
                int roll = hinox.field_5974.method_43048(100);
                if (hinox.bellyFlopCooldown <= 0 && roll < 26) {
                    hinox.setBossState(STATE_BELLY_FLOP, 47);
                    hinox.bellyFlopCooldown = 180;
                    hinox.globalAttackCooldown = 60;
                } else if (distSq <= 4.6 * 4.6 && roll < 58) {
                    hinox.setBossState(STATE_STOMP, 31);
                    hinox.globalAttackCooldown = 42;
                } else if (roll < 78) {
                    hinox.setBossState(STATE_HAND_SLAM, 35);
                    hinox.globalAttackCooldown = 44;
                } else {
                    hinox.setBossState(STATE_CLAP_SMASH, 33);
                    hinox.globalAttackCooldown = 44;
                }
            }
        }
    }
}
