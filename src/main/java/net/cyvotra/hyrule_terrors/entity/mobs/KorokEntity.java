/*
 * Runs a small creature that switches between five synced states (idle, cheer, hide, fly,
 * struggle) and reacts to players, threats and the time of day. Each server tick, method_5958
 * works through a fixed priority chain of countdown timers and checks, and each stage can end the
 * tick early. Player clicks go through method_5992, which picks one of several outcomes in a set
 * order: carrying a lost creature, befriending it with a treat, toggling stay or follow, a
 * camp-friend hint or a greeting. The data-tracker flags are shared state, read by the two inner
 * goals, by the tempt and wander goals and by the animation update. Ownership, home and camp
 * positions persist through the tag read and write methods.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.helper.KorokAnimationDispatcher;
import net.cyvotra.hyrule_terrors.helper.KorokAudioHelper;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1394;
import net.minecraft.class_1588;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2473;
import net.minecraft.class_2487;
import net.minecraft.class_2513;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_3830;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

/**
 * Damage from most sources is turned into a hide reaction and never reduces health, so this
 * creature can only be hurt through the exceptions in method_5643.
 */
public class KorokEntity extends class_1314 {

    /**
     * Advancement id whose criteria checkLostBackpackReunion awards, one by one, to a rewarded
     * class_3222 player.
     */
    private static final class_2960 REUNITED_ADVANCEMENT = HyruleTerrorsMod.modResource("reunited_friends");

    /**
     * Values stored in DATA_STATE; updateClientAnimation maps each one to a dispatcher call and
     * sends any other value to idle.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CHEER = 1;
    public static final int STATE_HIDE = 2;
    public static final int STATE_FLY = 3;
    public static final int STATE_STRUGGLE = 4;

    /**
     * State and action sequence are separate entries: every setKorokState call also bumps the
     * sequence, so watchers can tell that the same state was set again.
     */
    private static final class_2940<Integer> DATA_STATE = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13327);
    private static final class_2940<Integer> DATA_ACTION_SEQ = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13327);
    /**
     * Befriended and staying drive the owner goals; both are written to and read from the tag.
     */
    private static final class_2940<Boolean> DATA_BEFRIENDED = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> DATA_STAYING = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13323);
    /**
     * Lost-backpack makes the creature struggle, stops its navigation and blocks tempting and
     * wandering until checkLostBackpackReunion clears it.
     */
    private static final class_2940<Boolean> DATA_LOST_BACKPACK = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13323);
    /**
     * Synced mirror of carrierUuid being non-null; pickup sets both and releaseCarry clears both,
     * so goals and method_5931 can test carrying without the UUID.
     */
    private static final class_2940<Boolean> DATA_CARRIED = class_2945.method_12791(KorokEntity.class,
            class_2943.field_13323);

    /**
     * Fixed by the factory that built the entity; this class only asks it whether the hover is
     * allowed.
     */
    private final KorokVariant variant;
    public final KorokAnimationDispatcher animationDispatcher;
    /**
     * Updated every tick in method_5773 and queried only for horizontal movement when picking walk
     * or idle.
     */
    private final MoveAnalysis moveAnalysis;

    /**
     * Set whenever a treat is fed, so a later treat from a different player replaces the owner;
     * nothing in this class resets it to null.
     */
    @Nullable
    private UUID ownerUuid;
    /**
     * Anchor for StayNearHomeGoal and the centre of the crop-boost search; it is reassigned on
     * befriending, on switching to stay, on joining a camp and on reunion.
     */
    @Nullable
    private class_2338 homePos;
    /**
     * Camp the lost creature is heading for; it aims the particle trail and the pickup distance
     * message and is cleared on reunion.
     */
    @Nullable
    private class_2338 friendCampPos;
    /**
     * Plain field, not in the data tracker, so only server-side code and the tag see it.
     */
    private boolean campFriend;
    /**
     * Not written to the tag, so a reload always starts uncarried.
     */
    @Nullable
    private UUID carrierUuid;

    /**
     * Countdown timers in ticks consumed by method_5958; because of the early returns, at most one
     * of them advances per tick, with cheer checked first.
     */
    private int cheerTicks;
    private int hideTicks;
    private int flyTicks;
    /**
     * Initial value holds off the first hover for 140 eligible grounded ticks after creation.
     */
    private int flyCooldown = 140;
    /**
     * Absolute Y that tickMapleHover steers toward, fixed when the hover starts.
     */
    private double flyTargetY;
    /**
     * First crop boost waits 200 ticks of staying; later waits are randomized by method_5958.
     */
    private int cropBoostCooldown = 200;
    /**
     * Starts at -1 so that day index 0 can still trigger the sunrise celebration.
     */
    private long lastSunriseDay = -1L;
    /**
     * Animation memo used only by updateClientAnimation; -1 never matches a real state or
     * sequence, so the first update always plays something.
     */
    private int lastAnimState = -1;
    private int lastActionSeq = -1;
    private boolean lastMoving = false;

    /**
     * Variant comes from the four factories below; the dispatcher and move analysis both keep a
     * reference to this entity.
     */
    public KorokEntity(class_1299<? extends class_1314> type, class_1937 level, KorokVariant variant) {
        super(type, level);
        this.variant = variant;
        this.field_6194 = 0;
        this.animationDispatcher = new KorokAnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
    }

    /**
     * Each factory matches a (type, level) constructor reference, so one entity type can be
     * registered for each variant.
     */
    public static KorokEntity maple(class_1299<KorokEntity> type, class_1937 level) {
        return new KorokEntity(type, level, KorokVariant.MAPLE);
    }

    public static KorokEntity heart(class_1299<KorokEntity> type, class_1937 level) {
        return new KorokEntity(type, level, KorokVariant.HEART);
    }

    public static KorokEntity tall(class_1299<KorokEntity> type, class_1937 level) {
        return new KorokEntity(type, level, KorokVariant.TALL);
    }

    public static KorokEntity backpack(class_1299<KorokEntity> type, class_1937 level) {
        return new KorokEntity(type, level, KorokVariant.BACKPACK);
    }

    /**
     * Starts from the class_1308 base builder and overrides two attributes, with 20.0 and 0.27.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.27);
    }

    /**
     * Returns true unconditionally for the four listed class_3730 reasons. For any other reason,
     * method_22335 at pos with argument 0 must be strictly above 8, so a reading of exactly 8
     * fails, and the block state under pos must pass method_51367.
     */
    public static boolean checkKorokSpawnRules(class_1299<KorokEntity> type, class_1936 level,
            class_3730 reason, class_2338 pos, class_5819 random) {
        if (reason == class_3730.field_16469 || reason == class_3730.field_16462
                || reason == class_3730.field_16467 || reason == class_3730.field_16474) {
            return true;
        }
        return level.method_22335(pos, 0) > 8 && level.method_8320(pos.method_10074()).method_51367();
    }

    public KorokVariant getVariant() {
        return variant;
    }

    /**
     * Defaults are idle, sequence 0 and all four flags false; method_5749 overwrites them when a
     * tag is loaded.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_STATE, STATE_IDLE);
        this.field_6011.method_12784(DATA_ACTION_SEQ, 0);
        this.field_6011.method_12784(DATA_BEFRIENDED, false);
        this.field_6011.method_12784(DATA_STAYING, false);
        this.field_6011.method_12784(DATA_LOST_BACKPACK, false);
        this.field_6011.method_12784(DATA_CARRIED, false);
    }

    @Override
    protected void method_5959() {
        // Lower numbers are checked first: following the owner (1) outranks treat tempting (2),
        // returning home (3) and wandering (4).
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new FollowOwnerKorokGoal(this, 1.15, 3.0F, 18.0F));
        // Tempt items are the same three that method_5992 treats as befriending treats; the
        // override blocks tempting while lost or carried.
        this.field_6201.method_6277(2, new class_1391(this, 1.05,
                class_1856.method_8091(class_1802.field_8279, class_1802.field_8463, ItemRegistry.SIMMERED_FRUIT.get()),
                false) {
            @Override
            public boolean method_6264() {
                return !isLostBackpack() && !isCarried() && super.method_6264();
            }
        });
        this.field_6201.method_6277(3, new StayNearHomeGoal(this, 0.95));
        // Wandering is also blocked for camp friends and whenever the state is not idle, so
        // cheering, hiding, hovering or struggling keeps it still.
        this.field_6201.method_6277(4, new class_1394(this, 0.85) {
            @Override
            public boolean method_6264() {
                return !isLostBackpack() && !isCarried() && !isCampFriend()
                        && getKorokState() == STATE_IDLE && super.method_6264();
            }
        });
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
    }

    public int getKorokState() {
        return this.field_6011.method_12789(DATA_STATE);
    }

    /**
     * The sequence bump makes a repeated state visible. Example: cheering at sequence 5 and
     * triggerCheer is called again, so the sequence becomes 6, lastActionSeq (5) differs and the
     * cheer animation plays again.
     */
    public void setKorokState(int state) {
        this.field_6011.method_12778(DATA_STATE, state);
        this.field_6011.method_12778(DATA_ACTION_SEQ, this.field_6011.method_12789(DATA_ACTION_SEQ) + 1);
    }

    public boolean isBefriended() {
        return this.field_6011.method_12789(DATA_BEFRIENDED);
    }

    public boolean isStaying() {
        return this.field_6011.method_12789(DATA_STAYING);
    }

    public boolean isLostBackpack() {
        return this.field_6011.method_12789(DATA_LOST_BACKPACK);
    }

    public boolean isCarried() {
        return this.field_6011.method_12789(DATA_CARRIED);
    }

    public boolean isCampFriend() {
        return campFriend;
    }

    /**
     * Joining a camp turns the camp position into home, calls method_5971 and cheers for 60 ticks;
     * the wander goal and hover start are blocked from then on.
     */
    public void setCampFriend(class_2338 campPos) {
        this.campFriend = true;
        this.homePos = campPos.method_10062();
        method_5971();
        triggerCheer(60);
    }

    /**
     * Struggle is set right away; method_5958 then keeps the creature in place and re-asserts
     * struggle each tick until a reunion.
     */
    public void setLostBackpack(class_2338 campPos) {
        this.friendCampPos = campPos.method_10062();
        this.field_6011.method_12778(DATA_LOST_BACKPACK, true);
        setKorokState(STATE_STRUGGLE);
        method_5971();
    }

    /**
     * Taking the max keeps a longer cheer running. Example: 40 ticks left and triggerCheer(24)
     * leaves 40, but the state is still set and the sequence bumped, so the animation restarts.
     */
    public void triggerCheer(int durationTicks) {
        this.cheerTicks = Math.max(this.cheerTicks, durationTicks);
        setKorokState(STATE_CHEER);
    }

    /** Cheer with chime and confetti when the Korok is discovered. */
    public void triggerDiscoveryCheer() {
        method_5971();
        triggerCheer(70);
        // Chime and confetti happen only when the level is a class_3218; otherwise only the cheer
        // state changes.
        if (method_37908() instanceof class_3218 sl) {
            KorokAudioHelper.playYahahaChime(sl, method_23317(), method_23318() + 0.5, method_23321());
            KorokAudioHelper.spawnKorokConfetti(sl, method_23317(), method_23318(), method_23321(), 2);
        }
    }

    @Nullable
    public class_2338 getHomePos() {
        return this.homePos;
    }

    public void setHomePos(class_2338 pos) {
        this.homePos = pos.method_10062();
    }

    /**
     * Returns null when no owner is recorded, when the level is not a class_3218, or when
     * method_18470 finds no player for the UUID.
     */
    @Nullable
    public class_1657 getOwnerPlayer() {
        if (this.ownerUuid == null || !(this.method_37908() instanceof class_3218 sl)) {
            return null;
        }
        return sl.method_18470(this.ownerUuid);
    }

    /**
     * A home that was already assigned is kept; otherwise the current block position becomes home.
     * The two listed reasons also call method_5971.
     */
    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason,
            @Nullable class_1315 spawnData, @Nullable class_2487 tag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, tag);
        if (this.homePos == null) {
            this.homePos = this.method_24515().method_10062();
        }
        if (reason == class_3730.field_16474 || reason == class_3730.field_16465) {
            method_5971();
        }
        return data;
    }

    @Override
    public void method_5773() {
        // Runs the super tick and move analysis first, so updateClientAnimation sees this tick's
        // movement.
        super.method_5773();
        this.moveAnalysis.update();
        // Only the branch where field_9236 is true picks animations; the server-side logic lives
        // in method_5958.
        if (this.method_37908().field_9236) {
            updateClientAnimation();
            // Every 18 ticks a lost creature emits one particle 0.7 above its feet, jittered up to
            // 0.25 on X and Z, drifting up at 0.04.
            if (isLostBackpack() && this.field_6012 % 18 == 0) {
                this.method_37908().method_8406(class_2398.field_11211,
                        this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5,
                        this.method_23318() + 0.7,
                        this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5,
                        0, 0.04, 0);
            }
        }
    }

    /**
     * Idle also reacts to walking starting or stopping; other states react only to a state or
     * sequence change, so a long cheer is not restarted every frame.
     */
    private void updateClientAnimation() {
        int state = getKorokState();
        int seq = this.field_6011.method_12789(DATA_ACTION_SEQ);
        if (state == STATE_IDLE) {
            // Counts as moving only when horizontal motion is detected and method_24828 holds, so
            // sliding through the air still shows idle.
            boolean moving = this.moveAnalysis.isMovingHorizontally() && this.method_24828();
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
                case STATE_CHEER -> animationDispatcher.cheer();
                case STATE_HIDE -> animationDispatcher.hide();
                case STATE_FLY -> animationDispatcher.fly();
                case STATE_STRUGGLE -> animationDispatcher.struggle();
                default -> animationDispatcher.idle();
            }
            lastAnimState = state;
            lastActionSeq = seq;
            // Reset so that, back in idle, the moving flag is compared against a known value.
            lastMoving = false;
        }
    }

    /**
     * Server-side priority chain: carried, lost, camp greeting, cheer countdown, hide countdown,
     * hover, hover start, threat scan, then befriended duties. Each earlier stage that returns
     * skips all the later ones for that tick.
     */
    @Override
    protected void method_5958() {
        super.method_5958();
        if (!(this.method_37908() instanceof class_3218 sl)) {
            return;
        }

        if (carrierUuid != null) {
            class_1657 carrier = sl.method_18470(carrierUuid);
            // Carry holds only while the carrier is found, passes method_5805, is not method_7325,
            // and shares this level.
            if (carrier != null && carrier.method_5805() && !carrier.method_7325()
                    && carrier.method_37908() == this.method_37908()) {
                // Offset is 0.78 from the carrier's body yaw. Example: yaw 0 gives bx = carrier X
                // and bz = carrier Z - 0.78; yaw 90 gives bx = carrier X + 0.78 and bz = carrier
                // Z. The height is 0.42 when method_18276 holds and 0.62 otherwise.
                double yawRad = Math.toRadians(carrier.field_6283);
                double bx = carrier.method_23317() + Math.sin(yawRad) * 0.78;
                double bz = carrier.method_23321() - Math.cos(yawRad) * 0.78;
                double by = carrier.method_23318() + (carrier.method_18276() ? 0.42 : 0.62);
                // method_5875 is set and velocity and field_6017 are zeroed each tick, so nothing
                // builds up while the position is overwritten.
                this.method_5875(true);
                this.field_5960 = true;
                this.method_5814(bx, by, bz);
                this.method_18799(class_243.field_1353);
                this.method_36456(carrier.field_6283);
                this.field_6283 = carrier.field_6283;
                this.field_6241 = carrier.field_6283;
                this.field_6017 = 0F;
                if (getKorokState() != STATE_STRUGGLE) {
                    setKorokState(STATE_STRUGGLE);
                }
                if (this.field_6012 % 20 == 0) {
                    KorokAudioHelper.playMaracaShake(sl, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 0.9F);
                }
                // The carrier is passed as rescuer, so carrying the creature to a camp rewards the
                // one carrying it.
                checkLostBackpackReunion(sl, carrier);
                return;
            }
            // A carrier that can't be found, is dead, is method_7325 or is in another level ends
            // the carry; the same tick then continues into the lost branch below.
            releaseCarry(false);
        }

        if (isLostBackpack()) {
            // A lost creature doesn't walk: navigation is stopped every tick and it relies on
            // being carried.
            this.method_5942().method_6340();
            if (getKorokState() != STATE_STRUGGLE) {
                setKorokState(STATE_STRUGGLE);
            }
            if (this.field_6012 % 25 == 0 && friendCampPos != null) {
                emitDirectionTrail(sl, friendCampPos);
            }
            // Reunion is checked every 10 ticks with the nearest player within 10, which may be
            // null; a nearby camp friend is enough on its own.
            if (this.field_6012 % 10 == 0) {
                class_1657 nearest = sl.method_18460(this, 10.0);
                checkLostBackpackReunion(sl, nearest);
            }
            return;
        }

        // Every 50 ticks, while not already cheering, a camp friend looks at any player within 24
        // and cheers for 36 ticks; with no player nearby, nothing happens.
        if (campFriend && this.field_6012 % 50 == 0 && cheerTicks <= 0) {
            class_1657 nearby = sl.method_18460(this, 24.0);
            if (nearby != null) {
                this.method_5988().method_6226(nearby, 30.0F, 30.0F);
                triggerCheer(36);
                sl.method_14199(class_2398.field_11224, this.method_23317(), this.method_23318() + 1.1, this.method_23321(), 1, 0.2, 0.1, 0.2, 0.1);
            }
        }

        // Plays a shake whenever the remaining count is a multiple of 9. Example: 36 ticks
        // decrement through 35 down to 0, so shakes play at 27, 18, 9 and 0, four in all.
        if (cheerTicks > 0) {
            cheerTicks--;
            if (cheerTicks % 9 == 0) {
                KorokAudioHelper.playMaracaShake(sl, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 1.15F);
            }
            // Goes back to idle only if the state is still cheer, so a state set elsewhere during
            // the countdown is not overwritten.
            if (cheerTicks == 0 && getKorokState() == STATE_CHEER) {
                setKorokState(STATE_IDLE);
            }
            return;
        }

        if (hideTicks > 0) {
            hideTicks--;
            // Navigation is stopped every hiding tick, so the creature stays put even if a goal
            // starts a path.
            this.method_5942().method_6340();
            if (hideTicks == 0 && getKorokState() == STATE_HIDE) {
                setKorokState(STATE_IDLE);
            }
            return;
        }

        if (flyTicks > 0) {
            tickMapleHover(sl);
            return;
        }

        // Hovering needs a variant with the fly animation, no camp, and method_24828 true. The
        // cooldown counts down only on such ticks, then each eligible tick has a 1 in 40 chance.
        if (variant.hasFlyAnim() && !campFriend && this.method_24828()) {
            if (flyCooldown > 0) {
                flyCooldown--;
            } else if (this.field_5974.method_43048(40) == 0) {
                startMapleHover();
                return;
            }
        }

        // Every 15 ticks an unbefriended, non-camp creature scans a box grown by 5.5 for
        // class_1588 mobs; any hit makes it hide for 50 ticks.
        if (!isBefriended() && !campFriend && this.field_6012 % 15 == 0) {
            List<class_1588> threats = sl.method_18467(class_1588.class,
                    this.method_5829().method_1014(5.5));
            if (!threats.isEmpty()) {
                hideTicks = 50;
                setKorokState(STATE_HIDE);
                sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_28558, class_3419.field_15254, 0.6F, 1.3F);
                return;
            }
        }

        if (isBefriended()) {
            // Heals 1 every 60 ticks while below max, so a befriended creature slowly recovers.
            if (this.field_6012 % 60 == 0 && this.method_6032() < this.method_6063()) {
                this.method_6025(1.0F);
            }
            HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
            // A missing config counts as enabled, here and for the crop boost.
            if (cfg == null || cfg.korokSunriseCelebration) {
                // Celebrates once per day index during day times 0 to 140 inclusive, only in the
                // class_1937.field_25179 dimension. Example: method_8532 of 48100 gives time 100
                // and index 2, so it fires; at 48120 the index is still 2 and it is skipped.
                long dayTime = sl.method_8532() % 24000L;
                long dayIndex = sl.method_8532() / 24000L;
                if (dayTime >= 0L && dayTime <= 140L && dayIndex != lastSunriseDay
                        && sl.method_27983() == class_1937.field_25179) {
                    lastSunriseDay = dayIndex;
                    triggerCheer(65);
                    KorokAudioHelper.playYahahaChime(sl, this.method_23317(), this.method_23318() + 0.6, this.method_23321());
                    KorokAudioHelper.spawnKorokConfetti(sl, this.method_23317(), this.method_23318(), this.method_23321(), 1);
                    return;
                }
            }
            // Only a staying creature boosts crops; after each attempt, hit or miss, the wait is
            // reset to 180 to 279 ticks.
            if (isStaying() && (cfg == null || cfg.korokCompanionCropBoost)) {
                if (cropBoostCooldown > 0) {
                    cropBoostCooldown--;
                } else {
                    cropBoostCooldown = 180 + this.field_5974.method_43048(100);
                    tryBoostNearbyCrop(sl);
                }
            }
        }
    }

    /**
     * Hover lasts 55 to 89 ticks, the next cooldown is 180 to 339 ticks, and the target is 1.4 to
     * 2.2 above the current Y; tickMapleHover clears method_5875 when the hover ends.
     */
    private void startMapleHover() {
        flyTicks = 55 + this.field_5974.method_43048(35);
        flyCooldown = 180 + this.field_5974.method_43048(160);
        flyTargetY = this.method_23318() + 1.4 + this.field_5974.method_43058() * 0.8;
        this.method_5875(true);
        setKorokState(STATE_FLY);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_28565, class_3419.field_15254, 0.55F, 1.55F);
    }

    /**
     * Vertical speed is the gap to target plus bob, times 0.18, clamped to [-0.1, 0.14]. Example:
     * target 66.0, Y 64.0, bob 0 gives 0.36, clamped to 0.14; Y 66.5 gives -0.09.
     */
    private void tickMapleHover(class_3218 sl) {
        flyTicks--;
        double bob = Math.sin(this.field_6012 * 0.25) * 0.16;
        double desiredVy = class_3532.method_15350((flyTargetY + bob - this.method_23318()) * 0.18, -0.1, 0.14);
        // Drift traces a slow circle of 0.055 per tick on X and Z; the bob swings up to 0.16
        // around the target.
        double driftX = Math.cos(this.field_6012 * 0.08) * 0.055;
        double driftZ = Math.sin(this.field_6012 * 0.08) * 0.055;
        this.method_18800(driftX, desiredVy, driftZ);
        this.field_6017 = 0F;

        if (this.field_6012 % 6 == 0) {
            sl.method_14199(class_2398.field_43379, this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
                    1, 0.2, 0.1, 0.2, 0.01);
        }

        // Restores method_5875 to false and idles when the hover ends; an interruption that
        // returns earlier in method_5958 leaves flyTicks paused rather than ending it.
        if (flyTicks <= 0) {
            this.method_5875(false);
            setKorokState(STATE_IDLE);
        }
    }

    /**
     * Makes up to 16 random probes in a 13 by 3 by 13 box (dx and dz from -6 to 6, dy from -1 to
     * 1) around home, or around the current block position when there is no home. The first
     * qualifying block is grown and the method returns, so at most one block changes per call; if
     * all probes miss, nothing happens.
     */
    private void tryBoostNearbyCrop(class_3218 sl) {
        class_2338 origin = homePos != null ? homePos : this.method_24515();
        for (int attempt = 0; attempt < 16; attempt++) {
            int dx = this.field_5974.method_43048(13) - 6;
            int dy = this.field_5974.method_43048(3) - 1;
            int dz = this.field_5974.method_43048(13) - 6;
            class_2338 target = origin.method_10069(dx, dy, dz);
            class_2680 state = sl.method_8320(target);
            class_2248 block = state.method_26204();
            if (block instanceof class_2302 || block instanceof class_2473
                    || block instanceof class_2513 || block instanceof class_3830
                    || block instanceof class_2282) {
                // Block must be one of the five listed families and also a class_2256 whose
                // method_9651 accepts it; otherwise the probe is spent.
                if (block instanceof class_2256 growable && growable.method_9651(sl, target, state, false)) {
                    growable.method_9652(sl, sl.field_9229, target, state);
                    this.method_5988().method_20248(target.method_10263() + 0.5,
                            target.method_10264() + 0.5, target.method_10260() + 0.5);
                    triggerCheer(24);
                    sl.method_14199(class_2398.field_11211, target.method_10263() + 0.5, target.method_10264() + 0.6,
                            target.method_10260() + 0.5, 8, 0.35, 0.3, 0.35, 0.05);
                    sl.method_8396(null, target, class_3417.field_33433, class_3419.field_15254, 0.55F, 1.35F);
                    return;
                }
            }
        }
    }

    /**
     * Draws four particles from 0.75 above the creature toward 1.0 above the camp position, at
     * 0.85, 1.7, 2.55 and 3.4 blocks along the unit direction, each 0.12 higher than the last.
     */
    private void emitDirectionTrail(class_3218 sl, class_2338 campPos) {
        class_243 from = this.method_19538().method_1031(0, 0.75, 0);
        class_243 to = class_243.method_24953(campPos).method_1031(0, 1.0, 0);
        class_243 dir = to.method_1020(from);
        double dist = dir.method_1033();
        // Within one block there is no trail; this also avoids dividing by a near-zero length.
        if (dist < 1.0) {
            return;
        }
        class_243 norm = dir.method_1021(1.0 / dist);
        for (int i = 1; i <= 4; i++) {
            double step = i * 0.85;
            sl.method_14199(class_2398.field_11207,
                    from.field_1352 + norm.field_1352 * step,
                    from.field_1351 + 0.2 + i * 0.12,
                    from.field_1350 + norm.field_1350 * step,
                    1, 0.08, 0.08, 0.08, 0.01);
        }
    }

    /**
     * Reunion counts when the creature is within 6 of the camp (method_19771) or when any living
     * camp friend is in a box grown by 6.5. On success, the creature stops being lost, home moves
     * to the current spot, and rewards are handed out once.
     */
    private void checkLostBackpackReunion(class_3218 sl, @Nullable class_1657 rescuer) {
        boolean reachedCamp = friendCampPos != null && this.method_24515().method_19771(friendCampPos, 6.0);
        KorokEntity nearbyFriend = null;
        List<KorokEntity> friends = sl.method_8390(KorokEntity.class,
                this.method_5829().method_1014(6.5),
                k -> k != this && k.method_5805() && k.isCampFriend());
        if (!friends.isEmpty()) {
            // Only the first camp friend found is released from camp duty; any others stay camp
            // friends.
            nearbyFriend = friends.get(0);
            reachedCamp = true;
        }
        if (!reachedCamp) {
            return;
        }

        // Released first, with the gentle upward push, so a carried creature drops at the reunion
        // spot before its flags change.
        releaseCarry(true);
        this.field_6011.method_12778(DATA_LOST_BACKPACK, false);
        friendCampPos = null;
        this.homePos = this.method_24515().method_10062();
        triggerCheer(90);

        if (nearbyFriend != null) {
            nearbyFriend.campFriend = false;
            nearbyFriend.triggerCheer(90);
            KorokAudioHelper.spawnKorokConfetti(sl, nearbyFriend.method_23317(),
                    nearbyFriend.method_23318(), nearbyFriend.method_23321(), 2);
        }

        KorokAudioHelper.playYahahaChime(sl, this.method_23317(), this.method_23318() + 0.6, this.method_23321());
        sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14709, class_3419.field_15254, 0.7F, 1.35F);
        KorokAudioHelper.spawnKorokConfetti(sl, this.method_23317(), this.method_23318(), this.method_23321(), 3);

        class_1799 seeds = new class_1799(ItemRegistry.KOROK_SEED.get(), 2);
        // Always two seeds, plus one rupee: red on a roll below 0.25, otherwise blue.
        class_1799 rupee = this.field_5974.method_43057() < 0.25F
                ? new class_1799(ItemRegistry.RUPEE_RED.get(), 1)
                : new class_1799(ItemRegistry.RUPEE_BLUE.get(), 1);
        // Reward goes to the rescuer, else the nearest player within 16; items that don't fit are
        // dropped through method_7328.
        class_1657 winner = rescuer != null ? rescuer : sl.method_18460(this, 16.0);
        if (winner != null) {
            if (!winner.method_7270(seeds)) {
                winner.method_7328(seeds, false);
            }
            if (!winner.method_7270(rupee)) {
                winner.method_7328(rupee, false);
            }
            winner.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_reunited")
                    .method_27692(class_124.field_1060), true);
            if (winner instanceof class_3222 sp) {
                class_161 adv = sl.method_8503().method_3851().method_12896(REUNITED_ADVANCEMENT);
                if (adv != null) {
                    // Each criterion name returned by method_731 for this advancement's progress
                    // is awarded through method_12878.
                    for (String c : sp.method_14236().method_12882(adv).method_731()) {
                        sp.method_14236().method_12878(adv, c);
                    }
                }
            }
        } else {
            // With no player to reward, both stacks are dropped at the creature through
            // method_5775.
            this.method_5775(seeds);
            this.method_5775(rupee);
        }
    }

    /**
     * Clears the carrier, the synced flag, method_5875 and field_5960, and zeroes field_6017.
     * gently adds a 0.15 upward velocity. The korok state is left as it was, so a lost creature
     * keeps struggling.
     */
    public void releaseCarry(boolean gently) {
        this.carrierUuid = null;
        this.field_6011.method_12778(DATA_CARRIED, false);
        this.method_5875(false);
        this.field_5960 = false;
        this.field_6017 = 0F;
        if (gently) {
            this.method_18800(0.0, 0.15, 0.0);
        }
    }

    /**
     * Static helper for placing a carried creature on a clicked block face. It acts only when
     * field_9236 is false, method_5715 holds and the method_6047 stack is empty. It looks for a
     * carried creature with this player's UUID in a box grown by 3 and returns true only when one
     * was placed.
     */
    public static boolean tryPlaceCarriedKorok(class_1657 player, class_2338 clickedPos, class_2350 face) {
        if (player.method_37908().field_9236 || !player.method_5715()) {
            return false;
        }
        if (!player.method_6047().method_7960()) {
            return false;
        }
        List<KorokEntity> carried = player.method_37908().method_8390(KorokEntity.class,
                player.method_5829().method_1014(3.0),
                k -> k.method_5805() && k.isCarried()
                        && player.method_5667().equals(k.carrierUuid));
        if (carried.isEmpty()) {
            return false;
        }

        KorokEntity korok = carried.get(0);
        // Placed in the block next to the clicked one on the clicked face, 0.05 above its floor,
        // facing the player's yaw.
        class_2338 dest = clickedPos.method_10093(face);
        korok.releaseCarry(false);
        korok.method_5808(dest.method_10263() + 0.5, dest.method_10264() + 0.05, dest.method_10260() + 0.5,
                player.method_36454(), 0F);
        player.method_37908().method_8396(null, dest, class_3417.field_15226,
                class_3419.field_15254, 0.85F, 1.15F);
        player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_put_down")
                .method_27692(class_124.field_1054), true);
        return true;
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Clicks from any hand other than class_1268.field_5808, or on a creature failing
        // method_5805, pass through with class_1269.field_5811.
        if (hand != class_1268.field_5808 || !method_5805()) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_5998(hand);
        // Holding class_1802.field_8719 skips every branch below and defers to the superclass.
        if (held.method_31574(class_1802.field_8719)) {
            return super.method_5992(player, hand);
        }

        if (isLostBackpack()) {
            if (!method_37908().field_9236) {
                // Clicking again as the current carrier puts the creature down, using the gentle
                // release.
                if (carrierUuid != null && carrierUuid.equals(player.method_5667())) {
                    releaseCarry(true);
                    method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                            class_3417.field_15226, class_3419.field_15254, 0.8F, 1.15F);
                    player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_put_down")
                            .method_27692(class_124.field_1054), true);
                } else {
                    // Allows only one carried creature per player: any other creature in a box
                    // grown by 4 around the player with this carrier UUID blocks the pickup.
                    List<KorokEntity> already = method_37908().method_8390(KorokEntity.class,
                            player.method_5829().method_1014(4.0),
                            k -> k != this && player.method_5667().equals(k.carrierUuid));
                    if (!already.isEmpty()) {
                        player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_already_carrying")
                                .method_27692(class_124.field_1065), true);
                        return class_1269.field_21466;
                    }
                    carrierUuid = player.method_5667();
                    this.field_6011.method_12778(DATA_CARRIED, true);
                    method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                            class_3417.field_14581, class_3419.field_15254, 0.85F, 1.25F);
                    KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 0.5,
                            method_23321(), 1.1F);
                    if (friendCampPos != null) {
                        // Distance is the square root of method_10262, rounded. Example: a squared
                        // distance of 25 gives 5.
                        int dist = (int) Math.round(Math.sqrt(method_24515().method_10262(friendCampPos)));
                        player.method_7353(class_2561.method_43469("message.hyrule_terrors.korok_picked_up_dist", dist)
                                .method_27692(class_124.field_1060), true);
                    } else {
                        player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_picked_up")
                                .method_27692(class_124.field_1060), true);
                    }
                }
            }
            // Every branch returns method_29236 of field_9236, so both sides report the same
            // outcome while the state changes only where field_9236 is false.
            return class_1269.method_29236(method_37908().field_9236);
        }

        boolean isTreat = held.method_31574(class_1802.field_8279)
                || held.method_31574(class_1802.field_8463)
                || held.method_31574(ItemRegistry.SIMMERED_FRUIT.get());

        // A treat works on any non-camp creature, even one already owned, so feeding it moves
        // ownership to the new player, resets staying to false and fills its health.
        if (isTreat && !campFriend) {
            if (!method_37908().field_9236) {
                // One treat is consumed unless the player's method_31549().field_7477 is set.
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                ownerUuid = player.method_5667();
                this.field_6011.method_12778(DATA_BEFRIENDED, true);
                this.field_6011.method_12778(DATA_STAYING, false);
                homePos = this.method_24515().method_10062();
                method_5971();
                this.method_6025(this.method_6063());
                triggerCheer(50);
                if (this.method_37908() instanceof class_3218 sl) {
                    sl.method_14199(class_2398.field_11201, method_23317(), method_23318() + 0.7, method_23321(),
                            7, 0.35, 0.3, 0.35, 0.04);
                    KorokAudioHelper.playYahahaChime(sl, method_23317(), method_23318() + 0.5, method_23321());
                    KorokAudioHelper.spawnKorokConfetti(sl, method_23317(), method_23318(), method_23321(), 1);
                }
                player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_befriended")
                        .method_27692(class_124.field_1060), true);
            }
            return class_1269.method_29236(method_37908().field_9236);
        }

        // A befriended creature with no recorded owner responds to any player's toggle.
        if (isBefriended() && (ownerUuid == null || ownerUuid.equals(player.method_5667()))) {
            if (!method_37908().field_9236) {
                boolean nowStaying = !isStaying();
                this.field_6011.method_12778(DATA_STAYING, nowStaying);
                if (nowStaying) {
                    // Staying re-anchors home to the current spot and stops the current path, so
                    // StayNearHomeGoal uses the new home.
                    homePos = this.method_24515().method_10062();
                    this.method_5942().method_6340();
                }
                triggerCheer(26);
                KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 0.5,
                        method_23321(), nowStaying ? 1.0F : 1.25F);
                player.method_7353(class_2561.method_43471(nowStaying
                        ? "message.hyrule_terrors.korok_stay"
                        : "message.hyrule_terrors.korok_follow")
                        .method_27692(class_124.field_1075), true);
            }
            return class_1269.method_29236(method_37908().field_9236);
        }

        if (campFriend) {
            if (!method_37908().field_9236) {
                triggerCheer(32);
                KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 0.5,
                        method_23321(), 1.2F);
                player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_camp_friend_hint")
                        .method_27692(class_124.field_1054), true);
            }
            return class_1269.method_29236(method_37908().field_9236);
        }

        if (!method_37908().field_9236) {
            triggerCheer(30);
            KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 0.5,
                    method_23321(), 1.15F);
            player.method_7353(class_2561.method_43471("message.hyrule_terrors.korok_greet")
                    .method_27692(class_124.field_1060), true);
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The two listed damage types, and attacks from a player passing method_7337, go through
        // the normal damage path.
        if (source.method_49708(class_8111.field_44869) || source.method_49708(class_8111.field_42347)) {
            return super.method_5643(source, amount);
        }
        if (source.method_5529() instanceof class_1657 p && p.method_7337()) {
            return super.method_5643(source, amount);
        }
        if (!method_37908().field_9236) {
            // While carried, any other hit is ignored outright, with no hiding and no effects.
            if (carrierUuid != null) {
                return false;
            }
            // A lost creature keeps its struggle state when hit; it only gets the particles and
            // the sound.
            if (!isLostBackpack()) {
                hideTicks = 45;
                setKorokState(STATE_HIDE);
            }
            if (this.method_37908() instanceof class_3218 sl) {
                sl.method_14199(class_2398.field_43379, this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        8, 0.35, 0.35, 0.35, 0.05);
                sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_28565, class_3419.field_15254, 0.7F, 1.4F);
            }
        }
        // Every other case returns false, so the creature takes no damage from it.
        return false;
    }

    @Override
    public boolean method_5747(float fallDistance, float multiplier, class_1282 source) {
        // Always returns false, so no fall handling applies; method_5958 and releaseCarry also
        // zero field_6017.
        return false;
    }

    @Override
    public boolean method_5931(class_1657 player) {
        // Blocked while carried, regardless of what the superclass allows.
        return !isCarried() && super.method_5931(player);
    }

    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        // Ignores the distance argument; returns true only when method_5947 is false and the
        // creature is not befriended, lost or a camp friend.
        return !method_5947() && !isBefriended() && !isLostBackpack() && !campFriend;
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_40061;
    }

    @Override
    protected float method_6107() {
        return 0.3F;
    }

    @Override
    public float method_6017() {
        // Gives values from 1.55 up to 1.80.
        return 1.55f + this.field_5974.method_43057() * 0.25f;
    }

    /**
     * The carry and the hover are not written, nor the no-gravity they hold, so after a reload the
     * Korok is uncarried and falls, but is still lost. The home and camp are stored as separate
     * ints. Their presence is detected by the X key alone.
     */
    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // Removing the key after the superclass writes it keeps a carry or hover from being
        // restored with method_5875 still set.
        if (carrierUuid != null || flyTicks > 0) {
            tag.method_10551("NoGravity");
        }
        tag.method_10556("Befriended", isBefriended());
        tag.method_10556("Staying", isStaying());
        tag.method_10556("LostBackpack", isLostBackpack());
        tag.method_10556("CampFriend", campFriend);
        // Keeping the last celebrated day index means a reload during the same dawn window doesn't
        // celebrate twice.
        tag.method_10544("LastSunriseDay", lastSunriseDay);
        if (ownerUuid != null) {
            tag.method_25927("Owner", ownerUuid);
        }
        if (homePos != null) {
            tag.method_10569("HomeX", homePos.method_10263());
            tag.method_10569("HomeY", homePos.method_10264());
            tag.method_10569("HomeZ", homePos.method_10260());
        }
        if (friendCampPos != null) {
            tag.method_10569("CampX", friendCampPos.method_10263());
            tag.method_10569("CampY", friendCampPos.method_10264());
            tag.method_10569("CampZ", friendCampPos.method_10260());
        }
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Lost status restores struggle through setKorokState, which also bumps the sequence so
        // the struggle animation plays after loading.
        this.field_6011.method_12778(DATA_BEFRIENDED, tag.method_10577("Befriended"));
        this.field_6011.method_12778(DATA_STAYING, tag.method_10577("Staying"));
        boolean lost = tag.method_10577("LostBackpack");
        this.field_6011.method_12778(DATA_LOST_BACKPACK, lost);
        if (lost) {
            setKorokState(STATE_STRUGGLE);
        }
        campFriend = tag.method_10577("CampFriend");
        lastSunriseDay = tag.method_10537("LastSunriseDay");
        // A tag without Owner leaves ownerUuid as it was; method_5992 lets any player toggle a
        // befriended creature with no owner.
        if (tag.method_25928("Owner")) {
            ownerUuid = tag.method_25926("Owner");
        }
        // Presence of each position is tested by its X key only, then all three coordinates are
        // read.
        if (tag.method_10545("HomeX")) {
            homePos = new class_2338(tag.method_10550("HomeX"), tag.method_10550("HomeY"), tag.method_10550("HomeZ"));
        }
        if (tag.method_10545("CampX")) {
            friendCampPos = new class_2338(tag.method_10550("CampX"), tag.method_10550("CampY"), tag.method_10550("CampZ"));
        }
    }

    /**
     * Moves a befriended, following creature toward its owner. Within 3 blocks it doesn't start;
     * once started, it keeps going until within 2.25, so it doesn't flicker at the edge. Beyond 18
     * blocks it tries to jump next to the owner.
     */
    private static class FollowOwnerKorokGoal extends class_1352 {
        private final KorokEntity korok;
        private final double speed;
        private final float stopDist;
        private final float teleportDist;
        @Nullable
        private class_1657 owner;
        private int recalcTicks;

        FollowOwnerKorokGoal(KorokEntity korok, double speed, float stopDist, float teleportDist) {
            this.korok = korok;
            this.speed = speed;
            this.stopDist = stopDist;
            this.teleportDist = teleportDist;
            // Claims two control flags, so lower-priority goals that need either one can't run at
            // the same time.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Never starts while staying, lost or carried, or when the owner can't be found or
            // passes method_7325.
            if (!korok.isBefriended() || korok.isStaying() || korok.isLostBackpack() || korok.isCarried()) {
                return false;
            }
            class_1657 p = korok.getOwnerPlayer();
            if (p == null || p.method_7325()) {
                return false;
            }
            if (korok.method_5858(p) < stopDist * stopDist) {
                return false;
            }
            this.owner = p;
            return true;
        }

        @Override
        public boolean method_6266() {
            // Keeps running while the squared distance exceeds 0.75 times stopDist, squared.
            // Example: stopDist 3 gives 2.25, or 5.0625 squared.
            return owner != null && owner.method_5805()
                    && !korok.isStaying()
                    && !korok.isLostBackpack()
                    && !korok.isCarried()
                    && korok.method_5858(owner) > stopDist * 0.75F * (stopDist * 0.75F);
        }

        @Override
        public void method_6270() {
            // Dropping the owner and stopping navigation leaves no path running after the goal
            // ends.
            this.owner = null;
            korok.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            if (owner == null) {
                return;
            }
            korok.method_5988().method_6226(owner, 20.0F, 30.0F);
            // Looks at the owner every tick but repaths only every 10 ticks; recalcTicks starts at
            // 0, so the first tick repaths at once.
            if (--recalcTicks > 0) {
                return;
            }
            recalcTicks = 10;
            double distSq = korok.method_5858(owner);
            // Past teleportDist (18, so a squared distance of 324) it picks a cell within 1 of the
            // owner's block. It moves there only if that cell passes method_26215 and the block
            // below passes method_51367; otherwise it falls back to pathing.
            if (distSq > teleportDist * teleportDist) {
                class_2338 near = owner.method_24515().method_10069(
                        korok.field_5974.method_43048(3) - 1, 0, korok.field_5974.method_43048(3) - 1);
                if (korok.method_37908().method_8320(near).method_26215()
                        && korok.method_37908().method_8320(near.method_10074()).method_51367()) {
                    korok.method_5808(near.method_10263() + 0.5, near.method_10264(), near.method_10260() + 0.5,
                            korok.method_36454(), korok.method_36455());
                    korok.method_5942().method_6340();
                    return;
                }
            }
            korok.method_5942().method_6335(owner, speed);
        }
    }

    /**
     * Walks a staying creature back to its home when it strays more than 8 blocks, using one path
     * per start.
     */
    private static class StayNearHomeGoal extends class_1352 {
        private final KorokEntity korok;
        private final double speed;

        StayNearHomeGoal(KorokEntity korok, double speed) {
            this.korok = korok;
            this.speed = speed;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            // Needs befriended, staying, a home and the idle state, so cheering, hiding or
            // hovering delays the return.
            if (!korok.isBefriended() || !korok.isStaying() || korok.homePos == null) {
                return false;
            }
            if (korok.getKorokState() != STATE_IDLE) {
                return false;
            }
            // method_10262 gives a squared block distance, so 64 means more than 8 blocks away.
            return korok.method_24515().method_10262(korok.homePos) > 64.0;
        }

        @Override
        public void method_6269() {
            if (korok.homePos != null) {
                korok.method_5942().method_6337(korok.homePos.method_10263() + 0.5,
                        korok.homePos.method_10264(), korok.homePos.method_10260() + 0.5, speed);
            }
        }

        @Override
        public boolean method_6266() {
            // Ends when navigation reports method_6357 or when the creature is switched to follow.
            return !korok.method_5942().method_6357() && korok.isStaying();
        }
    }
}
