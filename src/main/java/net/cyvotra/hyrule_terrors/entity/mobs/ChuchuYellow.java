/*
 * Defines a hostile mob that switches between charged and discharged on a server-side countdown.
 * While charged, it shocks any player it touches and turns direct melee hits back on the attacker.
 * The state lives in two places. The tracked CHARGED entry is read on both sides, so the client
 * branch can draw sparks. chargeStateTicks is a countdown that setCharged resets on every change.
 * method_6007 counts down and flips the state, method_5800 forces it back to charged, and
 * method_5643 and method_5694 read isCharged to decide whether to retaliate.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class ChuchuYellow extends AbstractTerrorMob {

    /**
     * A Boolean entry registered once for this class; method_5693 gives it the default true.
     */
    private static final class_2940<Boolean> CHARGED = class_2945.method_12791(ChuchuYellow.class,
            class_2943.field_13323);

    // Charged: 5 seconds | Discharged: 3 seconds
    private static final int CHARGED_DURATION = 100;
    private static final int DISCHARGED_DURATION = 60;

    public AnimationDispatcher dispatcher;
    /**
     * Starts at 100 to match CHARGED's default of true, so a new mob begins with a full charged
     * period.
     */
    private int chargeStateTicks = CHARGED_DURATION;

    public ChuchuYellow(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        dispatcher = new AnimationDispatcher(this);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.chuchuYellowHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.chuchuYellowAttackDamage)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, 0.30D);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(CHARGED, true);
    }

    public boolean isCharged() {
        return this.field_6011.method_12789(CHARGED);
    }

    /**
     * Writing the flag and resetting the countdown together means every switch, whether from the
     * tick or from lightning, starts a full period: 100 ticks for charged, 60 for discharged.
     */
    public void setCharged(boolean charged) {
        this.field_6011.method_12778(CHARGED, charged);
        chargeStateTicks = charged ? CHARGED_DURATION : DISCHARGED_DURATION;
    }

    /**
     * Same goals and targeting as the red variant; only the type checked in the melee override
     * differs.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1374(this, 1.25D));
        this.field_6201.method_6277(2, new class_1366(this, 1.3D, false) {
            @Override
            protected void method_6288(class_1309 target, double distanceToSqr) {
                double attackReach = this.method_6289(target);
                if (distanceToSqr <= attackReach && this.method_28348() <= 0) {
                    super.method_6288(target, distanceToSqr);
                    if (this.field_6503 instanceof ChuchuYellow chuchu) {
                        chuchu.dispatcher.attack();
                    }
                }
            }
        });
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false,
                TerrorTargeting::isWhitelistedTarget));
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // Client side: while charged, a spark appears every second tick, then the method returns
        // so the countdown only runs on the server.
        if (method_37908().method_8608()) {
            // When charged, show a subtle spark shimmer
            if (isCharged() && this.field_6012 % 2 == 0) {
                // (random - 0.5) × width gives an offset of up to half the width either way; oy
                // uses the full height upward from the feet.
                double ox = this.method_23317() + (this.field_5974.method_43058() - 0.5) * this.method_17681();
                double oy = this.method_23318() + this.field_5974.method_43058() * this.method_17682();
                double oz = this.method_23321() + (this.field_5974.method_43058() - 0.5) * this.method_17681();
                method_37908().method_8406(class_2398.field_29644, ox, oy, oz, 0, 0.02, 0);
            }
            return;
        }

        // Charge state oscillator
        if (--chargeStateTicks <= 0) {
            // isCharged is read after setCharged, so the pitch matches the new state: 1.6 when
            // charging up and 0.8 when discharging.
            setCharged(!isCharged());
            method_37908().method_8396(null, this.method_24515(),
                    class_3417.field_14956, class_3419.field_15251,
                    0.35F, isCharged() ? 1.6F : 0.8F);
        }
    }

    @Override
    public void method_5694(class_1657 player) {
        super.method_5694(player);
        // No tick throttle and no method_7337 check, so the configured attack damage is attempted
        // on every call while charged.
        if (!method_37908().method_8608()
                && isCharged()
                && player.method_5805()) {
            player.method_5643(method_37908().method_48963().method_48809(),
                    HyruleTerrorsMod.config.chuchuYellowAttackDamage);
        }
    }

    /* ─────────────────────────────
       Charged behavior
       While charged: deal a retaliation shock when struck in melee.
       ───────────────────────────── */

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // On the client, or while discharged, every hit is handled normally.
        if (method_37908().method_8608() || !isCharged()) return super.method_5643(source, amount);

        // Only direct melee hits are shocked back and blocked
        class_1297 direct = source.method_5526();
        class_1297 attacker = source.method_5529();
        // The code treats a hit as direct melee only when the direct entity is also the attacker,
        // is a class_1309 and is not this mob.
        if (direct instanceof class_1309 livingAttacker
                && direct == attacker
                && livingAttacker != this) {
            // The shock deals the configured attack damage plus 1; for example, a setting of 4
            // deals 5.
            livingAttacker.method_5643(
                    method_37908().method_48963().method_48809(),
                    HyruleTerrorsMod.config.chuchuYellowAttackDamage + 1.0F
            );
            if (method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_29644,
                        livingAttacker.method_23317(), livingAttacker.method_23318() + livingAttacker.method_17682() * 0.5D, livingAttacker.method_23321(),
                        12, 0.25D, 0.35D, 0.25D, 0.08D);
            }
            // Returning false without calling super means this hit does not reach the normal
            // handling at all.
            return false;
        }

        return super.method_5643(source, amount);
    }

    /* ─────────────────────────────
       Lightning: restores the full charged state
       ───────────────────────────── */

    @Override
    public void method_5800(class_3218 level, class_1538 lightningBolt) {
        // setCharged(true) resets the countdown to 100 even if the mob is already charged.
        // super.method_5800 is not called.
        setCharged(true);
        level.method_14199(class_2398.field_29644,
                this.method_23317(), this.method_23318() + 0.5D, this.method_23321(),
                24, 0.4D, 0.5D, 0.4D, 0.1D);
    }

    @Override
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        // Same gate as the other variants: the spawn fails at field_5801 difficulty or when
        // field_9282 light at the mob's position is above 4.
        if (level.method_8407() == class_1267.field_5801) return false;

        class_2338 pos = this.method_24515();
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        if (blockLight > 4) return false;

        return super.method_5979(level, spawnType);
    }

    /* ─────────────────────────────
       Sounds
       ───────────────────────────── */

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15095;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15014;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14763;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_14919, 0.15F, 1.0F);
    }
}
