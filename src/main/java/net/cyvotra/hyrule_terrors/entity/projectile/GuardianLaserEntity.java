/*
 * Models a laser bolt that flies straight, explodes where it strikes a block or entity, and can be
 * turned back by a player's shield. On the server, entity hits on players go through
 * tryShieldDeflect, which either absorbs the bolt at a cost to the shield or sets DATA_REFLECTED,
 * hands ownership to the player and aims the bolt back at the shooter remembered by id. That flag,
 * readable on both sides, then drives homing in method_5773, the trail particle, damage and blast
 * power. It is saved with the shooter id, so a reloaded bolt keeps both.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.cyvotra.hyrule_terrors.item.item.AncientShieldItem;
import net.cyvotra.hyrule_terrors.item.item.HylianShieldItem;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1682;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class GuardianLaserEntity extends class_1682 {
    /**
     * Compared with field_6012 on the server only; tryShieldDeflect resets that counter to zero,
     * so a reflected bolt gets a fresh 60-tick span.
     */
    private static final int MAX_LIFETIME_TICKS = 60;
    private static final class_2940<Boolean> DATA_REFLECTED = class_2945.method_12791(
            GuardianLaserEntity.class, class_2943.field_13323);

    /**
     * Id of the entity that fired the bolt, kept apart from the owner because method_7432 hands
     * ownership to the deflecting player; -1 means none, and every lookup skips negative ids.
     * Lookups pass through instanceof checks, so an id with no matching live entity just disables
     * homing and aiming.
     */
    private int originalShooterId = -1;

    /**
     * Both constructors pass through here, so the method_5875(true) setting applies to every
     * laser, including ones built from saved data.
     */
    public GuardianLaserEntity(class_1299<? extends GuardianLaserEntity> type, class_1937 level) {
        super(type, level);
        this.method_5875(true);
    }

    /**
     * Stores the shooter both as owner and by id, then places the bolt at startPos; no velocity is
     * set here.
     */
    public GuardianLaserEntity(class_1937 level, class_1309 shooter, class_243 startPos) {
        this(EntityRegistry.GUARDIAN_LASER.get(), level);
        this.method_7432(shooter);
        this.originalShooterId = shooter.method_5628();
        this.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);
    }

    @Override
    protected void method_5693() {
        // DATA_REFLECTED starts false and changes only through a deflection or loaded save data.
        this.field_6011.method_12784(DATA_REFLECTED, false);
    }

    public boolean isReflected() {
        return this.field_6011.method_12789(DATA_REFLECTED);
    }

    @Override
    public boolean method_5640(double distance) {
        // The bound 16384 equals 128 squared.
        return distance < 16384.0;
    }

    @Override
    protected float method_7490() {
        // Zero here, as in SwordBeam, while HinoxBoulder returns 0.055.
        return 0.0F;
    }

    /**
     * An expired bolt is discarded on the server before it moves. The velocity from before
     * super.method_5773 is put back afterwards for unreflected bolts, so whatever the base tick
     * does to it is undone; reflected bolts skip that because homing has already set their
     * velocity this tick.
     */
    @Override
    public void method_5773() {
        // The check is >, so the bolt lives through tick 60 and is discarded once field_6012
        // reaches 61.
        if (!this.method_37908().field_9236 && this.field_6012 > MAX_LIFETIME_TICKS) {
            this.method_31472();
            return;
        }

        // A reflected laser homes back onto the guardian's eye while it is alive
        if (!this.method_37908().field_9236 && this.isReflected() && this.originalShooterId >= 0) {
            class_1297 orig = this.method_37908().method_8469(this.originalShooterId);
            // Homing needs the stored id to resolve to a live GuardianStalker; any other entity, a
            // dead guardian or no entity leaves the velocity from the deflection unchanged.
            if (orig instanceof GuardianStalker guardian && guardian.method_5805()) {
                class_243 toEye = guardian.getLaserEyePos(1.0F).method_1020(this.method_19538());
                // The 1.0E-4 floor on squared length avoids normalising a near-zero vector when
                // the bolt sits on the eye.
                if (toEye.method_1027() > 1.0E-4) {
                    // 3.25 matches the speed tryShieldDeflect gives on reflection, so homing turns
                    // the bolt without changing its speed.
                    this.method_18799(toEye.method_1029().method_1021(3.25));
                }
            }
        }

        class_243 preVel = this.method_18798();
        super.method_5773();

        // Stop if the bolt was removed during super.method_5773, for example by a hit handled in
        // method_7454 or method_24920.
        if (this.method_31481()) {
            return;
        }

        // The 0.00001 threshold skips putting back a velocity that was effectively zero.
        if (preVel.method_1027() > 0.00001 && !this.isReflected()) {
            this.method_18799(preVel);
        }

        // Client only: two trail particles per tick, at the bolt and half a tick's travel behind
        // it, field_11207 when reflected and field_22246 otherwise. Example: with velocity (2, 0,
        // 0) they land at x and x - 1.
        if (this.method_37908().field_9236) {
            boolean reflected = this.isReflected();
            class_243 vel = this.method_18798();
            for (int i = 0; i < 2; i++) {
                double frac = i * 0.5;
                this.method_37908().method_8406(
                        reflected ? class_2398.field_11207 : class_2398.field_22246,
                        this.method_23317() - vel.field_1352 * frac,
                        this.method_23318() - vel.field_1351 * frac,
                        this.method_23321() - vel.field_1350 * frac,
                        0.0, 0.0, 0.0);
            }
        }
    }

    /**
     * Keeps the base filter and also refuses the current owner, which after a reflection is the
     * deflecting player, so a reflected bolt cannot strike the player who turned it.
     */
    @Override
    protected boolean method_26958(class_1297 target) {
        if (!super.method_26958(target)) return false;
        return target != this.method_24921();
    }

    /**
     * Server only. An unreflected bolt reaching a player first gets a shield check; if it returns
     * true the bolt was absorbed or reflected and deals no damage.
     */
    @Override
    protected void method_7454(class_3966 result) {
        if (this.method_37908().field_9236) return;

        class_1297 hit = result.method_17782();

        if (!this.isReflected() && hit instanceof class_1657 player) {
            if (this.tryShieldDeflect(player)) return;
        }

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // Falls back to 28 when no config is loaded. Reflected bolts deal 2.5 times the base with
        // a floor of 70: the default 28 gives max(70, 70) = 70, a configured 40 gives 100.
        float damage = cfg != null ? cfg.guardianLaserDamage : 28.0F;
        if (this.isReflected()) damage = Math.max(damage * 2.5F, 70.0F);

        class_1297 owner = this.method_24921();
        // The damage source names the owner, or the bolt itself when there is no owner.
        hit.method_5643(this.method_48923().method_48815(this, owner != null ? owner : this), damage);
        if (hit instanceof class_1309 living && !living.method_5753()) {
            living.method_5639(5);
        }

        // The blast follows the direct damage, and the bolt is removed last.
        this.detonateImpact(result.method_17784());
        this.method_31472();
    }

    /**
     * Returns false, letting the hit proceed, unless the player is using a class_1819 item and
     * faces the bolt. A use that is neither inside the parry window nor with an AncientShieldItem
     * absorbs the bolt with durability loss and knockback. Otherwise the bolt is reflected: the
     * player becomes owner, its age restarts and it flies toward the shooter at 3.25.
     */
    private boolean tryShieldDeflect(class_1657 player) {
        if (!player.method_6115()) return false;

        class_1799 shield = player.method_6030();
        if (!(shield.method_7909() instanceof class_1819)) return false;

        class_243 incoming = this.method_18798().method_1029();
        class_243 look = player.method_5828(1.0F);
        // The dot product is the cosine between the view and the way back toward the bolt's
        // source; below -0.15, about 99 degrees off, the shield gives no cover. A bolt from
        // straight ahead gives 1, one from behind -1.
        if (look.method_1026(incoming.method_1021(-1.0)) < -0.15) return false;

        int useTicks = player.method_6048();
        boolean isAncientShield = shield.method_7909() instanceof AncientShieldItem;
        boolean isHylianShield = shield.method_7909() instanceof HylianShieldItem;
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // Configured window floored at 2, or 8 without config; a HylianShieldItem adds 4. Example:
        // default 8 gives 12, so use time 12 still parries and 13 does not.
        int baseWindow = cfg != null ? Math.max(2, cfg.guardianPerfectParryWindowTicks) : 8;
        int parryWindow = isHylianShield ? baseWindow + 4 : baseWindow;
        boolean timedParry = useTicks <= parryWindow;

        if (!timedParry && !isAncientShield) {
            // Hylian shields lose 6 durability; other shields lose 180 and also get a 60-tick item
            // cooldown and method_6021.
            int durabilityCost = isHylianShield ? 6 : 180;
            shield.method_7956(durabilityCost, player, p -> p.method_20236(player.method_6058()));
            if (!isHylianShield) {
                player.method_7357().method_7906(shield.method_7909(), 60);
                player.method_6021();
            }
            class_243 kb = this.method_18798().method_1029();
            // Knockback follows the bolt's horizontal heading scaled by 0.75, with a fixed 0.25
            // upward.
            player.method_5762(kb.field_1352 * 0.75, 0.25, kb.field_1350 * 0.75);
            player.field_6037 = true;
            if (this.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_43128(null, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        class_3417.field_15150, class_3419.field_15248, 1.2F, 0.85F);
                serverLevel.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318(), this.method_23321(),
                        14, 0.35, 0.35, 0.35, 0.12);
            }
            this.method_31472();
            return true;
        }

        // The flag and owner are set before computeReflectDirection, and zeroing field_6012 gives
        // the bolt a full MAX_LIFETIME_TICKS again.
        this.field_6011.method_12778(DATA_REFLECTED, true);
        this.method_7432(player);
        this.field_6012 = 0;

        class_243 reflectDir = this.computeReflectDirection(player);
        // Restarts 0.9 blocks out from the player horizontally along the new direction, at eye
        // height minus 0.15.
        this.method_5814(
                player.method_23317() + reflectDir.field_1352 * 0.9,
                player.method_23320() - 0.15,
                player.method_23321() + reflectDir.field_1350 * 0.9
        );
        this.method_18799(reflectDir.method_1021(3.25));

        // Ancient shields used outside the window still reflect but lose 10 durability; a timed
        // parry costs no durability with any shield.
        if (isAncientShield && !timedParry) {
            shield.method_7956(10, player, p -> p.method_20236(player.method_6058()));
        }

        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_43128(null, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    SoundRegistry.GUARDIAN_PARRY.get(), class_3419.field_15248, 1.65F, 1.0F);
            serverLevel.method_14199(class_2398.field_17909, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
            serverLevel.method_14199(class_2398.field_29644, this.method_23317(), this.method_23318(), this.method_23321(), 28, 0.45, 0.45, 0.45, 0.25);
            serverLevel.method_14199(class_2398.field_11207, this.method_23317(), this.method_23318(), this.method_23321(), 16, 0.35, 0.35, 0.35, 0.18);
        }

        // Untimed use only reaches this point with an AncientShieldItem, which is why the untimed
        // case uses the ancient reflect key.
        player.method_7353(class_2561.method_43471(
                timedParry ? "message.hyrule_terrors.guardian_perfect_parry" : "message.hyrule_terrors.guardian_ancient_reflect"
        ).method_27695(class_124.field_1075, class_124.field_1067), true);
        return true;
    }

    /**
     * Aims from the player's eye: at a living GuardianStalker's laser eye, else at any other
     * living class_1309 shooter's method_33571 point, else along the player's look vector. A
     * target within 0.01 blocks (squared length 1.0E-4) also falls back to the look vector.
     */
    private class_243 computeReflectDirection(class_1657 player) {
        if (this.originalShooterId >= 0) {
            class_1297 orig = this.method_37908().method_8469(this.originalShooterId);
            if (orig instanceof GuardianStalker guardian && guardian.method_5805()) {
                class_243 toEye = guardian.getLaserEyePos(1.0F).method_1020(player.method_33571());
                if (toEye.method_1027() > 1.0E-4) return toEye.method_1029();
            } else if (orig instanceof class_1309 living && living.method_5805()) {
                class_243 toBody = living.method_33571().method_1020(player.method_33571());
                if (toBody.method_1027() > 1.0E-4) return toBody.method_1029();
            }
        }
        return player.method_5828(1.0F).method_1029();
    }

    @Override
    protected void method_24920(class_3965 result) {
        // Base handling runs first; then the server detonates and removes the bolt as for an
        // entity hit.
        super.method_24920(result);
        if (!this.method_37908().field_9236) {
            this.detonateImpact(result.method_17784());
            this.method_31472();
        }
    }

    private void detonateImpact(class_243 pos) {
        // Only a server level gets an explosion. Blocks are broken only when the config allows it
        // and the bolt is unreflected, so a parried laser never breaks blocks; without a config
        // grief is false. Reflected bolts also use power 2.4 instead of 3.0.
        if (!(this.method_37908() instanceof class_3218 serverLevel)) return;
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        boolean grief = cfg != null && cfg.guardianLaserBlockDamage && !this.isReflected();
        float power = this.isReflected() ? 2.4F : 3.0F;
        serverLevel.method_8537(this, pos.field_1352, pos.field_1351, pos.field_1350, power, grief,
                grief ? class_1937.class_7867.field_40890 : class_1937.class_7867.field_40888);

        serverLevel.method_14199(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 22, 0.5, 0.5, 0.5, 0.14);
        serverLevel.method_14199(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350, 16, 0.45, 0.45, 0.45, 0.12);
        serverLevel.method_14199(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 18, 0.55, 0.55, 0.55, 0.2);
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // method_5749 restores both values, so a reloaded bolt keeps its reflected damage, power
        // and homing.
        tag.method_10556("Reflected", this.isReflected());
        tag.method_10569("OriginalShooter", this.originalShooterId);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.field_6011.method_12778(DATA_REFLECTED, tag.method_10577("Reflected"));
        this.originalShooterId = tag.method_10550("OriginalShooter");
    }

    @Nullable
    public class_1297 getOriginalShooter() {
        // Returns the entity now holding the stored id, or null when the id is negative; after a
        // reflection this differs from method_24921, which is the player.
        return this.originalShooterId >= 0 ? this.method_37908().method_8469(this.originalShooterId) : null;
    }
}
