/*
 * Drives a boss-thrown boulder through six modes. Each server tick, method_5773 hands control to
 * one tick handler for the current mode, while clients only spawn particles. The two factory
 * methods create a stone or iron boulder hovering above its owner, and the owner then calls
 * configureOrbit, launchToward or startRollingToward to move it on. When something hits the
 * boulder, method_5643 drops a hovering or orbiting boulder onto the owner, or sends a thrown or
 * rolling one back. Mode, owner id and iron flag are tracked data shared with clients; UUIDs,
 * tuning values and damage are server fields saved to NBT. Every ending calls shatter, which plays
 * debris effects and removes the entity.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import java.util.List;
import java.util.UUID;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Boulder projectile of {@link MasterKohga}.
 * Modes: hover, orbit, falling onto the Kohga, thrown, rolling, and reflected back toward the Kohga.
 */
public class KohgaBoulderEntity extends class_1297 {
    /**
     * Mode ids stored in DATA_MODE. Any other value reaches the default branch in method_5773,
     * which shatters the boulder on its next server tick.
     */
    public static final int MODE_HOVER = 0;
    public static final int MODE_ORBIT = 1;
    public static final int MODE_FALL_ON_KOHGA = 2;
    public static final int MODE_THROWN = 3;
    public static final int MODE_ROLLING = 4;
    public static final int MODE_REFLECTED = 5;

    /**
     * Dust options take an RGB colour and a scale. Crimson marks hovering and orbiting boulders
     * and gold marks reflected ones, on both server and client.
     */
    private static final class_2390 YIGA_CRIMSON_DUST = new class_2390(new Vector3f(0.92F, 0.14F, 0.16F), 1.35F);
    private static final class_2390 REFLECT_GOLD_DUST = new class_2390(new Vector3f(1.0F, 0.82F, 0.22F), 1.5F);

    /**
     * Tracked values registered once for this class; method_5693 supplies their starting values
     * and the accessors below read and write them.
     */
    private static final class_2940<Integer> DATA_MODE = class_2945.method_12791(KohgaBoulderEntity.class, class_2943.field_13327);
    /**
     * Network id of the owner, -1 when there is none. Clients cannot look entities up by UUID, so
     * getOwnerEntity falls back to this id there.
     */
    private static final class_2940<Integer> DATA_OWNER_ID = class_2945.method_12791(KohgaBoulderEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> DATA_IRON = class_2945.method_12791(KohgaBoulderEntity.class, class_2943.field_13323);

    /**
     * Lasting identity of the owner. It is saved under "Owner", while the cached reference and the
     * network id are rebuilt at runtime.
     */
    @Nullable
    private UUID ownerUuid;
    /**
     * Shortcut reference; getOwnerEntity drops it once method_31481 returns true for it.
     */
    @Nullable
    private MasterKohga cachedOwner;
    /**
     * UUID of whichever entity caused the last drop or reflection. resolveReflector turns it back
     * into an entity for onBoulderSelfBonk.
     */
    @Nullable
    private UUID reflectorUuid;

    /**
     * Ticks since the last setMode. Each handler shatters the boulder past its own limit: 240
     * hover, 260 orbit, 70 fall, 110 thrown, 170 rolling, 90 reflected.
     */
    private int modeTicks;
    private float orbitAngle;
    /**
     * These defaults match the fallbacks method_5749 uses when a saved tag lacks the key.
     */
    private float orbitRadius = 3.2F;
    private float hoverHeight = 3.2F;
    private float orbitSpeed = 0.11F;
    /**
     * A value of zero or less makes getEffectiveDamage use the config value, or 11 when no config
     * is loaded.
     */
    private float damage = 11.0F;
    /**
     * Damaging contacts a rolling boulder may land before it shatters. Only tickRolling decrements
     * it.
     */
    private int rollingHitsRemaining = 2;
    /**
     * Ticks until orbit or rolling contact checks may run again. It counts down every tick on both
     * sides before the client early return.
     */
    private int hitCooldown = 0;

    public KohgaBoulderEntity(class_1299<? extends KohgaBoulderEntity> type, class_1937 level) {
        super(type, level);
        this.field_23807 = false;
        // The iron flag is derived from the entity type, so a boulder created from its type alone
        // still knows its variant. A saved "Iron" tag can override it later.
        this.field_6011.method_12778(DATA_IRON, type == EntityRegistry.KOHGA_IRON_BOULDER.get());
    }

    public static KohgaBoulderEntity createStone(class_1937 level, MasterKohga owner, float damage) {
        // Stone variant. The owner is set first so the tracked id is valid, and the position is
        // placed above the owner right away so the first hover tick starts close to its target.
        KohgaBoulderEntity boulder = new KohgaBoulderEntity(EntityRegistry.KOHGA_SPIKY_BOULDER.get(), level);
        boulder.setOwner(owner);
        boulder.field_6011.method_12778(DATA_IRON, false);
        boulder.damage = damage;
        boulder.setMode(MODE_HOVER);
        boulder.hoverHeight = 3.35F;
        boulder.method_5814(owner.method_23317(), owner.method_23318() + boulder.hoverHeight, owner.method_23321());
        return boulder;
    }

    public static KohgaBoulderEntity createIron(class_1937 level, MasterKohga owner, float damage) {
        // Iron variant; it hovers higher, 3.6 blocks above the owner's feet against 3.35 for
        // stone.
        KohgaBoulderEntity boulder = new KohgaBoulderEntity(EntityRegistry.KOHGA_IRON_BOULDER.get(), level);
        boulder.setOwner(owner);
        boulder.field_6011.method_12778(DATA_IRON, true);
        boulder.damage = damage;
        boulder.setMode(MODE_HOVER);
        boulder.hoverHeight = 3.6F;
        boulder.method_5814(owner.method_23317(), owner.method_23318() + boulder.hoverHeight, owner.method_23321());
        return boulder;
    }

    @Override
    protected void method_5693() {
        // Defaults are hover mode, no owner (-1) and stone.
        this.field_6011.method_12784(DATA_MODE, MODE_HOVER);
        this.field_6011.method_12784(DATA_OWNER_ID, -1);
        this.field_6011.method_12784(DATA_IRON, false);
    }

    public int getMode() {
        return this.field_6011.method_12789(DATA_MODE);
    }

    /**
     * Every mode change restarts modeTicks, so each timeout counts from the switch. field_5960 is
     * true only for the three owner-bound modes (hover, orbit, fall) and false for thrown, rolling
     * and reflected.
     */
    public void setMode(int mode) {
        this.field_6011.method_12778(DATA_MODE, mode);
        this.modeTicks = 0;
        this.field_5960 = mode == MODE_HOVER || mode == MODE_ORBIT || mode == MODE_FALL_ON_KOHGA;
    }

    public boolean isIron() {
        return this.field_6011.method_12789(DATA_IRON);
    }

    public int getOwnerEntityId() {
        return this.field_6011.method_12789(DATA_OWNER_ID);
    }

    /**
     * Keeps three forms of the owner in step: the cached reference, the UUID for saving and the
     * network id for clients. A null owner clears all three and writes -1 as the id.
     */
    public void setOwner(@Nullable MasterKohga owner) {
        this.cachedOwner = owner;
        this.ownerUuid = owner != null ? owner.method_5667() : null;
        this.field_6011.method_12778(DATA_OWNER_ID, owner != null ? owner.method_5628() : -1);
    }

    @Nullable
    public MasterKohga getOwnerEntity() {
        // Lookup order is the cached live reference, then a server lookup by UUID, then the
        // tracked network id. The UUID path also rewrites the tracked id so that clients resolve
        // the current owner instance.
        if (this.cachedOwner != null && !this.cachedOwner.method_31481()) {
            return this.cachedOwner;
        }
        if (this.method_37908() instanceof class_3218 sl && this.ownerUuid != null) {
            class_1297 found = sl.method_14190(this.ownerUuid);
            if (found instanceof MasterKohga kohga) {
                this.cachedOwner = kohga;
                this.field_6011.method_12778(DATA_OWNER_ID, kohga.method_5628());
                return kohga;
            }
        }
        int id = this.getOwnerEntityId();
        // Reached on clients, and on the server when the UUID lookup fails. Id 0 is accepted; only
        // -1 and other negative values mean no owner.
        if (id >= 0 && this.method_37908().method_8469(id) instanceof MasterKohga kohga) {
            this.cachedOwner = kohga;
            return kohga;
        }
        return null;
    }

    /**
     * The angle is in radians because tickOrbit feeds it to cos and sin, and the speed is radians
     * added per tick. The default 0.11 circles the owner in about 57 ticks (2π / 0.11 ≈ 57.1).
     */
    public void configureOrbit(float startAngle, float radius, float heightOffset, float angularSpeed) {
        this.orbitAngle = startAngle;
        this.orbitRadius = radius;
        this.hoverHeight = heightOffset;
        this.orbitSpeed = angularSpeed;
        setMode(MODE_ORBIT);
    }

    /**
     * Changes only the height target that hover and orbit use; the mode stays as it is.
     */
    public void setHoverHeight(float heightOffset) {
        this.hoverHeight = heightOffset;
    }

    public void launchToward(class_243 targetPos, double speed) {
        // Aims from the boulder's vertical centre, the same point tickThrown uses as its ray
        // start.
        class_243 start = this.method_19538().method_1031(0, this.method_17682() * 0.5, 0);
        class_243 delta = targetPos.method_1020(start);
        double horizDist = Math.hypot(delta.field_1352, delta.field_1350);
        // Extra lift grows by 0.015 per horizontal block and is capped at 0.28 from about 18.7
        // blocks on. For example, a target 10 blocks away adds 0.15 upward, which offsets part of
        // the 0.042 per tick gravity in tickThrown.
        double arcBoost = Math.min(0.28, horizDist * 0.015);
        // A target at the start point falls back to +Z so the normalised direction is always
        // defined.
        class_243 dir = delta.method_1027() > 1.0E-4 ? delta.method_1029() : new class_243(0, 0, 1);
        this.method_18800(dir.field_1352 * speed, dir.field_1351 * speed + arcBoost, dir.field_1350 * speed);
        setMode(MODE_THROWN);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_15240, class_3419.field_15251, 1.2F, isIron() ? 0.55F : 0.85F);
    }

    public void startRollingToward(class_243 targetPos, double speed) {
        // Only the horizontal offset is used. Vertical speed starts at -0.35 so the boulder
        // settles onto the ground before rolling.
        class_243 flat = new class_243(targetPos.field_1352 - this.method_23317(), 0, targetPos.field_1350 - this.method_23321());
        class_243 dir = flat.method_1027() > 1.0E-4 ? flat.method_1029() : new class_243(0, 0, 1);
        this.method_18800(dir.field_1352 * speed, -0.35, dir.field_1350 * speed);
        setMode(MODE_ROLLING);
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_21077, class_3419.field_15251, 1.4F, 0.52F);
    }

    /**
     * Returns early once the boulder is falling or reflected, so a later hit neither restarts the
     * fall timer nor replaces the recorded reflector.
     */
    public void triggerDropOnKohga(@Nullable class_1297 cause) {
        if (getMode() == MODE_FALL_ON_KOHGA || getMode() == MODE_REFLECTED) return;
        if (cause != null) {
            this.reflectorUuid = cause.method_5667();
        }
        setMode(MODE_FALL_ON_KOHGA);
        MasterKohga owner = getOwnerEntity();
        // Only the horizontal parts of the pull are used: 35% of the offset to the owner. A
        // boulder 4 blocks east of the owner gets an x velocity of -1.4 and falls at -0.52.
        // tickFallOnKohga then recomputes this pull every tick.
        if (owner != null && owner.method_5805()) {
            class_243 aboveHead = new class_243(owner.method_23317(),
                    Math.max(this.method_23318(), owner.method_23318() + owner.method_17682() + 1.1),
                    owner.method_23321());
            class_243 pull = aboveHead.method_1020(this.method_19538());
            this.method_18800(pull.field_1352 * 0.35, -0.52, pull.field_1350 * 0.35);
        } else {
            // Without a living owner the boulder drops straight down.
            this.method_18800(0, -0.55, 0);
        }
        if (this.method_37908() instanceof class_3218 sl) {
            sl.method_14199(class_2398.field_11205, this.method_23317(), this.method_23318() + this.method_17682() * 0.5, this.method_23321(), 14, 0.45, 0.45, 0.45, 0.15);
            sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_24065, class_3419.field_15251, 1.2F, 0.75F);
        }
    }

    /**
     * Sends the boulder back toward the Kohga at high speed.
     */
    public void reflectBack(@Nullable class_1297 reflector) {
        // Only an already reflected boulder ignores this, so a falling or hovering one can still
        // be sent back when called directly.
        if (getMode() == MODE_REFLECTED) return;
        if (reflector != null) {
            this.reflectorUuid = reflector.method_5667();
        }
        setMode(MODE_REFLECTED);
        MasterKohga owner = getOwnerEntity();
        class_243 aimDir;
        // The aim prefers the owner's body at 55% of its height, then the reflector's facing
        // direction, then the reverse of the current velocity.
        if (owner != null && owner.method_5805()) {
            class_243 targetCenter = owner.method_19538().method_1031(0, owner.method_17682() * 0.55, 0);
            class_243 delta = targetCenter.method_1020(this.method_19538().method_1031(0, this.method_17682() * 0.5, 0));
            // When the centres coincide, the aim falls back to +Z with a slight lift so the
            // direction stays defined.
            aimDir = delta.method_1027() > 1.0E-4 ? delta.method_1029() : new class_243(0, 0.1, 1);
        } else if (reflector != null) {
            aimDir = reflector.method_5720().method_1029();
        } else {
            aimDir = this.method_18798().method_1021(-1).method_1029();
        }
        // Iron returns slower, 1.15 against 1.45 blocks per tick. tickReflected then steers it
        // toward 1.2 or 1.5.
        double speed = isIron() ? 1.15 : 1.45;
        this.method_18799(aimDir.method_1021(speed));
        if (this.method_37908() instanceof class_3218 sl) {
            sl.method_14199(REFLECT_GOLD_DUST, this.method_23317(), this.method_23318() + this.method_17682() * 0.5, this.method_23321(),
                    22, 0.55, 0.55, 0.55, 0.12);
            sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    SoundRegistry.GUARDIAN_PARRY.get(), class_3419.field_15248, 1.15F, isIron() ? 0.8F : 1.1F);
            sl.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14785, class_3419.field_15248, 0.75F, 1.35F);
        }
        // The owner is told only after the new velocity and effects are in place, and only while
        // it is alive.
        if (owner != null && owner.method_5805()) {
            owner.onBoulderReflected();
        }
    }

    @Override
    public boolean method_5863() {
        // Returns true until the boulder is removed, so attacks reach method_5643 in every mode
        // and that method decides the outcome.
        return !method_31481();
    }

    @Override
    public float method_5871() {
        // Iron boulders report a larger margin, 0.45 against 0.35.
        return this.isIron() ? 0.45F : 0.35F;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Hits on the client or on a removed boulder do nothing and report false.
        if (this.method_37908().field_9236 || method_31481()) return false;
        class_1297 attacker = source.method_5529();
        MasterKohga owner = getOwnerEntity();
        // The owner's own hits never disturb its boulders.
        if (attacker != null && attacker == owner) {
            return false;
        }
        int mode = getMode();
        // A hit on a hovering or orbiting boulder drops it onto the owner, with the attacker
        // recorded as reflector. A hit on a thrown or rolling boulder reflects it. Falling and
        // reflected boulders ignore hits. The attacker may be null, in which case no reflector is
        // recorded.
        if (mode == MODE_HOVER || mode == MODE_ORBIT) {
            triggerDropOnKohga(attacker);
            return true;
        }
        if (mode == MODE_THROWN || mode == MODE_ROLLING) {
            reflectBack(attacker);
            return true;
        }
        return false;
    }

    @Override
    public void method_5773() {
        // The base tick runs first, then both counters advance on both sides; only the server runs
        // the mode logic below.
        super.method_5773();
        modeTicks++;
        if (this.hitCooldown > 0) this.hitCooldown--;
        if (this.method_37908().field_9236) {
            spawnClientParticles();
            return;
        }
        int mode = getMode();
        // The owner is resolved once per tick and shared with the handler. It may be null, and
        // each handler copes with that.
        MasterKohga owner = getOwnerEntity();
        switch (mode) {
            case MODE_HOVER -> tickHover(owner);
            case MODE_ORBIT -> tickOrbit(owner);
            case MODE_FALL_ON_KOHGA -> tickFallOnKohga(owner);
            case MODE_THROWN -> tickThrown(owner);
            case MODE_ROLLING -> tickRolling(owner);
            case MODE_REFLECTED -> tickReflected(owner);
            default -> shatter(false);
        }
    }

    /**
     * Ends when the owner is gone or after 240 ticks. Each tick the boulder moves 35% of the
     * remaining way to a point above the owner, plus a ±0.18 sine bob with a period of about 39
     * ticks. A boulder 2 blocks off therefore moves 0.7 this tick.
     */
    private void tickHover(@Nullable MasterKohga owner) {
        if (owner == null || !owner.method_5805() || this.modeTicks > 240) {
            shatter(false);
            return;
        }
        double bob = Math.sin(this.field_6012 * 0.16) * 0.18;
        double tx = owner.method_23317();
        double ty = owner.method_23318() + hoverHeight + bob;
        double tz = owner.method_23321();
        this.method_5814(class_3532.method_16436(0.35, method_23317(), tx), class_3532.method_16436(0.35, method_23318(), ty), class_3532.method_16436(0.35, method_23321(), tz));
        // Velocity is zeroed because the position is set directly each tick.
        this.method_18799(class_243.field_1353);
        // Server-side particles every 4th tick, on top of the client particles from
        // spawnClientParticles.
        if (this.field_6012 % 4 == 0 && this.method_37908() instanceof class_3218 sl) {
            sl.method_14199(YIGA_CRIMSON_DUST, this.method_23317(), this.method_23318() + this.method_17682() * 0.5, this.method_23321(),
                    3, 0.45, 0.35, 0.45, 0.02);
        }
    }

    /**
     * The angle advances before the target is computed. A lerp factor of 0.45 makes the boulder
     * trail slightly behind its orbit point, and the bob phase includes the angle so boulders at
     * different angles bob out of step.
     */
    private void tickOrbit(@Nullable MasterKohga owner) {
        if (owner == null || !owner.method_5805() || this.modeTicks > 260) {
            shatter(false);
            return;
        }
        this.orbitAngle += orbitSpeed;
        double bob = Math.sin(this.field_6012 * 0.14 + orbitAngle) * 0.22;
        double tx = owner.method_23317() + Math.cos(orbitAngle) * orbitRadius;
        double ty = owner.method_23318() + hoverHeight + bob;
        double tz = owner.method_23321() + Math.sin(orbitAngle) * orbitRadius;
        this.method_5814(class_3532.method_16436(0.45, method_23317(), tx), class_3532.method_16436(0.45, method_23318(), ty), class_3532.method_16436(0.45, method_23321(), tz));
        this.method_18799(class_243.field_1353);

        // Contacts are checked only while the cooldown is zero. A successful hit starts a 14-tick
        // cooldown, but the rest of this tick's victims are still processed.
        if (hitCooldown <= 0) {
            List<class_1309> victims = this.method_37908().method_8390(class_1309.class,
                    this.method_5829().method_1014(0.25),
                    e -> e.method_5805() && e != owner && !(e instanceof MasterKohga));
            for (class_1309 victim : victims) {
                // A blocking player costs the shield 2 durability and sends the boulder down onto
                // the owner, which stops this tick's checks.
                if (victim instanceof class_1657 p && p.method_6039()) {
                    p.method_6030().method_7956(2, p, pl -> pl.method_20236(pl.method_6058()));
                    triggerDropOnKohga(p);
                    return;
                }
                // Damage is 70% of the effective damage, but never below 5: the default of 11
                // gives 7.7. The owner is non-null here because the guard above returned
                // otherwise.
                if (victim.method_5643(this.method_48923().method_48812(owner), Math.max(5.0F, getEffectiveDamage() * 0.7F))) {
                    // Knockback points away from the owner, not the boulder, and the divisor is
                    // floored at 0.1. For example, an offset of (3, 4) gives a length of 5 and a
                    // push of (0.51, 0.35, 0.68).
                    class_243 away = victim.method_19538().method_1020(owner.method_19538());
                    double len = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
                    victim.method_5762(away.field_1352 / len * 0.85, 0.35, away.field_1350 / len * 0.85);
                    hitCooldown = 14;
                }
            }
        }
    }

    /**
     * Gives up after 70 ticks. Each tick the horizontal velocity becomes 32% of the offset to the
     * owner, and the vertical speed gains -0.14, capped at -1.35. Starting from -0.52, the cap is
     * reached on the sixth step. The position is set directly, so only the solid-block check below
     * stops it on terrain.
     */
    private void tickFallOnKohga(@Nullable MasterKohga owner) {
        if (this.modeTicks > 70) {
            shatter(false);
            return;
        }
        class_243 vel = this.method_18798();
        if (owner != null && owner.method_5805()) {
            double dx = (owner.method_23317() - this.method_23317()) * 0.32;
            double dz = (owner.method_23321() - this.method_23321()) * 0.32;
            vel = new class_243(dx, Math.max(-1.35, vel.field_1351 - 0.14), dz);
        } else {
            // With no living owner, the horizontal drift decays by 8% per tick.
            vel = new class_243(vel.field_1352 * 0.92, Math.max(-1.35, vel.field_1351 - 0.14), vel.field_1350 * 0.92);
        }
        this.method_18799(vel);
        this.method_5814(this.method_23317() + vel.field_1352, this.method_23318() + vel.field_1351, this.method_23321() + vel.field_1350);
        if (owner != null && owner.method_5805()) {
            // Counts as hitting the owner when the boulder overlaps the owner's box grown by 0.9
            // (iron) or 0.65, or when it falls below 1.15 blocks above the owner's feet. The owner
            // is notified before the boulder shatters.
            class_238 kohgaHead = owner.method_5829().method_1014(isIron() ? 0.9 : 0.65);
            if (this.method_5829().method_994(kohgaHead) || this.method_23318() <= owner.method_23318() + 1.15) {
                owner.onBoulderSelfBonk(this, isIron(), resolveReflector());
                shatter(true);
                return;
            }
        }
        // Checked after the owner test, so reaching the owner wins over landing in a block.
        if (this.method_37908().method_8320(this.method_24515()).method_51367()) {
            shatter(false);
        }
    }

    private void tickThrown(@Nullable MasterKohga owner) {
        if (this.modeTicks > 110) {
            shatter(false);
            return;
        }
        // Gravity of 0.042 per tick is applied before both the entity sweep and the block ray, so
        // they test the path the boulder is about to take.
        class_243 vel = this.method_18798().method_1031(0, -0.042, 0);
        class_243 start = this.method_19538().method_1031(0, this.method_17682() * 0.5, 0);
        class_243 end = start.method_1019(vel);
        // The box is stretched along this tick's motion and grown by 0.28, which catches entities
        // the boulder would otherwise pass through between ticks.
        class_238 sweepBox = this.method_5829().method_18804(vel).method_1014(0.28);
        List<class_1309> candidates = this.method_37908().method_8390(class_1309.class, sweepBox,
                e -> e.method_5805() && e != owner && !(e instanceof MasterKohga));
        // Only the first candidate is handled; the boulder is spent either way.
        for (class_1309 victim : candidates) {
            // A player blocking toward the boulder takes no damage; handleShieldImpact either
            // reflects the boulder or shatters it.
            if (victim instanceof class_1657 p && isShieldFacingBoulder(p)) {
                handleShieldImpact(p, vel, false);
                return;
            }
            float hitDamage = getEffectiveDamage();
            // Damage is credited to the owner when known, otherwise it comes from a generic
            // source.
            class_1282 src = owner != null ? this.method_48923().method_48812(owner) : this.method_48923().method_48830();
            if (victim.method_5643(src, hitDamage)) {
                // Knockback follows the flight direction at 1.15 with 0.45 lift. The boulder
                // shatters even when the victim refuses the damage.
                class_243 push = vel.method_1027() > 1.0E-4 ? vel.method_1029() : class_243.field_1353;
                victim.method_5762(push.field_1352 * 1.15, 0.45, push.field_1350 * 1.15);
            }
            shatter(false);
            return;
        }
        // Ray from the centre along this tick's motion. On a hit, the boulder snaps to the hit
        // point and splashes 55% of its damage: the default of 11 gives 6.05, raised to the floor
        // of 4 where lower.
        class_239 blockHit = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            this.method_5814(blockHit.method_17784().field_1352, blockHit.method_17784().field_1351, blockHit.method_17784().field_1350);
            splashDamageNearby(owner, 2.2, getEffectiveDamage() * 0.55F);
            shatter(false);
            return;
        }
        // Without a hit, the new velocity is stored and the position advanced by hand.
        this.method_18799(vel);
        this.method_5814(this.method_23317() + vel.field_1352, this.method_23318() + vel.field_1351, this.method_23321() + vel.field_1350);
    }

    private void tickRolling(@Nullable MasterKohga owner) {
        if (this.modeTicks > 170) {
            shatter(false);
            return;
        }
        class_243 vel = this.method_18798();
        // Steers toward the owner's current target during the first 145 ticks, and only while that
        // target is more than 1 block away horizontally.
        class_1309 target = owner != null ? owner.method_5968() : null;
        if (target != null && target.method_5805() && this.modeTicks < 145) {
            class_243 toTarget = new class_243(target.method_23317() - this.method_23317(), 0, target.method_23321() - this.method_23321());
            if (toTarget.method_1027() > 1.0) {
                // Desired speed is 0.66 toward the target, blended in by 8.5% per tick so turns
                // are gradual.
                class_243 desired = toTarget.method_1029().method_1021(0.66);
                double steer = 0.085;
                vel = new class_243(
                        class_3532.method_16436(steer, vel.field_1352, desired.field_1352),
                        vel.field_1351,
                        class_3532.method_16436(steer, vel.field_1350, desired.field_1350));
            }
        }
        // Any horizontal speed between 0.02 and 0.56 is scaled up to exactly 0.56, so the boulder
        // keeps rolling unless it is nearly stopped. For example, 0.3 is scaled by about 1.87.
        double horizSpeed = Math.hypot(vel.field_1352, vel.field_1350);
        if (horizSpeed > 0.02 && horizSpeed < 0.56) {
            double scale = (0.56) / horizSpeed;
            vel = new class_243(vel.field_1352 * scale, vel.field_1351, vel.field_1350 * scale);
        }
        // Gravity is 0.08 per tick, with falling speed capped at 0.9.
        vel = new class_243(vel.field_1352, Math.max(-0.9, vel.field_1351 - 0.08), vel.field_1350);
        // Kept for the collision response below, which needs the velocity that was attempted.
        class_243 prevVel = vel;
        // The only mode that moves with block collision, which the wall handling below relies on.
        this.method_5784(class_1313.field_6308, vel);
        if (this.field_5976) {
            // Probes 1.6 times this tick's motion ahead, at 0.2 above the boulder's feet.
            class_2338 ahead = class_2338.method_49637(this.method_23317() + prevVel.field_1352 * 1.6, this.method_23318() + 0.2, this.method_23321() + prevVel.field_1350 * 1.6);
            // Hop up a one-block step if there is room above it, otherwise bounce back.
            if (!this.method_37908().method_8320(ahead.method_10084()).method_51367() && this.method_24828()) {
                // The step-up lifts the boulder 0.65 and keeps its horizontal speed. A bounce
                // instead reverses it with 5% loss and a small hop.
                this.method_5814(this.method_23317(), this.method_23318() + 0.65, this.method_23321());
                vel = new class_243(prevVel.field_1352, 0.15, prevVel.field_1350);
            } else {
                vel = new class_243(-prevVel.field_1352 * 0.95, 0.12, -prevVel.field_1350 * 0.95);
                this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_14833, class_3419.field_15251, 0.85F, 0.65F);
            }
        } else if (this.method_24828()) {
            // On the ground, without hitting a wall, vertical speed resets to zero so gravity does
            // not build up.
            vel = new class_243(vel.field_1352, 0, vel.field_1350);
        }
        this.method_18799(vel);
        // Rumble sound every 6 ticks and block dust every 2 ticks.
        if (this.field_6012 % 6 == 0) {
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14784, class_3419.field_15251, 0.55F, 0.55F);
        }
        if (this.field_6012 % 2 == 0 && this.method_37908() instanceof class_3218 sl) {
            sl.method_14199(new class_2388(class_2398.field_11217,
                    class_2246.field_10344.method_9564()), this.method_23317(), this.method_23318() + 0.15, this.method_23321(),
                    4, 0.65, 0.15, 0.65, 0.12);
        }

        // The owner can be struck only after 24 ticks, so a boulder starting next to it does not
        // hit it at once. This path passes true as the iron argument for either variant.
        if (owner != null && owner.method_5805() && this.modeTicks >= 24
                && this.method_5829().method_994(owner.method_5829().method_1014(0.75))) {
            owner.onBoulderSelfBonk(this, true, resolveReflector());
            shatter(true);
            return;
        }

        // Rolling hits deal 135% damage (14.85 by default) and start a 16-tick cooldown. Each
        // successful hit uses one charge, so several victims in the same tick can use both charges
        // at once.
        if (hitCooldown <= 0) {
            List<class_1309> victims = this.method_37908().method_8390(class_1309.class,
                    this.method_5829().method_1014(0.25),
                    e -> e.method_5805() && e != owner && !(e instanceof MasterKohga));
            for (class_1309 victim : victims) {
                // A shield blocks instead of damage being dealt; the rolling branch either
                // reflects the boulder or bounces it back.
                if (victim instanceof class_1657 p && isShieldFacingBoulder(p)) {
                    handleShieldImpact(p, vel, true);
                    return;
                }
                float hitDamage = getEffectiveDamage() * 1.35F;
                class_1282 src = owner != null ? this.method_48923().method_48812(owner) : this.method_48923().method_48830();
                if (victim.method_5643(src, hitDamage)) {
                    class_243 push = new class_243(vel.field_1352, 0, vel.field_1350);
                    if (push.method_1027() > 1.0E-4) push = push.method_1029();
                    victim.method_5762(push.field_1352 * 1.45, 0.55, push.field_1350 * 1.45);
                    hitCooldown = 16;
                    rollingHitsRemaining--;
                    if (rollingHitsRemaining <= 0) {
                        shatter(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Lasts 90 ticks. While the owner lives, the velocity is blended 35% per tick toward a 1.2
     * (iron) or 1.5 speed vector aimed at the owner's body, so the boulder homes in. Without an
     * owner it keeps a straight line with no gravity.
     */
    private void tickReflected(@Nullable MasterKohga owner) {
        if (this.modeTicks > 90) {
            shatter(false);
            return;
        }
        class_243 vel = this.method_18798();
        if (owner != null && owner.method_5805()) {
            class_243 targetCenter = owner.method_19538().method_1031(0, owner.method_17682() * 0.55, 0);
            class_243 toOwner = targetCenter.method_1020(this.method_19538().method_1031(0, this.method_17682() * 0.5, 0));
            if (toOwner.method_1027() > 1.0E-4) {
                double speed = isIron() ? 1.2 : 1.5;
                class_243 desired = toOwner.method_1029().method_1021(speed);
                vel = vel.method_35590(desired, 0.35);
            }
        }
        this.method_18799(vel);
        this.method_5814(this.method_23317() + vel.field_1352, this.method_23318() + vel.field_1351, this.method_23321() + vel.field_1350);
        if (this.method_37908() instanceof class_3218 sl && this.field_6012 % 2 == 0) {
            sl.method_14199(REFLECT_GOLD_DUST, this.method_23317(), this.method_23318() + this.method_17682() * 0.5, this.method_23321(),
                    4, 0.35, 0.35, 0.35, 0.04);
        }
        // The hit box around the owner is grown by 1.05 for iron and 0.85 for stone.
        if (owner != null && owner.method_5805() && this.method_5829().method_994(owner.method_5829().method_1014(isIron() ? 1.05 : 0.85))) {
            owner.onBoulderSelfBonk(this, isIron(), resolveReflector());
            shatter(true);
            return;
        }
        // The boulder shatters once its own block position is solid, because direct position
        // updates do not stop at blocks.
        if (this.method_37908().method_8320(this.method_24515()).method_51367()) {
            shatter(false);
        }
    }

    private void handleShieldImpact(class_1657 player, class_243 incomingVel, boolean rolling) {
        // A freshly raised shield parries the boulder back.
        if (player.method_6048() <= 14) {
            // A parry costs 3 durability against rolling boulders and 1 against thrown ones;
            // reflectBack then takes over.
            player.method_6030().method_7956(rolling ? 3 : 1, player, pl -> pl.method_20236(pl.method_6058()));
            reflectBack(player);
            return;
        }
        // A late block costs 10 (rolling) or 4 (thrown) durability and pushes the player along the
        // boulder's horizontal direction.
        player.method_6030().method_7956(rolling ? 10 : 4, player, pl -> pl.method_20236(pl.method_6058()));
        class_243 push = new class_243(incomingVel.field_1352, 0, incomingVel.field_1350);
        if (push.method_1027() > 1.0E-4) push = push.method_1029();
        player.method_5762(push.field_1352 * (rolling ? 1.35 : 0.85), rolling ? 0.42 : 0.25, push.field_1350 * (rolling ? 1.35 : 0.85));
        player.field_6037 = true;
        this.method_37908().method_43128(null, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                rolling ? class_3417.field_15239 : class_3417.field_15150,
                class_3419.field_15248, 1.25F, rolling ? 0.75F : 0.9F);
        // When rolling, the shield goes on a 35-tick cooldown and its use stops. The boulder
        // rebounds at 75% and cannot hit again for 18 ticks. A thrown boulder shatters instead.
        if (rolling) {
            player.method_7357().method_7906(player.method_6030().method_7909(), 35);
            player.method_6021();
            hitCooldown = 18;
            this.method_18800(-incomingVel.field_1352 * 0.75, 0.18, -incomingVel.field_1350 * 0.75);
        } else {
            shatter(false);
        }
    }

    /**
     * The test runs on the horizontal plane: the dot product of the unit look direction and the
     * unit direction to the boulder must exceed 0.15, i.e. within about 81° of straight ahead.
     * Looking straight up or down, or standing at the boulder's position, counts as facing it.
     */
    private boolean isShieldFacingBoulder(class_1657 player) {
        if (!player.method_6039()) return false;
        class_243 look = player.method_5828(1.0F);
        class_243 toBoulder = this.method_19538().method_1020(player.method_19538());
        class_243 flatLook = new class_243(look.field_1352, 0, look.field_1350);
        class_243 flatTo = new class_243(toBoulder.field_1352, 0, toBoulder.field_1350);
        if (flatLook.method_1027() < 1.0E-4 || flatTo.method_1027() < 1.0E-4) return true;
        return flatLook.method_1029().method_1026(flatTo.method_1029()) > 0.15;
    }

    /**
     * Blocking players are skipped whatever direction they face. Others take at least 4 damage and
     * are pushed away from the boulder by 0.7 horizontally and 0.35 upward; the horizontal length
     * is floored at 0.1.
     */
    private void splashDamageNearby(@Nullable MasterKohga owner, double radius, float splashDmg) {
        class_238 splash = this.method_5829().method_1014(radius);
        List<class_1309> nearby = this.method_37908().method_8390(class_1309.class, splash,
                e -> e.method_5805() && e != owner && !(e instanceof MasterKohga));
        class_1282 src = owner != null ? this.method_48923().method_48812(owner) : this.method_48923().method_48830();
        for (class_1309 entity : nearby) {
            if (entity instanceof class_1657 p && p.method_6039()) continue;
            entity.method_5643(src, Math.max(4.0F, splashDmg));
            class_243 away = entity.method_19538().method_1020(this.method_19538());
            double horiz = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
            entity.method_5762(away.field_1352 / horiz * 0.7, 0.35, away.field_1350 / horiz * 0.7);
        }
    }

    private float getEffectiveDamage() {
        // A positive per-boulder damage wins; otherwise the config value is used, or 11 when no
        // config is loaded.
        if (this.damage > 0) return this.damage;
        return HyruleTerrorsMod.config != null ? HyruleTerrorsMod.config.kohgaBoulderDamage : 11.0F;
    }

    @Nullable
    private class_1309 resolveReflector() {
        // Resolves only on the server and accepts any living entity with that UUID; it returns
        // null on clients or when the entity is gone.
        if (method_37908() instanceof class_3218 sl && reflectorUuid != null) {
            class_1297 e = sl.method_14190(reflectorUuid);
            if (e instanceof class_1309 living) return living;
        }
        return null;
    }

    private void spawnClientParticles() {
        int mode = getMode();
        // One particle every 3rd tick, only for reflected, hovering and orbiting boulders; the
        // other modes show nothing here.
        if (this.field_6012 % 3 != 0) return;
        double cy = this.method_23318() + this.method_17682() * 0.5;
        if (mode == MODE_REFLECTED) {
            this.method_37908().method_8406(REFLECT_GOLD_DUST,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.8,
                    cy + (this.field_5974.method_43058() - 0.5) * 0.6,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.8,
                    0, 0.04, 0);
        } else if (mode == MODE_HOVER || mode == MODE_ORBIT) {
            this.method_37908().method_8406(YIGA_CRIMSON_DUST,
                    this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.9,
                    cy + (this.field_5974.method_43058() - 0.5) * 0.6,
                    this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.9,
                    0, 0.03, 0);
        }
    }

    /**
     * Effects scale with the variant: iron throws 42 debris particles against 26 and plays louder,
     * lower sounds. A hit on the owner swaps the 8 smoke-style particles for a single one of
     * another kind and plays the second sound louder. The entity is removed on either side, even
     * where the effects are skipped.
     */
    public void shatter(boolean bonkedKohga) {
        if (this.method_37908() instanceof class_3218 sl) {
            class_2680 debris = isIron() ? class_2246.field_10085.method_9564() : class_2246.field_23869.method_9564();
            double cy = this.method_23318() + this.method_17682() * 0.5;
            int count = isIron() ? 42 : 26;
            sl.method_14199(new class_2388(class_2398.field_11217, debris),
                    this.method_23317(), cy, this.method_23321(), count,
                    isIron() ? 0.9 : 0.55, isIron() ? 0.8 : 0.45, isIron() ? 0.9 : 0.55, 0.22);
            sl.method_14199(bonkedKohga ? class_2398.field_11221 : class_2398.field_17430,
                    this.method_23317(), cy, this.method_23321(), bonkedKohga ? 1 : 8, 0.35, 0.3, 0.35, 0.04);
            sl.method_43128(null, this.method_23317(), cy, this.method_23321(),
                    isIron() ? class_3417.field_14833 : class_3417.field_15026,
                    class_3419.field_15251, isIron() ? 1.5F : 1.35F, isIron() ? 0.62F : 0.72F);
            sl.method_43128(null, this.method_23317(), cy, this.method_23321(),
                    class_3417.field_15152, class_3419.field_15251, bonkedKohga ? 1.0F : 0.65F, isIron() ? 0.72F : 0.92F);
        }
        this.method_31472();
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // The mode is read through setMode, so modeTicks restarts at 0 and field_5960 matches the
        // mode after loading. A missing "Damage" tag keeps the field default of 11, while a
        // missing "OrbitAngle" reads as 0.
        if (tag.method_10545("Mode")) setMode(tag.method_10550("Mode"));
        if (tag.method_10545("Iron")) this.field_6011.method_12778(DATA_IRON, tag.method_10577("Iron"));
        if (tag.method_25928("Owner")) this.ownerUuid = tag.method_25926("Owner");
        if (tag.method_25928("Reflector")) this.reflectorUuid = tag.method_25926("Reflector");
        if (tag.method_10545("Damage")) this.damage = tag.method_10583("Damage");
        this.orbitAngle = tag.method_10583("OrbitAngle");
        this.orbitRadius = tag.method_10545("OrbitRadius") ? tag.method_10583("OrbitRadius") : 3.2F;
        this.hoverHeight = tag.method_10545("HoverHeight") ? tag.method_10583("HoverHeight") : 3.2F;
        this.orbitSpeed = tag.method_10545("OrbitSpeed") ? tag.method_10583("OrbitSpeed") : 0.11F;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // Mode and tuning values are always written, and the UUIDs only when set. The cached owner
        // and network id are not saved; getOwnerEntity rebuilds them from the UUID.
        tag.method_10569("Mode", getMode());
        tag.method_10556("Iron", isIron());
        if (this.ownerUuid != null) tag.method_25927("Owner", this.ownerUuid);
        if (this.reflectorUuid != null) tag.method_25927("Reflector", this.reflectorUuid);
        tag.method_10548("Damage", this.damage);
        tag.method_10548("OrbitAngle", this.orbitAngle);
        tag.method_10548("OrbitRadius", this.orbitRadius);
        tag.method_10548("HoverHeight", this.hoverHeight);
        tag.method_10548("OrbitSpeed", this.orbitSpeed);
    }
}
