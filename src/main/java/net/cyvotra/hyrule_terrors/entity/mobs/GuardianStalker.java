/*
 * Implements a six-legged boss mob whose combat runs as a state machine kept in synced data:
 * dormant, awakening, active, target lock, laser fire, eye stun and dead. Damage arrives through
 * method_5643. It sorts hits into reflected lasers, ancient arrows, eye shots and close hits that
 * wear down the nearest intact leg. GuardianCombatGoal moves the body and builds a lock while the
 * eye has a clear line to the target, then hands off to a timed laser-fire state that method_5958
 * advances. On the client, method_5773 smooths turret yaw and collapse pose and restarts
 * animations when the state or action sequence changes.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.EnumSet;
import java.util.List;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.GuardianLaserEntity;
import net.cyvotra.hyrule_terrors.helper.GuardianAnimationDispatcher;
import net.cyvotra.hyrule_terrors.item.armor.sets.StealthArmorItem;
import net.cyvotra.hyrule_terrors.item.item.MasterSword;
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
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

/**
 * Six-legged guardian boss. Each leg has its own health; severing legs slows
 * it down and collapses the body pose, while the eye turret locks on and fires lasers.
 */
public class GuardianStalker extends class_1588 {

    /**
     * State codes stored in DATA_STATE. AWAKENING, LASER_FIRE and EYE_STUN are timed by
     * actionTicks against actionDuration. ACTIVE and TARGET_LOCK last until combat logic changes
     * them.
     */
    public static final int STATE_DORMANT = 0;
    public static final int STATE_AWAKENING = 1;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_TARGET_LOCK = 3;
    public static final int STATE_LASER_FIRE = 4;
    public static final int STATE_EYE_STUN = 5;
    public static final int STATE_DEAD = 6;

    /**
     * One bit per leg, with bit i matching LEG_ANGLES_DEG[i]. A set bit means the leg is still
     * attached, so 0b111011 means only leg 2 has been severed.
     */
    public static final int ALL_LEGS_MASK = 0b111111;
    /**
     * Leg directions in degrees relative to body yaw. Indices 3 to 5 mirror 0 to 2, so every leg
     * has an opposite 180 degrees away: 0 with 5, 1 with 4, 2 with 3.
     */
    private static final float[] LEG_ANGLES_DEG = {30f, 90f, 150f, -30f, -90f, -150f};

    /**
     * Blocks per model pixel.
     */
    private static final double MODEL_TO_WORLD = 0.115625;

    /**
     * Lowest allowed body drop, in model pixels.
     */
    public static final float GROUND_FLOOR_DROP = -14.2f;

    /**
     * Hitbox sizes picked by method_18377: one when dormant, one with three or fewer legs and one
     * with no legs. With four or more legs the type's own size from super applies.
     */
    private static final class_4048 DORMANT_DIMENSIONS = class_4048.method_18384(4.2f, 4.4f);
    private static final class_4048 CRIPPLED_DIMENSIONS = class_4048.method_18384(4.2f, 5.2f);
    private static final class_4048 COLLAPSED_DIMENSIONS = class_4048.method_18384(4.2f, 4.3f);

    /**
     * Advancement whose criteria are all awarded to a server player when a laser they reflected
     * hurts the guardian.
     */
    private static final class_2960 PERFECT_PARRY_ADV =
            HyruleTerrorsMod.modResource("perfect_parry");

    /**
     * Values registered on field_6011. Server code writes them with method_12778, and the client
     * branch of method_5773 reads them for smoothing, animation and particles.
     */
    private static final class_2940<Integer> DATA_STATE =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13327);
    /**
     * Bumped on every setGuardianState call. This lets the client tell that a state was entered
     * again, such as a second eye stun during a stun, even though DATA_STATE itself did not
     * change.
     */
    private static final class_2940<Integer> DATA_ACTION_SEQ =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_LEG_MASK =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13327);
    /**
     * Entity id of the locked target, or -1 when no lock is held. It is written by the combat goal
     * and reset by clearLockOn.
     */
    private static final class_2940<Integer> DATA_TARGET_ID =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13327);
    /**
     * Lock progress counter. getLockProgress divides it by getMaxLockTicks.
     */
    private static final class_2940<Integer> DATA_LOCK_TICKS =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13327);
    /**
     * Turret yaw in degrees, kept apart from body yaw. It is set at spawn and on load, by the idle
     * scan, and by aimTurretAt.
     */
    private static final class_2940<Float> DATA_TURRET_YAW =
            class_2945.method_12791(GuardianStalker.class, class_2943.field_13320);

    /**
     * Boss bar that gains players in method_5837 and loses them in method_5742. It starts hidden,
     * and method_5958 decides its visibility each tick.
     */
    private final class_3213 bossEvent;
    public final GuardianAnimationDispatcher animationDispatcher;
    public final MoveAnalysis moveAnalysis;

    /**
     * Remaining health per leg, indexed like LEG_ANGLES_DEG and separate from the body's own
     * health. It is saved as LegHp_0 to LegHp_5, and legsInitialized lets method_5958 fill it if
     * neither construction nor loading did.
     */
    private final float[] legHealth = new float[6];
    private boolean legsInitialized;

    private boolean turretInitialized;
    /**
     * actionTicks counts the ticks spent in the current timed state, and actionDuration is that
     * state's length. actionStartTick is the world time at which it began. setGuardianState resets
     * all three.
     */
    private int actionTicks;
    private int actionDuration;
    private long actionStartTick = -1L;
    /**
     * Cooldowns counted down once per method_5958 tick. laserCooldown blocks lock building after a
     * shot. eyeStunCooldown blocks eye-shot stuns from ordinary projectiles. lockBeepCooldown
     * spaces out the lock beeps.
     */
    private int laserCooldown;
    private int eyeStunCooldown;
    private int lockBeepCooldown;
    /**
     * Grows while there is no live target and drives the idle turret sweep. It is never reset, so
     * each sweep resumes from where the last one stopped.
     */
    private int scanPhaseTicks;
    /**
     * Makes the laser fire only once per LASER_FIRE state, even though tickTimedState runs on
     * every tick of it.
     */
    private boolean firedInCurrentAction;
    /**
     * Target box centre recorded on each lock tick. firePlasmaLaser aims here when the target is
     * gone and this is still set.
     */
    @Nullable
    private class_243 lockedAimPoint;

    /**
     * Centre for the one-time clearing pass in method_5958, saved as HomeX, HomeY and HomeZ.
     */
    @Nullable
    private class_2338 homeRuin;
    /**
     * False means the clearing pass is still due. Spawn init sets it according to the spawn
     * reason, and load restores it.
     */
    private boolean clearingSanitized;

    /** Client-side smoothed turret yaw and collapse pose. */
    private float clientTurretYaw;
    /**
     * Each field ending in O holds the previous tick's value, so the getters can interpolate by
     * partialTick. The init flags make the first client tick copy the targets directly instead of
     * easing in from zero.
     */
    private float clientTurretYawO;
    private boolean clientYawInit;
    private float clientBodyDrop;
    private float clientBodyDropO;
    private float clientTiltX;
    private float clientTiltXO;
    private float clientTiltZ;
    private float clientTiltZO;
    private boolean clientCollapseInit;
    /**
     * Leg mask seen on the previous client tick. Comparing it with the current mask shows which
     * leg was just lost.
     */
    private int clientPrevLegMask = ALL_LEGS_MASK;
    /**
     * Most recently severed leg as seen by the client, or -1. It sets the lean direction when the
     * missing legs balance out.
     */
    private int clientLastSeveredLeg = -1;
    /**
     * Reused output buffer for computeTargetCollapsePose in the client tick, so no new array is
     * made each tick.
     */
    private final float[] collapseScratch = new float[5];

    /**
     * State, action sequence and moving flag for which an animation was last started.
     * updateClientAnimation starts a new animation only when one of these differs.
     */
    private int lastAnimState = -1;
    private int lastActionSeq = -1;
    private boolean lastMoving = false;

    /**
     * Takes the XP reward from config, or 120 without config. It then creates a hidden boss bar
     * and the animation and movement helpers, calls method_49477 with 2.2, and fills leg health.
     */
    public GuardianStalker(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.field_6194 = HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.guardianXpReward : 120;
        this.bossEvent = new class_3213(
                this.method_5476(),
                class_1259.class_1260.field_5788,
                class_1259.class_1261.field_5795
        );
        this.bossEvent.method_14091(false);
        this.animationDispatcher = new GuardianAnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
        this.method_49477(2.2f);
        initLegHealth();
    }

    /**
     * Sets all six legs to the configured per-leg health, or 36 without config, and marks them
     * initialized. Spawn init calls this again, so every spawned guardian starts with full legs.
     */
    private void initLegHealth() {
        float perLeg = HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.guardianLegHealth : 36f;
        for (int i = 0; i < 6; i++) {
            this.legHealth[i] = perLeg;
        }
        this.legsInitialized = true;
    }

    /**
     * Builds the attribute set from config. Without config it uses 360 health, 14 armor and 0.34
     * speed; the other four attributes are fixed.
     */
    public static class_5132.class_5133 createAttributes() {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        double maxHp = cfg != null ? cfg.guardianHealth : 360.0;
        double armor = cfg != null ? cfg.guardianArmor : 14.0;
        double speed = cfg != null ? cfg.guardianMovementSpeed : 0.34;
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, maxHp)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23718, 0.96)
                .method_26868(class_5134.field_23724, armor)
                .method_26868(class_5134.field_23725, 8.0)
                .method_26868(class_5134.field_23717, 52.0)
                .method_26868(class_5134.field_23719, speed);
    }

    /**
     * Registers the synced values with their defaults. DATA_STATE starts ACTIVE until method_5943
     * or method_5749 choose dormant or active.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_STATE, STATE_ACTIVE);
        this.field_6011.method_12784(DATA_ACTION_SEQ, 0);
        this.field_6011.method_12784(DATA_LEG_MASK, ALL_LEGS_MASK);
        this.field_6011.method_12784(DATA_TARGET_ID, -1);
        this.field_6011.method_12784(DATA_LOCK_TICKS, 0);
        this.field_6011.method_12784(DATA_TURRET_YAW, 0f);
    }

    /**
     * Both targetless goals test method_5968() for null, so neither moves the guardian while it
     * has a target. The priority-5 goal also needs canWalk, and the priority-7 goal needs ACTIVE
     * state.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new GuardianCombatGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.72) {
            @Override
            public boolean method_6264() {
                return GuardianStalker.this.canWalk()
                        && GuardianStalker.this.method_5968() == null
                        && super.method_6264();
            }

            @Override
            public boolean method_6266() {
                return GuardianStalker.this.canWalk()
                        && GuardianStalker.this.method_5968() == null
                        && super.method_6266();
            }
        });
        this.field_6201.method_6277(7, new class_1376(this) {
            @Override
            public boolean method_6264() {
                return GuardianStalker.this.getGuardianState() == STATE_ACTIVE
                        && GuardianStalker.this.method_5968() == null
                        && super.method_6264();
            }
        });

        // The priority-2 and priority-3 goals reject every candidate while the guardian is
        // dormant. Players must also pass isDetectableTarget, and other living entities must pass
        // TerrorTargeting.isWhitelistedTarget.
        this.field_6185.method_6277(1,
                new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 8, true, false,
                entity -> !this.isDormant() && isDetectableTarget(entity)));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false,
                entity -> !this.isDormant() && TerrorTargeting.isWhitelistedTarget(entity)));
    }

    /**
     * Silenced players qualify only within 10 blocks, a squared distance of 100. Every other
     * entity passes.
     */
    private boolean isDetectableTarget(class_1309 entity) {
        if (entity instanceof class_1657 player && StealthArmorItem.isSilenced(player)) {
            return this.method_5858(player) <= 100.0;
        }
        return true;
    }

    public int getGuardianState() {
        return this.field_6011.method_12789(DATA_STATE);
    }

    public boolean isDormant() {
        return getGuardianState() == STATE_DORMANT;
    }

    /**
     * Requires being alive, at least one intact leg, and ACTIVE or TARGET_LOCK state. The wander
     * goal gates itself on this.
     */
    public boolean canWalk() {
        int state = getGuardianState();
        return this.method_5805()
                && intactLegCount() > 0
                && (state == STATE_ACTIVE || state == STATE_TARGET_LOCK);
    }

    public int getLegMask() {
        return this.field_6011.method_12789(DATA_LEG_MASK);
    }

    /**
     * Indices outside 0 to 5 report false instead of testing a bit outside the mask.
     */
    public boolean isLegIntact(int legIndex) {
        if (legIndex < 0 || legIndex >= 6) {
            return false;
        }
        return (getLegMask() & (1 << legIndex)) != 0;
    }

    /**
     * Masks to the six leg bits before counting, so any higher bits never count as legs.
     */
    public int intactLegCount() {
        return Integer.bitCount(getLegMask() & ALL_LEGS_MASK);
    }

    /**
     * Has no bounds check, so indices outside 0 to 5 throw.
     */
    public static float getLegAngleDeg(int legIndex) {
        return LEG_ANGLES_DEG[legIndex];
    }

    /**
     * Shared collapse math — out: [bodyDrop, tiltX, tiltZ, downX, downZ].
     * The body leans toward the side of the missing legs, and
     * {@code mostRecentlySevered} picks the direction when the missing legs cancel out.
     */
    public void computeTargetCollapsePose(float[] out, int mostRecentlySevered) {
        // The pose only changes once three or fewer legs remain. With four or more the body stands
        // level, which matches method_18377 keeping the full hitbox down to four legs.
        int mask = getLegMask() & ALL_LEGS_MASK;
        int intact = Integer.bitCount(mask);
        if (intact >= 4) {
            out[0] = 0f;
            out[1] = 0f;
            out[2] = 0f;
            out[3] = 0f;
            out[4] = 0f;
            return;
        }

        // Adds a direction for each missing leg at its mounting angle. The sum points toward the
        // side that has lost the most legs, and losses on opposite sides shrink it.
        float mx = 0f;
        float mz = 0f;
        for (int i = 0; i < 6; i++) {
            if ((mask & (1 << i)) == 0) {
                float rad = LEG_ANGLES_DEG[i] * (float) (Math.PI / 180.0);
                mx += class_3532.method_15374(rad);
                mz += -class_3532.method_15362(rad);
            }
        }

        // A sum shorter than 0.15 counts as balanced. Legs 1, 3 and 5 sit 120 degrees apart, so
        // losing exactly those three sums to nearly nothing. The lean then follows
        // mostRecentlySevered, or the fixed fallback when that is -1 or out of range.
        float mag = class_3532.method_15355(mx * mx + mz * mz);
        boolean symmetric = mag < 0.15f;
        float dirX;
        float dirZ;
        if (!symmetric) {
            dirX = mx / mag;
            dirZ = mz / mag;
        } else if (mostRecentlySevered >= 0 && mostRecentlySevered < 6) {
            float rad = LEG_ANGLES_DEG[mostRecentlySevered] * (float) (Math.PI / 180.0);
            dirX = class_3532.method_15374(rad);
            dirZ = -class_3532.method_15362(rad);
        } else {
            dirX = 0.78f;
            dirZ = 0.62f;
        }

        // Drop in model pixels and tilt in degrees, by legs left. No legs drops furthest (-13.6)
        // but tilts least (9), and one leg tilts most (28). Balanced losses lean less: with three
        // legs left, a balanced loss gives -7.2 and 14 and a one-sided loss gives -8.5 and 20.
        float dropY;
        float tiltDeg;
        if (intact == 0) {
            dropY = -13.6f;
            tiltDeg = 9.0f;
        } else if (intact == 1) {
            dropY = -8.4f;
            tiltDeg = 28.0f;
        } else if (intact == 2) {
            dropY = -8.8f;
            tiltDeg = symmetric ? 19.0f : 25.0f;
        } else {
            dropY = symmetric ? -7.2f : -8.5f;
            tiltDeg = symmetric ? 14.0f : 20.0f;
        }

        // The X tilt follows the lean's Z part and the Z tilt follows the negated X part, so the
        // body tips toward the missing legs. out[3] and out[4] return the lean direction itself.
        float tiltRad = tiltDeg * (float) (Math.PI / 180.0);
        out[0] = dropY;
        out[1] = tiltRad * dirZ;
        out[2] = -tiltRad * dirX;
        out[3] = dirX;
        out[4] = dirZ;
    }

    /**
     * On the client, once the first smoothing tick has run, this interpolates between the previous
     * and current smoothed drop. Otherwise it computes the instant target pose in a fresh array;
     * on the server clientLastSeveredLeg stays -1.
     */
    public float getInterpolatedBodyDrop(float partialTick) {
        if (this.method_37908().field_9236 && this.clientCollapseInit) {
            return class_3532.method_16439(partialTick, this.clientBodyDropO, this.clientBodyDrop);
        }
        float[] pose = new float[5];
        computeTargetCollapsePose(pose, this.clientLastSeveredLeg);
        return pose[0];
    }

    /**
     * Follows the same pattern as getInterpolatedBodyDrop, for the X tilt.
     */
    public float getInterpolatedTiltX(float partialTick) {
        if (this.method_37908().field_9236 && this.clientCollapseInit) {
            return class_3532.method_16439(partialTick, this.clientTiltXO, this.clientTiltX);
        }
        float[] pose = new float[5];
        computeTargetCollapsePose(pose, this.clientLastSeveredLeg);
        return pose[1];
    }

    /**
     * Follows the same pattern as getInterpolatedBodyDrop, for the Z tilt.
     */
    public float getInterpolatedTiltZ(float partialTick) {
        if (this.method_37908().field_9236 && this.clientCollapseInit) {
            return class_3532.method_16439(partialTick, this.clientTiltZO, this.clientTiltZ);
        }
        float[] pose = new float[5];
        computeTargetCollapsePose(pose, this.clientLastSeveredLeg);
        return pose[2];
    }

    public int getTargetEntityId() {
        return this.field_6011.method_12789(DATA_TARGET_ID);
    }

    public int getLockTicks() {
        return this.field_6011.method_12789(DATA_LOCK_TICKS);
    }

    /**
     * Config lock time clamped to at least 10 ticks, so a config value of 5 gives 10. Without
     * config it is 22.
     */
    public int getMaxLockTicks() {
        return HyruleTerrorsMod.config != null
                ? Math.max(10, HyruleTerrorsMod.config.guardianLockOnTicks) : 22;
    }

    /**
     * Lock fraction clamped to 0..1. With 22 max ticks, 8 lock ticks give about 0.36.
     */
    public float getLockProgress() {
        return class_3532.method_15363((float) getLockTicks() / (float) getMaxLockTicks(), 0f, 1f);
    }

    public float getTurretYaw() {
        return this.field_6011.method_12789(DATA_TURRET_YAW);
    }

    /**
     * The server, and a client before its first tick, get the raw synced yaw. After that the
     * client interpolates its smoothed yaw with method_17821, the same call the client tick eases
     * it with.
     */
    public float getInterpolatedTurretYaw(float partialTick) {
        if (!this.method_37908().field_9236) {
            return getTurretYaw();
        }
        if (!this.clientYawInit) {
            return getTurretYaw();
        }
        return class_3532.method_17821(partialTick, this.clientTurretYawO, this.clientTurretYaw);
    }

    @Nullable
    public class_2338 getHomeRuin() {
        return homeRuin;
    }

    public void setHomeRuin(@Nullable class_2338 pos) {
        this.homeRuin = pos != null ? pos.method_10062() : null;
    }

    /**
     * Every state change resets the action timer, records the world time, clears the fired flag
     * and bumps DATA_ACTION_SEQ. clearLockOn is skipped only when entering TARGET_LOCK or
     * LASER_FIRE. method_18382 follows because the new state can change the size chosen by
     * method_18377.
     */
    private void setGuardianState(int newState, int durationTicks) {
        this.field_6011.method_12778(DATA_STATE, newState);
        this.field_6011.method_12778(DATA_ACTION_SEQ,
                this.field_6011.method_12789(DATA_ACTION_SEQ) + 1);
        this.actionTicks = 0;
        this.actionDuration = durationTicks;
        this.actionStartTick = this.method_37908().method_8510();
        this.firedInCurrentAction = false;
        if (newState != STATE_TARGET_LOCK && newState != STATE_LASER_FIRE) {
            clearLockOn();
        }
        this.method_18382();
    }

    private void clearLockOn() {
        this.field_6011.method_12778(DATA_LOCK_TICKS, 0);
        this.field_6011.method_12778(DATA_TARGET_ID, -1);
        this.lockedAimPoint = null;
        this.lockBeepCooldown = 0;
    }

    /**
     * Computes the eye's world position in three parts. First the interpolated body position. Then
     * a point 25 model pixels up a tilted axis based 20 pixels high and lowered by the drop,
     * turned by body yaw and scaled by MODEL_TO_WORLD. Last, 1.16 blocks along the turret yaw.
     */
    public class_243 getLaserEyePos(float partialTick) {
        double x = class_3532.method_16436(partialTick, this.field_6014, this.method_23317());
        double y = class_3532.method_16436(partialTick, this.field_6036, this.method_23318());
        double z = class_3532.method_16436(partialTick, this.field_5969, this.method_23321());

        int state = getGuardianState();
        float dropY;
        float tiltX;
        float tiltZ;
        // Dormant uses a fixed -12 pixel drop with no tilt. Other states add a per-state drop to
        // the leg collapse drop, floored at GROUND_FLOOR_DROP. For example, EYE_STUN with no legs
        // gives -6.5 + -13.6 = -20.1, which is floored to -14.2.
        if (state == STATE_DORMANT) {
            dropY = -12f;
            tiltX = 0f;
            tiltZ = 0f;
        } else {
            float animDrop = switch (state) {
                case STATE_AWAKENING -> 0f;
                case STATE_TARGET_LOCK -> -2.5f;
                case STATE_EYE_STUN -> -6.5f;
                default -> 0f;
            };
            float legDrop;
            // The client uses its smoothed pose. The server uses the instant target pose with no
            // recent-leg hint, so on the server balanced losses lean in the fallback direction.
            if (this.method_37908().field_9236 && this.clientCollapseInit) {
                legDrop = getInterpolatedBodyDrop(partialTick);
                tiltX = getInterpolatedTiltX(partialTick);
                tiltZ = getInterpolatedTiltZ(partialTick);
            } else {
                float[] pose = new float[5];
                computeTargetCollapsePose(pose, -1);
                legDrop = pose[0];
                tiltX = pose[1];
                tiltZ = pose[2];
            }
            dropY = Math.max(GROUND_FLOOR_DROP, animDrop + legDrop);
        }

        float cx = class_3532.method_15362(tiltX);
        float sx = class_3532.method_15374(tiltX);
        float cz = class_3532.method_15362(tiltZ);
        float sz = class_3532.method_15374(tiltZ);

        // With no tilt the height reduces to 20 + dropY + 25 pixels. Dormant gives 33 pixels,
        // about 3.82 blocks, and a full-legged active guardian gives 45 pixels, about 5.2 blocks.
        // Both match the heights method_18394 returns.
        double mx = -25.0 * cx * sz;
        double my = 20.0 + dropY + 25.0 * cx * cz;
        double mz = 25.0 * sx;

        float bodyYawRad = class_3532.method_17821(partialTick, this.field_6220, this.field_6283)
                * (float) (Math.PI / 180.0);
        double cb = class_3532.method_15362(bodyYawRad);
        double sb = class_3532.method_15374(bodyYawRad);
        double tiltWorldX = (-mx * cb + mz * sb) * MODEL_TO_WORLD;
        double tiltWorldZ = (-mx * sb - mz * cb) * MODEL_TO_WORLD;
        double eyeHeight = my * MODEL_TO_WORLD;

        // Uses the same direction convention as aimTurretAt, isEyeHit and firePlasmaLaser, so the
        // eye sits on the side the turret faces.
        float yawRad = getInterpolatedTurretYaw(partialTick) * (float) (Math.PI / 180.0);
        double fwdX = -class_3532.method_15374(yawRad) * 1.16;
        double fwdZ = class_3532.method_15362(yawRad) * 1.16;
        return new class_243(x + tiltWorldX + fwdX, y + eyeHeight, z + tiltWorldZ + fwdZ);
    }

    /**
     * The dormant size takes precedence over leg count. After that, zero legs and one to three
     * legs each have their own fixed size.
     */
    @Override
    public class_4048 method_18377(class_4050 pose) {
        if (isDormant()) {
            return DORMANT_DIMENSIONS;
        }
        int legs = intactLegCount();
        if (legs == 0) {
            return COLLAPSED_DIMENSIONS;
        }
        if (legs <= 3) {
            return CRIPPLED_DIMENSIONS;
        }
        return super.method_18377(pose);
    }

    /**
     * Heights paired with the sizes in method_18377. The dormant and full-legged values match the
     * untilted eye height computed in getLaserEyePos.
     */
    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        if (isDormant()) {
            return 3.82f;
        }
        int legs = intactLegCount();
        if (legs == 0) {
            return 3.6f;
        }
        if (legs <= 3) {
            return 4.25f;
        }
        return 5.2f;
    }

    /**
     * When DATA_STATE or DATA_LEG_MASK changes, this calls method_18382 so the size follows those
     * values wherever they are changed from, not only where setGuardianState or severLeg call it.
     */
    @Override
    public void method_5674(class_2940<?> key) {
        super.method_5674(key);
        if (DATA_STATE.equals(key) || DATA_LEG_MASK.equals(key)) {
            this.method_18382();
        }
    }

    /**
     * Resets the legs to full, points the turret along method_36454, applies the leg speed, and
     * then picks the starting state from the spawn reason. Dormant spawning is on when config is
     * missing.
     */
    @Override
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                   class_3730 reason, @Nullable class_1315 spawnData,
                                   @Nullable class_2487 dataTag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, dataTag);
        initLegHealth();
        this.field_6011.method_12778(DATA_LEG_MASK, ALL_LEGS_MASK);
        this.field_6011.method_12778(DATA_TURRET_YAW, this.method_36454());
        this.turretInitialized = true;
        updateSpeedForLegs();

        boolean spawnDormant = HyruleTerrorsMod.config == null
                || HyruleTerrorsMod.config.guardianSpawnsDormant;

        // For these two reasons the state follows config, method_5971 is called, home defaults to
        // the spawn block, and the clearing pass stays pending. For field_16459 with dormant
        // spawning, or any other reason, the pass is marked done and no clearing runs.
        if (reason == class_3730.field_16474 || reason == class_3730.field_16472) {
            setGuardianState(spawnDormant ? STATE_DORMANT : STATE_ACTIVE, 0);
            this.method_5971();
            if (this.homeRuin == null) {
                this.homeRuin = this.method_24515().method_10062();
            }
            this.clearingSanitized = false;
        } else if (spawnDormant && reason == class_3730.field_16459) {
            setGuardianState(STATE_DORMANT, 0);
            this.clearingSanitized = true;
        } else {
            setGuardianState(STATE_ACTIVE, 0);
            this.clearingSanitized = true;
        }
        return data;
    }

    /**
     * Adds the player to the boss bar; method_5958 still sets its visibility each tick.
     */
    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }

    /**
     * Keeps the bar title in step with name changes.
     */
    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        this.bossEvent.method_5413(this.method_5476());
    }

    /**
     * Does nothing unless the guardian is dormant and alive. Enters AWAKENING for 26 counted ticks
     * and shows the bar and title card only if config allows. The waker becomes the target unless
     * it is a player for whom method_7337 or method_7325 holds.
     */
    public void awaken(@Nullable class_1309 waker) {
        if (!isDormant() || !this.method_5805()) {
            return;
        }
        setGuardianState(STATE_AWAKENING, 26);
        boolean allowBar = HyruleTerrorsMod.config == null
                || HyruleTerrorsMod.config.guardianShowBossBar;
        bossEvent.method_14091(allowBar);
        // The title card is sent with the guardian's box grown by 48 blocks.
        if (allowBar && this.method_37908() instanceof class_3218 serverLevel) {
            KohgaHudManager.sendBossTitleCard(serverLevel,
                    this.method_5829().method_1014(48.0),
                    "title.hyrule_terrors.guardian_stalker",
                    "title.hyrule_terrors.guardian_stalker.subtitle",
                    76,
                    0x32D8FF);
        }
        if (waker != null && !(waker instanceof class_1657 p
                && (p.method_7337() || p.method_7325()))) {
            this.method_5980(waker);
        }
        method_5783(SoundRegistry.GUARDIAN_AWAKEN.get(), 1.85f, 0.95f);

        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_29644,
                    this.method_23317(), this.method_23318() + 3.2, this.method_23321(),
                    36, 1.9, 1.4, 1.9, 0.18D);
            serverLevel.method_14199(class_2398.field_17430,
                    this.method_23317(), this.method_23318() + 0.6, this.method_23321(),
                    28, 2.2, 0.5, 2.2, 0.05D);
        }
    }

    /**
     * Routes damage in order: ignored or dead, own laser, reflected laser, ancient arrow, eye shot
     * from any other projectile, then hits that also wear a leg. Each branch passes its own amount
     * to super.method_5643 and reacts only if that returns true.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source) || !this.method_5805()) {
            return false;
        }
        // The guardian's own laser cannot hurt it until that laser has been reflected.
        if (source.method_5526() instanceof GuardianLaserEntity laser) {
            if (!laser.isReflected() && laser.method_24921() == this) {
                return false;
            }
        }

        class_1309 attacker = source.method_5529() instanceof class_1309 living ? living : null;
        // Any hit on a dormant guardian wakes it first. The state read below is then AWAKENING, so
        // that same hit cannot count as an eye shot.
        if (isDormant()) {
            awaken(attacker);
        }

        int state = getGuardianState();
        // A reflected laser deals at least a third of method_6063() plus 2, which is 122 when that
        // returns 360 and the raw amount is lower. If the hit lands it also grants the parry
        // advancement and a 36-tick stun, ignoring eyeStunCooldown.
        if (source.method_5526() instanceof GuardianLaserEntity laser && laser.isReflected()) {
            float parryDamage = Math.max(amount, this.method_6063() / 3f + 2f);
            boolean hurtOk = super.method_5643(source, parryDamage);
            if (hurtOk) {
                if (this.method_37908() instanceof class_3218 serverLevel) {
                    class_243 eye = getLaserEyePos(1f);
                    serverLevel.method_14199(class_2398.field_11236,
                            eye.field_1352, eye.field_1351, eye.field_1350,
                            2, 0.3, 0.3, 0.3, 0D);
                    serverLevel.method_14199(class_2398.field_29644,
                            eye.field_1352, eye.field_1351, eye.field_1350,
                            32, 0.6, 0.5, 0.6, 0.25D);
                }
                if (attacker instanceof class_3222 sp) {
                    grantAdvancement(sp, PERFECT_PARRY_ADV);
                }
                if (this.method_5805()) {
                    triggerEyeStun(attacker, 36);
                }
            }
            return hurtOk;
        }

        // An ancient arrow in the eye deals at least 9999, or ten times method_6063(). Any other
        // ancient arrow deals triple damage or a third of method_6063(), whichever is larger. Any
        // landed arrow stuns for 34 ticks, regardless of eyeStunCooldown.
        if (source.method_5526() instanceof AncientArrowEntity ancientArrow) {
            boolean eyeShot = isEyeHit(ancientArrow);
            float ancientDamage = eyeShot
                    ? Math.max(9999f, this.method_6063() * 10.0f)
                    : Math.max(amount * 3.0f, this.method_6063() / 3.0f);
            boolean hurtOk = super.method_5643(source, ancientDamage);
            if (hurtOk && this.method_37908() instanceof class_3218 serverLevel) {
                class_243 hitPos = eyeShot
                        ? getLaserEyePos(1f)
                        : this.method_19538().method_1031(0.0, 3.2, 0.0);
                serverLevel.method_14199(class_2398.field_22246,
                        hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                        36, 0.7, 0.7, 0.7, 0.16D);
                serverLevel.method_14199(class_2398.field_11207,
                        hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                        24, 0.6, 0.6, 0.6, 0.14D);
                serverLevel.method_43128(null,
                        hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                        SoundRegistry.ANCIENT_ARROW_HIT.get(),
                        class_3419.field_15248,
                        1.4f,
                        eyeShot ? 1.15f : 0.95f);
                if (eyeShot && attacker instanceof class_1657 player) {
                    player.method_7353(
                            class_2561.method_43471("message.hyrule_terrors.guardian_eye_vaporized")
                                    .method_27695(class_124.field_1075, class_124.field_1067),
                            true);
                }
            }
            if (hurtOk && this.method_5805()) {
                triggerEyeStun(attacker, 34);
            }
            return hurtOk;
        }

        // Other projectiles count as eye shots only while the guardian is fighting and the 60-tick
        // eyeStunCooldown has run out. An eye shot then deals double damage and stuns for 34
        // ticks.
        if (state != STATE_DORMANT
                && state != STATE_AWAKENING
                && state != STATE_EYE_STUN
                && state != STATE_DEAD
                && eyeStunCooldown <= 0) {
            if (source.method_5526() instanceof class_1676 proj && isEyeHit(proj)) {
                amount *= 2.0f;
                boolean hurtOk = super.method_5643(source, amount);
                if (hurtOk && this.method_5805()) {
                    triggerEyeStun(attacker, 34);
                }
                return hurtOk;
            }
        }

        // Leg damage needs a living attacker and a hit that is not a projectile, so projectiles
        // that miss the eye only hurt the body. A MasterSword in hand multiplies leg damage by
        // 1.65. With 36 leg health, 10-damage sword hits leave 19.5, then 3, and the third hit
        // severs the leg.
        int severedLegIdx = -1;
        if (attacker != null
                && !(source.method_5526() instanceof class_1676)
                && intactLegCount() > 0
                && state != STATE_DEAD) {
            int nearestLeg = findClosestIntactLeg(attacker);
            if (nearestLeg >= 0) {
                float legDmg = amount;
                class_1799 weapon = attacker.method_6047();
                if (weapon.method_7909() instanceof MasterSword) {
                    legDmg *= 1.65f;
                }
                this.legHealth[nearestLeg] -= legDmg;
                if (this.legHealth[nearestLeg] <= 0f) {
                    severedLegIdx = nearestLeg;
                }
            }
        }

        // The body takes the unscaled amount. The leg is severed only if that hit lands and the
        // guardian survives it.
        boolean hurtOk = super.method_5643(source, amount);
        if (hurtOk && severedLegIdx >= 0 && this.method_5805()) {
            severLeg(severedLegIdx, attacker);
        }
        return hurtOk;
    }

    /**
     * An eye hit needs the projectile no lower than 1.15 blocks below the eye. Horizontally it
     * must be on the turret's facing side, with a dot product above 0.2. A projectile directly
     * above the centre always counts.
     */
    private boolean isEyeHit(class_1676 proj) {
        class_243 eyePos = getLaserEyePos(1f);
        if (proj.method_23318() < eyePos.field_1351 - 1.15) {
            return false;
        }
        float yawRad = getTurretYaw() * (float) (Math.PI / 180.0);
        class_243 turretDir = new class_243(-class_3532.method_15374(yawRad), 0,
                class_3532.method_15362(yawRad));
        class_243 toProj = new class_243(proj.method_23317() - this.method_23317(), 0,
                proj.method_23321() - this.method_23321());
        if (toProj.method_1027() < 1.0E-4) {
            return true;
        }
        return turretDir.method_1026(toProj.method_1029()) > 0.2;
    }

    /**
     * Measures the attacker's direction relative to body yaw and picks the intact leg whose
     * wrapped angle differs least. Ties go to the lower index: an attacker at 60 degrees is 30
     * from both legs 0 and 1, so leg 0 is chosen. Returns -1 when no leg is intact.
     */
    private int findClosestIntactLeg(class_1309 attacker) {
        int mask = getLegMask();
        if ((mask & ALL_LEGS_MASK) == 0) {
            return -1;
        }
        double dx = attacker.method_23317() - this.method_23317();
        double dz = attacker.method_23321() - this.method_23321();
        float worldAngleToAttacker = (float) (class_3532.method_15349(-dx, dz) * 57.2957763671875);
        float relAngle = class_3532.method_15393(worldAngleToAttacker - this.field_6283);
        int bestIdx = -1;
        float bestDiff = Float.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            if ((mask & (1 << i)) == 0) {
                continue;
            }
            float diff = Math.abs(class_3532.method_15393(relAngle - LEG_ANGLES_DEG[i]));
            if (diff < bestDiff) {
                bestDiff = diff;
                bestIdx = i;
            }
        }
        return bestIdx;
    }

    /**
     * Clears the leg's bit, zeroes its health, and updates speed and size. On the server it then
     * plays break effects at the stump and drops parts. Unless already stunned or dead it enters a
     * 22-tick stun, and a player attacker is told how many legs are left.
     */
    private void severLeg(int legIndex, @Nullable class_1309 attacker) {
        int mask = getLegMask() & ~(1 << legIndex);
        this.field_6011.method_12778(DATA_LEG_MASK, mask);
        this.legHealth[legIndex] = 0f;
        updateSpeedForLegs();
        this.method_18382();

        // Read after the mask update, so the count already excludes this leg.
        int left = intactLegCount();
        float[] targetPose = new float[5];
        computeTargetCollapsePose(targetPose, legIndex);
        // The stump height uses the new collapse drop, floored at 0.45 blocks above the feet. With
        // three one-sided legs left the drop is -8.5 pixels, about -0.98 blocks, which puts the
        // stump about 1.07 blocks above the feet.
        double dropWorld = targetPose[0] * MODEL_TO_WORLD;
        float worldYawRad = (this.field_6283 + LEG_ANGLES_DEG[legIndex])
                * (float) (Math.PI / 180.0);
        double sx = this.method_23317() - class_3532.method_15374(worldYawRad) * 1.9;
        double sy = Math.max(this.method_23318() + 0.45, this.method_23318() + 2.05 + dropWorld);
        double sz = this.method_23321() + class_3532.method_15362(worldYawRad) * 1.9;

        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_43128(null, sx, sy, sz,
                    SoundRegistry.GUARDIAN_LEG_BREAK.get(),
                    class_3419.field_15251,
                    1.45f,
                    0.92f + this.field_5974.method_43057() * 0.16f);
            serverLevel.method_14199(class_2398.field_11236,
                    sx, sy, sz, 1, 0.15, 0.15, 0.15, 0D);
            serverLevel.method_14199(class_2398.field_29644,
                    sx, sy, sz, 24, 0.45, 0.35, 0.45, 0.22D);
            serverLevel.method_14199(class_2398.field_11237,
                    sx, sy, sz, 10, 0.35, 0.25, 0.35, 0.05D);
            // Three and zero legs are the counts where method_18377 switches to the crippled and
            // collapsed sizes, so the collapse dust and thud play only then. A ground state for
            // which method_26215 holds is replaced by class_2246.field_10566 for the dust.
            if (left == 0 || left == 3) {
                class_2680 ground = this.method_37908()
                        .method_8320(this.method_24515().method_10074());
                if (ground.method_26215()) {
                    ground = class_2246.field_10566.method_9564();
                }
                // Body collapse at 3 or 0 legs: ground dust and impact sounds.
                class_2388 dust =
                        new class_2388(class_2398.field_11217, ground);
                int count = left == 0 ? 44 : 20;
                double spread = left == 0 ? 2.4 : 1.5;
                serverLevel.method_14199(dust,
                        this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                        count, spread, 0.25, spread, 0.18D);
                serverLevel.method_14199(class_2398.field_17430,
                        this.method_23317(), this.method_23318() + 0.25, this.method_23321(),
                        left == 0 ? 22 : 10, spread * 0.85, 0.2, spread * 0.85, 0.04D);
                if (left == 0) {
                    serverLevel.method_43128(null, this.method_23317(), this.method_23318(),
                            this.method_23321(),
                            class_3417.field_15055,
                            class_3419.field_15251, 1.45f, 0.62f);
                    serverLevel.method_43128(null, this.method_23317(), this.method_23318(),
                            this.method_23321(),
                            class_3417.field_15152,
                            class_3419.field_15251, 0.7f, 0.55f);
                } else {
                    serverLevel.method_43128(null, this.method_23317(), this.method_23318(),
                            this.method_23321(),
                            class_3417.field_14959,
                            class_3419.field_15251, 1.35f, 0.55f);
                }
            }
            // Drops one part, plus a second with 45% chance. Each part is a screw with 62% chance,
            // otherwise a spring, tossed upward with a small random sideways push.
            int drops = 1 + (this.field_5974.method_43057() < 0.45f ? 1 : 0);
            for (int d = 0; d < drops; d++) {
                class_1799 part = new class_1799(
                        this.field_5974.method_43057() < 0.62f
                                ? ItemRegistry.ANCIENT_SCREW.get()
                                : ItemRegistry.ANCIENT_SPRING.get());
                class_1542 itemEntity = new class_1542(serverLevel,
                        sx, sy, sz, part);
                itemEntity.method_18800((this.field_5974.method_43058() - 0.5) * 0.3,
                        0.26, (this.field_5974.method_43058() - 0.5) * 0.3);
                serverLevel.method_8649(itemEntity);
            }
        }

        if (getGuardianState() != STATE_EYE_STUN && getGuardianState() != STATE_DEAD) {
            clearLockOn();
            setGuardianState(STATE_EYE_STUN, 22);
        }

        if (attacker instanceof class_1657 player) {
            player.method_7353(
                    left > 0
                            ? class_2561.method_43469(
                                    "message.hyrule_terrors.guardian_leg_severed", left)
                                    .method_27692(class_124.field_1065)
                            : class_2561.method_43471("message.hyrule_terrors.guardian_immobilized")
                                    .method_27695(class_124.field_1075, class_124.field_1067),
                    true);
        }
    }

    /**
     * Multiplies the configured base speed by a factor for the leg count and sets the result as
     * the base value. Three legs with base 0.34 give 0.1904; zero legs give 0.
     */
    private void updateSpeedForLegs() {
        class_1324 speedAttr = this.method_5996(class_5134.field_23719);
        if (speedAttr == null) {
            return;
        }
        double base = HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.guardianMovementSpeed : 0.34;
        int legs = intactLegCount();
        double mult = switch (legs) {
            case 6 -> 1.0;
            case 5 -> 0.86;
            case 4 -> 0.72;
            case 3 -> 0.56;
            case 2 -> 0.38;
            case 1 -> 0.2;
            default -> 0.0;
        };
        speedAttr.method_6192(base * mult);
    }

    /**
     * Stops navigation, drops any lock and enters EYE_STUN for durationTicks; a new stun during a
     * stun restarts the timer. eyeStunCooldown is set to 60, blocking ordinary eye-shot stuns for
     * 60 ticks. The attacker is targeted, with the same player exclusion as awaken.
     */
    public void triggerEyeStun(@Nullable class_1309 attacker, int durationTicks) {
        this.method_5942().method_6340();
        clearLockOn();
        setGuardianState(STATE_EYE_STUN, durationTicks);
        this.eyeStunCooldown = 60;
        if (attacker != null && !(attacker instanceof class_1657 p
                && (p.method_7337() || p.method_7325()))) {
            this.method_5980(attacker);
        }
        if (this.method_37908() instanceof class_3218 serverLevel) {
            class_243 eyePos = getLaserEyePos(1f);
            serverLevel.method_14199(class_2398.field_11205,
                    eyePos.field_1352, eyePos.field_1351, eyePos.field_1350,
                    22, 0.45, 0.4, 0.45, 0.22D);
            serverLevel.method_14199(class_2398.field_29644,
                    eyePos.field_1352, eyePos.field_1351, eyePos.field_1350,
                    18, 0.5, 0.4, 0.5, 0.18D);
            serverLevel.method_43128(null, eyePos.field_1352, eyePos.field_1351, eyePos.field_1350,
                    SoundRegistry.HINOX_EYE_CRIT.get(),
                    class_3419.field_15248,
                    1.2f,
                    1.18f);
        }
    }

    /**
     * Awards every criterion name the player's progress lists for the advancement. Does nothing if
     * method_5682 is null or the id is not found.
     */
    private static void grantAdvancement(class_3222 player, class_2960 advId) {
        if (player.method_5682() == null) {
            return;
        }
        class_161 adv = player.method_5682().method_3851().method_12896(advId);
        if (adv != null) {
            for (String criterion : player.method_14236().method_12882(adv).method_731()) {
                player.method_14236().method_12878(adv, criterion);
            }
        }
    }

    /**
     * After the base tick and MoveAnalysis, the client branch eases the turret yaw 45% of the way
     * to the synced yaw each tick and detects any newly lost leg. It then eases the body pose 28%
     * toward the collapse target, keeping the previous values for interpolation.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        moveAnalysis.update();
        if (this.method_37908().field_9236) {
            if (!this.clientYawInit) {
                this.clientTurretYaw = getTurretYaw();
                this.clientTurretYawO = this.clientTurretYaw;
                this.clientYawInit = true;
            } else {
                this.clientTurretYawO = this.clientTurretYaw;
                this.clientTurretYaw = class_3532.method_17821(
                        0.45f, this.clientTurretYaw, getTurretYaw());
            }

            int curMask = getLegMask() & ALL_LEGS_MASK;
            // Bits set last tick and clear now are the legs lost since then. If several vanish at
            // once the lowest index wins: going from 0b111111 to 0b111011 gives leg 2.
            int newlySevered = this.clientPrevLegMask & ~curMask;
            if (newlySevered != 0) {
                this.clientLastSeveredLeg = Integer.numberOfTrailingZeros(newlySevered);
            }
            this.clientPrevLegMask = curMask;

            computeTargetCollapsePose(this.collapseScratch, this.clientLastSeveredLeg);
            // The first client tick copies the target pose outright, so a guardian first seen
            // mid-collapse does not visibly sink down from standing.
            if (!this.clientCollapseInit) {
                this.clientBodyDrop = this.collapseScratch[0];
                this.clientBodyDropO = this.clientBodyDrop;
                this.clientTiltX = this.collapseScratch[1];
                this.clientTiltXO = this.clientTiltX;
                this.clientTiltZ = this.collapseScratch[2];
                this.clientTiltZO = this.clientTiltZ;
                this.clientCollapseInit = true;
            } else {
                this.clientBodyDropO = this.clientBodyDrop;
                this.clientTiltXO = this.clientTiltX;
                this.clientTiltZO = this.clientTiltZ;
                this.clientBodyDrop = class_3532.method_16439(
                        0.28f, this.clientBodyDrop, this.collapseScratch[0]);
                this.clientTiltX = class_3532.method_16439(
                        0.28f, this.clientTiltX, this.collapseScratch[1]);
                this.clientTiltZ = class_3532.method_16439(
                        0.28f, this.clientTiltZ, this.collapseScratch[2]);
            }
            updateClientAnimation();
            spawnClientAmbientParticles();
        }
    }

    /**
     * Below 72% lock the base animations (walk, target lock, idle) restart only when the state,
     * sequence or moving flag changes. 0.72 is also the point at which the combat goal stops
     * moving.
     */
    private void updateClientAnimation() {
        int state = getGuardianState();
        int seq = this.field_6011.method_12789(DATA_ACTION_SEQ);
        boolean baseEligible = state == STATE_ACTIVE
                || (state == STATE_TARGET_LOCK && getLockProgress() < 0.72f);
        if (baseEligible) {
            boolean moving = moveAnalysis.isMovingHorizontally()
                    && this.method_24828()
                    && intactLegCount() > 0;
            if (state != lastAnimState
                    || seq != lastActionSeq
                    || moving != lastMoving) {
                if (moving) {
                    animationDispatcher.walk();
                } else if (state == STATE_TARGET_LOCK) {
                    animationDispatcher.targetLock();
                } else {
                    animationDispatcher.idle();
                }
                lastAnimState = state;
                lastActionSeq = seq;
                lastMoving = moving;
            }
            return;
        }
        // Other states pick their animation when the state or sequence changes. The lastMoving
        // test covers a lock that crosses 72% while walking. In that case neither the state nor
        // the sequence changes, so the walk would otherwise keep playing instead of the lock
        // animation.
        if (state != lastAnimState || seq != lastActionSeq || (state == STATE_TARGET_LOCK && lastMoving)) {
            switch (state) {
                case STATE_DORMANT -> animationDispatcher.dormant();
                case STATE_AWAKENING -> animationDispatcher.awaken();
                case STATE_TARGET_LOCK -> animationDispatcher.targetLock();
                case STATE_LASER_FIRE -> animationDispatcher.laserFire();
                case STATE_EYE_STUN -> animationDispatcher.eyeStun();
                case STATE_DEAD -> animationDispatcher.death();
                default -> animationDispatcher.idle();
            }
            lastAnimState = state;
            lastActionSeq = seq;
            lastMoving = false;
        }
    }

    /**
     * Every sixth tick, each missing leg has a 45% chance of smoke at its stump 1.8 blocks out,
     * using the smoothed drop, plus a 35% chance of a second particle. Once lock progress passes
     * 35%, every other tick adds a particle near the eye, switching particle type above 78%.
     */
    private void spawnClientAmbientParticles() {
        int missing = (~getLegMask()) & ALL_LEGS_MASK;
        if (missing != 0 && (this.field_6012 % 6 == 0)) {
            for (int i = 0; i < 6; i++) {
                if ((missing & (1 << i)) == 0) {
                    continue;
                }
                if (this.field_5974.method_43057() >= 0.45f) {
                    continue;
                }
                float yawRad = (this.field_6283 + LEG_ANGLES_DEG[i])
                        * (float) (Math.PI / 180.0);
                double sx = this.method_23317() - class_3532.method_15374(yawRad) * 1.8;
                double sy = Math.max(this.method_23318() + 0.35,
                        this.method_23318() + 2.05 + this.clientBodyDrop * MODEL_TO_WORLD);
                double sz = this.method_23321() + class_3532.method_15362(yawRad) * 1.8;
                this.method_37908().method_8406(class_2398.field_11251,
                        sx, sy, sz, 0.0, 0.04, 0.0);
                if (this.field_5974.method_43057() < 0.35f) {
                    this.method_37908().method_8406(class_2398.field_29644,
                            sx, sy, sz, 0.0, 0.08, 0.0);
                }
            }
        }
        if (getGuardianState() == STATE_TARGET_LOCK
                && getLockProgress() > 0.35f
                && this.field_6012 % 2 == 0) {
            class_243 eye = getLaserEyePos(1f);
            this.method_37908().method_8406(
                    getLockProgress() > 0.78f ? class_2398.field_22246 : class_2398.field_29644,
                    eye.field_1352 + (this.field_5974.method_43058() - 0.5) * 0.8,
                    eye.field_1351 + (this.field_5974.method_43058() - 0.5) * 0.8,
                    eye.field_1350 + (this.field_5974.method_43058() - 0.5) * 0.8,
                    0.0, 0.02, 0.0);
        }
    }

    /**
     * Fills leg health and turret yaw if they were never set, runs the one-time clearing pass,
     * updates the bar and counts down cooldowns. It then dispatches by state. ACTIVE and
     * TARGET_LOCK with a live target are left to GuardianCombatGoal.
     */
    @Override
    protected void method_5958() {
        super.method_5958();

        if (!this.legsInitialized) {
            initLegHealth();
        }
        if (!this.turretInitialized) {
            this.field_6011.method_12778(DATA_TURRET_YAW, this.field_6283);
            this.turretInitialized = true;
        }

        // The flag is set before sanitizing, so the pass runs at most once. It clears around
        // homeRuin, or the current block if none is set, and only while dormant or while
        // method_19771 reports the guardian within 5.0 of that centre.
        if (!this.clearingSanitized && this.method_5947() && this.method_37908() instanceof class_3218 serverLevel) {
            this.clearingSanitized = true;
            class_2338 center = homeRuin != null ? homeRuin : this.method_24515();
            if (isDormant() || this.method_24515().method_19771(center, 5.0)) {
                BossClearingSanitizer.sanitize(serverLevel, center, 9, 11, 16, false);
            }
        }

        boolean allowBar = HyruleTerrorsMod.config == null
                || HyruleTerrorsMod.config.guardianShowBossBar;
        // Progress is method_6032() over method_6063(), clamped to 0..1.
        boolean showBar = allowBar && this.method_5805() && !this.isDormant();
        this.bossEvent.method_14091(showBar);
        this.bossEvent.method_5408(
                class_3532.method_15363(this.method_6032() / this.method_6063(), 0f, 1f));

        if (laserCooldown > 0) {
            laserCooldown--;
        }
        if (eyeStunCooldown > 0) {
            eyeStunCooldown--;
        }
        if (lockBeepCooldown > 0) {
            lockBeepCooldown--;
        }

        int state = getGuardianState();
        // Once DEAD or no longer alive, all state logic stops here, and method_6108 handles the
        // death sequence.
        if (state == STATE_DEAD || !this.method_5805()) {
            return;
        }
        if (state == STATE_DORMANT) {
            tickDormant();
            return;
        }
        if (state == STATE_AWAKENING
                || state == STATE_LASER_FIRE
                || state == STATE_EYE_STUN) {
            tickTimedState(state);
            return;
        }

        // Without a live target the lock is dropped and the turret sweeps up to 42 degrees either
        // side of body yaw. setTurretYawSmooth limits the sweep to 5 degrees per tick.
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) {
            clearLockOn();
            if (state == STATE_TARGET_LOCK) {
                setGuardianState(STATE_ACTIVE, 0);
            }
            scanPhaseTicks++;
            float desiredYaw = this.field_6283
                    + class_3532.method_15374(scanPhaseTicks * 0.04f) * 42f;
            setTurretYawSmooth(desiredYaw, 5f);
        }
    }

    /**
     * Holds still by stopping navigation and horizontal motion. Every sixth tick it checks players
     * within 16 blocks of its box for which method_5805 holds and method_7337 and method_7325 do
     * not. Range is 5.5 blocks when silenced, 10.5 when method_18276 holds, else 15.5; the first
     * in range with a clear line wakes it.
     */
    private void tickDormant() {
        this.method_5942().method_6340();
        this.method_18800(0.0, this.method_18798().field_1351, 0.0);
        if (this.field_6012 % 6 != 0) {
            return;
        }
        List<class_1657> players = this.method_37908().method_8390(class_1657.class,
                this.method_5829().method_1014(16.0),
                p -> p.method_5805() && !p.method_7337() && !p.method_7325());
        for (class_1657 player : players) {
            double distSq = this.method_5858(player);
            boolean silenced = StealthArmorItem.isSilenced(player);
            double triggerRange = silenced ? 5.5 : (player.method_18276() ? 10.5 : 15.5);
            if (distSq <= triggerRange * triggerRange && hasClearLaserLine(player)) {
                awaken(player);
                return;
            }
        }
    }

    /**
     * Counts ticks only once world time has passed actionStartTick, so the tick a state began in
     * never counts. LASER_FIRE fires on its first counted tick, and AWAKENING turns the turret up
     * to 12 degrees per tick. Each state returns to ACTIVE when actionTicks reaches
     * actionDuration, for example 12 counted ticks for LASER_FIRE.
     */
    private void tickTimedState(int state) {
        this.method_5942().method_6340();
        if (this.method_37908().method_8510() <= actionStartTick) {
            return;
        }
        actionTicks++;

        switch (state) {
            case STATE_AWAKENING -> {
                class_1309 target = this.method_5968();
                if (target != null && target.method_5805()) {
                    aimTurretAt(target, 12f);
                }
            }
            case STATE_LASER_FIRE -> {
                if (!firedInCurrentAction && actionTicks >= 1) {
                    firedInCurrentAction = true;
                    firePlasmaLaser();
                }
            }
            case STATE_EYE_STUN -> {
                if (actionTicks % 8 == 0 && this.method_37908() instanceof class_3218 serverLevel) {
                    class_243 eye = getLaserEyePos(1f);
                    serverLevel.method_14199(class_2398.field_29644,
                            eye.field_1352, eye.field_1351, eye.field_1350,
                            6, 0.35, 0.3, 0.35, 0.12D);
                }
            }
            default -> {
            }
        }

        if (actionTicks >= actionDuration) {
            setGuardianState(STATE_ACTIVE, 0);
        }
    }

    /**
     * Moves the synced turret yaw toward desiredYaw through method_15388 with maxStepDeg as the
     * step, then copies the result to field_6241.
     */
    private void setTurretYawSmooth(float desiredYaw, float maxStepDeg) {
        float current = getTurretYaw();
        float next = class_3532.method_15388(current, desiredYaw, maxStepDeg);
        this.field_6011.method_12778(DATA_TURRET_YAW, next);
        this.field_6241 = next;
    }

    /**
     * Skips a target within 0.0001 squared blocks horizontally, where no direction can be found.
     * Otherwise it turns toward the target by at most maxStepDeg.
     */
    private void aimTurretAt(class_1309 target, float maxStepDeg) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        if (dx * dx + dz * dz > 1.0E-4) {
            float desiredYaw = (float) (class_3532.method_15349(-dx, dz) * 57.2957763671875);
            setTurretYawSmooth(desiredYaw, maxStepDeg);
        }
    }

    /**
     * Traces from the eye to the target's box centre. The line counts as clear only when the
     * result type is class_240.field_1333.
     */
    public boolean hasClearLaserLine(class_1309 target) {
        class_243 from = getLaserEyePos(1f);
        class_243 to = target.method_5829().method_1005();
        class_239 hit = this.method_37908().method_17742(new class_3959(
                from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Aims at a live target's box centre, else at lockedAimPoint, else 16 blocks ahead along the
     * turret yaw and 0.3 lower. A near-zero direction falls back to method_5720. The laser leaves
     * the eye with no spread; the lock is then cleared and laserCooldown starts, 22 ticks without
     * config.
     */
    private void firePlasmaLaser() {
        class_1309 target = this.method_5968();
        class_243 eye = getLaserEyePos(1f);
        class_243 aimPoint;
        if (target != null && target.method_5805()) {
            aimPoint = target.method_5829().method_1005();
        } else if (this.lockedAimPoint != null) {
            aimPoint = this.lockedAimPoint;
        } else {
            float yawRad = getTurretYaw() * (float) (Math.PI / 180.0);
            aimPoint = eye.method_1031(-class_3532.method_15374(yawRad) * 16.0, -0.3,
                    class_3532.method_15362(yawRad) * 16.0);
        }
        class_243 dir = aimPoint.method_1020(eye);
        if (dir.method_1027() < 1.0E-4) {
            dir = this.method_5720();
        }
        dir = dir.method_1029();

        GuardianLaserEntity laser = new GuardianLaserEntity(this.method_37908(), this, eye);
        float speed = HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.guardianLaserSpeed : 2.7f;
        laser.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, speed, 0f);
        this.method_37908().method_8649(laser);

        method_5783(SoundRegistry.GUARDIAN_LASER.get(), 2.2f, 0.94f + this.field_5974.method_43057() * 0.08f);
        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_22246,
                    eye.field_1352, eye.field_1351, eye.field_1350,
                    28, 0.45, 0.45, 0.45, 0.16D);
            serverLevel.method_14199(class_2398.field_17909,
                    eye.field_1352, eye.field_1351, eye.field_1350, 1, 0D, 0D, 0D, 0D);
        }
        clearLockOn();
        laserCooldown = HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.guardianLaserCooldownTicks : 22;
    }

    /**
     * Enters DEAD with 28 ticks before calling super, so method_5958 stops all state logic, and
     * hides the bar.
     */
    @Override
    public void method_6078(class_1282 cause) {
        clearLockOn();
        setGuardianState(STATE_DEAD, 28);
        this.bossEvent.method_14091(false);
        this.method_5783(SoundRegistry.GUARDIAN_LEG_BREAK.get(), 1.8f, 0.72f);
        super.method_6078(cause);
    }

    /**
     * Counts death ticks in field_6213 and spawns effects every fourth tick through tick 24. From
     * tick 28, if the server side is not already removed, it plays a final burst, sends event byte
     * 60 and removes the guardian through method_5650.
     */
    @Override
    protected void method_6108() {
        this.field_6213++;
        if (this.method_37908() instanceof class_3218 serverLevel) {
            if (this.field_6213 <= 24 && this.field_6213 % 4 == 0) {
                serverLevel.method_14199(class_2398.field_29644,
                        this.method_23317(), this.method_23318() + 3.2, this.method_23321(),
                        16, 1.6, 1.4, 1.6, 0.24D);
                serverLevel.method_14199(class_2398.field_11237,
                        this.method_23317(), this.method_23318() + 2.7, this.method_23321(),
                        10, 1.5, 1.1, 1.5, 0.06D);
            }
        }
        if (this.field_6213 >= 28 && !this.method_37908().method_8608() && !this.method_31481()) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_11221,
                        this.method_23317(), this.method_23318() + 2.7, this.method_23321(),
                        1, 0D, 0D, 0D, 0D);
                serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15152,
                        class_3419.field_15251, 1.6f, 0.85f);
            }
            this.method_37908().method_8421(this, (byte) 60);
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /**
     * Saves the state, leg mask, turret yaw and clearing flag, each leg's health, and the home
     * position if one is set.
     */
    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("GuardianState", getGuardianState());
        tag.method_10569("LegMask", getLegMask());
        tag.method_10548("TurretYaw", getTurretYaw());
        tag.method_10556("ClearingSanitized", this.clearingSanitized);
        for (int i = 0; i < 6; i++) {
            tag.method_10548("LegHp_" + i, this.legHealth[i]);
        }
        if (this.homeRuin != null) {
            tag.method_10569("HomeX", this.homeRuin.method_10263());
            tag.method_10569("HomeY", this.homeRuin.method_10264());
            tag.method_10569("HomeZ", this.homeRuin.method_10260());
        }
    }

    /**
     * Restores leg data and marks the legs initialized so method_5958 does not refill them, then
     * recomputes speed. Any saved state other than DORMANT loads as ACTIVE, because timed-state
     * counters are not saved. A missing home is taken from the current block when method_5947()
     * holds.
     */
    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Masked to the six leg bits.
        if (tag.method_10545("LegMask")) {
            this.field_6011.method_12778(DATA_LEG_MASK,
                    tag.method_10550("LegMask") & ALL_LEGS_MASK);
        }
        if (tag.method_10545("TurretYaw")) {
            this.field_6011.method_12778(DATA_TURRET_YAW, tag.method_10583("TurretYaw"));
            this.turretInitialized = true;
        }
        for (int i = 0; i < 6; i++) {
            if (tag.method_10545("LegHp_" + i)) {
                this.legHealth[i] = tag.method_10583("LegHp_" + i);
            }
        }
        this.legsInitialized = true;
        updateSpeedForLegs();

        if (tag.method_10545("GuardianState")) {
            int saved = tag.method_10550("GuardianState");
            this.field_6011.method_12778(DATA_STATE,
                    saved == STATE_DORMANT ? STATE_DORMANT : STATE_ACTIVE);
        }
        this.clearingSanitized = tag.method_10577("ClearingSanitized");
        if (tag.method_10545("HomeX")) {
            this.homeRuin = new class_2338(tag.method_10550("HomeX"),
                    tag.method_10550("HomeY"), tag.method_10550("HomeZ"));
        } else if (this.method_5947() && this.homeRuin == null) {
            this.homeRuin = this.method_24515().method_10062();
        }

        // Refreshes the bar title when method_16914() holds.
        if (this.method_16914()) {
            this.bossEvent.method_5413(this.method_5476());
        }
    }

    /**
     * Returns false for every distance.
     */
    @Override
    public boolean method_5974(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14959;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15055;
    }

    /**
     * Step sounds play only while at least one leg remains.
     */
    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        if (intactLegCount() > 0) {
            method_5783(class_3417.field_15233,
                    0.75f, 1.15f + this.field_5974.method_43057() * 0.12f);
        }
    }

    /**
     * Drives movement, turret and lock while the guardian is ACTIVE or TARGET_LOCK with a live
     * target, declaring two control flags through method_6265. repathTicks paces navigation
     * changes, and strafeDir picks which side a retreat veers toward.
     */
    private static final class GuardianCombatGoal extends class_1352 {
        private final GuardianStalker guardian;
        private int repathTicks;
        private int strafeDir = 1;

        GuardianCombatGoal(GuardianStalker guardian) {
            this.guardian = guardian;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405,
                    class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            int state = guardian.getGuardianState();
            if (state != STATE_ACTIVE && state != STATE_TARGET_LOCK) {
                return false;
            }
            class_1309 target = guardian.method_5968();
            return target != null && target.method_5805();
        }

        @Override
        public boolean method_6266() {
            return method_6264();
        }

        // Ticked every game tick, so the lock builds and drains in the ticks it counts.
        @Override
        public boolean method_38846() {
            return true;
        }

        /**
         * When the goal ends it stops navigation and drops any lock. Only TARGET_LOCK is reset to
         * ACTIVE; other states are left as they are.
         */
        @Override
        public void method_6270() {
            guardian.method_5942().method_6340();
            guardian.clearLockOn();
            if (guardian.getGuardianState() == STATE_TARGET_LOCK) {
                guardian.setGuardianState(STATE_ACTIVE, 0);
            }
        }

        @Override
        public void method_6268() {
            class_1309 target = guardian.method_5968();
            if (target == null || !target.method_5805()) {
                return;
            }
            // hasLos needs both a clear line from the eye and a distance of at most 44 blocks.
            double dist = guardian.method_5739(target);
            boolean hasLos = guardian.hasClearLaserLine(target) && dist <= 44.0;

            guardian.aimTurretAt(target, 20f);
            guardian.method_5988().method_6226(target, 24f, 24f);

            // With no legs, or a braced lock at 72% or more, the guardian holds still. With line
            // of sight within 22 blocks it backs off when closer than 9.5 and holds otherwise. Any
            // other case chases the target, repathing every 10 ticks at speed 1.12.
            if (guardian.intactLegCount() <= 0) {
                guardian.method_5942().method_6340();
            } else {
                boolean bracedFinalLock = guardian.getGuardianState() == STATE_TARGET_LOCK
                        && guardian.getLockProgress() >= 0.72f;
                if (bracedFinalLock) {
                    guardian.method_5942().method_6340();
                } else if (hasLos && dist <= 22.0) {
                    if (dist < 9.5) {
                        if (--repathTicks <= 0) {
                            repathTicks = 8;
                            // The retreat point is 7.5 blocks straight away from the target plus
                            // 3.5 to one side. It is recomputed every 8 ticks, with a 25% chance
                            // each time to switch sides.
                            class_243 away = guardian.method_19538()
                                    .method_1020(target.method_19538());
                            away = new class_243(away.field_1352, 0, away.field_1350);
                            if (away.method_1027() > 1.0E-4) {
                                away = away.method_1029();
                                class_243 perp = new class_243(-away.field_1350 * strafeDir, 0,
                                        away.field_1352 * strafeDir);
                                class_243 retreat = guardian.method_19538()
                                        .method_1019(away.method_1021(7.5))
                                        .method_1019(perp.method_1021(3.5));
                                guardian.method_5942().method_6337(retreat.field_1352,
                                        retreat.field_1351, retreat.field_1350, 1.0);
                            }
                            if (guardian.field_5974.method_43057() < 0.25f) {
                                strafeDir = -strafeDir;
                            }
                        }
                    } else {
                        guardian.method_5942().method_6340();
                    }
                } else if (--repathTicks <= 0) {
                    repathTicks = 10;
                    guardian.method_5942().method_6335(target, 1.12);
                }
            }

            // While laserCooldown runs, the lock neither builds nor drains.
            if (guardian.laserCooldown > 0) {
                return;
            }

            int lockTicks = guardian.getLockTicks();
            int maxLock = guardian.getMaxLockTicks();
            // Each tick with line of sight adds one lock tick and refreshes the target id and aim
            // point. Beeps speed up with progress: with 22 max ticks, tick 8 is about 0.36
            // progress, so the guardian beeps every 3 ticks at a pitch of about 1.24.
            if (hasLos) {
                if (guardian.getGuardianState() != STATE_TARGET_LOCK) {
                    guardian.setGuardianState(STATE_TARGET_LOCK, 0);
                }
                lockTicks++;
                guardian.field_6011.method_12778(DATA_LOCK_TICKS, lockTicks);
                guardian.field_6011.method_12778(DATA_TARGET_ID, target.method_5628());
                guardian.lockedAimPoint = target.method_5829().method_1005();
                float prog = (float) lockTicks / (float) maxLock;
                if (guardian.lockBeepCooldown <= 0) {
                    int interval;
                    float pitch;
                    if (prog < 0.35f) {
                        interval = 5;
                        pitch = 0.96f + prog * 0.55f;
                    } else if (prog < 0.7f) {
                        interval = 3;
                        pitch = 1.22f + (prog - 0.35f) * 1.15f;
                    } else {
                        interval = 2;
                        pitch = 1.65f + (prog - 0.7f) * 1.1f;
                    }
                    guardian.method_5783(SoundRegistry.GUARDIAN_LOCK.get(),
                            1.45f, pitch);
                    guardian.lockBeepCooldown = interval;
                }
                // A full lock switches to LASER_FIRE for 12 ticks. This goal's state check then
                // fails, and tickTimedState takes over.
                if (lockTicks >= maxLock) {
                    guardian.setGuardianState(STATE_LASER_FIRE, 12);
                }
            } else if (lockTicks > 0) {
                lockTicks = Math.max(0, lockTicks - 3);
                guardian.field_6011.method_12778(DATA_LOCK_TICKS, lockTicks);
                if (lockTicks == 0) {
                    guardian.clearLockOn();
                    if (guardian.getGuardianState() == STATE_TARGET_LOCK) {
                        guardian.setGuardianState(STATE_ACTIVE, 0);
                    }
                }
            }
        }
    }
}
