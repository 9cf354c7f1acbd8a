/*
 * Defines a cold-themed hostile mob that raises the chill counter of what it hits or touches and
 * gives off a frost burst when it dies. The static freeze helper does the chilling for two
 * callers: the melee hook at strength 1.0 and the death burst at 0.6. Player contact instead adds
 * a throttled, capped amount directly. Each tick, method_6007 only spawns particles on the client.
 * On the server it checks method_5809, and if that is true it converts the mob into a Chuchu.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class ChuchuWhite extends AbstractTerrorMob {
    /**
     * Set in the field initialiser, which runs after super(...) returns and before the constructor
     * body.
     */
    public AnimationDispatcher dispatcher = new AnimationDispatcher(this);

    public ChuchuWhite(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Same shape as the red variant, reading the white health and damage from config, with 0.28 as
     * the last attribute.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.chuchuWhiteHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.chuchuWhiteAttackDamage)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, 0.28D);
    }

    /**
     * Unlike the red and yellow variants, nothing is placed in slot 1: no class_1374 goal is
     * added.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.3D, false) {
            @Override
            protected void method_6288(class_1309 target, double distanceToSqr) {
                double attackReach = this.method_6289(target);
                if (distanceToSqr <= attackReach && this.method_28348() <= 0) {
                    super.method_6288(target, distanceToSqr);
                    if (this.field_6503 instanceof ChuchuWhite chuchu) {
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

    /**
     * Because freeze returns early when this is false, a white Chuchu's death burst or touch never
     * chills another white Chuchu.
     */
    @Override
    public boolean method_32316() {
        return false;
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // Client side: a frost particle every fourth tick at a random spot within half the width.
        // The return keeps the conversion code server-only.
        if (method_37908().method_8608()) {
            if (this.field_6012 % 4 == 0) {
                method_37908().method_8406(class_2398.field_28013,
                        this.method_23322(0.5D), this.method_23319(), this.method_23325(0.5D),
                        0.0D, 0.01D, 0.0D);
            }
            return;
        }

        // Catching fire melts it into a regular Chuchu
        if (this.method_5809()) {
            // EntityRegistry.CHUCHU makes a Chuchu; a null result means nothing
            // more runs.
            Chuchu blue = this.method_29243(EntityRegistry.CHUCHU.get(), true);
            // method_5646 and the sound both act on the new mob; the sound plays at its position.
            if (blue != null) {
                blue.method_5646();
                method_37908().method_8396(null, blue.method_24515(),
                        class_3417.field_15102, class_3419.field_15251, 0.8F, 1.2F);
            }
        }
    }

    /* ─────────────────────────────
       Cold touch
       ───────────────────────────── */

    @Override
    public boolean method_6121(class_1297 target) {
        // super decides whether the hit landed; freeze runs only for a landed hit on a class_1309,
        // and the result is returned unchanged.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            // At strength 1.0 this adds 140, capped at method_32315()+80. For example, with that
            // at 140 and the chill at 0, the result is min(220, 140) = 140.
            freeze(living, 1.0F);
        }
        return hit;
    }

    @Override
    public void method_5694(class_1657 player) {
        super.method_5694(player);
        // Runs only on the server, for a living player that is not in method_7337, and only when
        // field_6012 is a multiple of 10, so one player is chilled at most once every ten ticks.
        if (!this.method_37908().method_8608()
                && player.method_5805()
                && !player.method_7337()
                && this.field_6012 % 10 == 0) {
            // Adds 20 per pass, capped at method_32315() + 40; e.g. with that at 140 and the
            // current value 170, it goes to 180 and stays there. A higher chill, as from a hit, is
            // kept.
            player.method_32317(Math.max(player.method_32312(), Math.min(player.method_32312() + 20, player.method_32315() + 40)));
        }
    }

    /**
     * Skips targets whose method_32316 is false. Otherwise it sets the chill to
     * min(method_32315()+80, current + 140×strength) and adds a class_1294.field_5909 effect
     * lasting 60×strength at amplifier 1. There is no Math.max with the current value, so a chill
     * already above the cap is set down to it.
     */
    private static void freeze(class_1309 target, float strength) {
        if (!target.method_32316()) return;
        target.method_32317(Math.min(target.method_32315() + 80,
                target.method_32312() + (int)(140.0F * strength)));
        target.method_6092(new class_1293(class_1294.field_5909, (int)(60.0F * strength), 1));
    }

    /* ─────────────────────────────
       On death: frost burst
       ───────────────────────────── */

    @Override
    public void method_6078(class_1282 source) {
        // super runs first. The burst then happens only where the level is a class_3218.
        super.method_6078(source);
        if (!(method_37908() instanceof class_3218 serverLevel)) return;

        serverLevel.method_14199(class_2398.field_28013,
                this.method_23317(), this.method_23318() + 0.4D, this.method_23321(),
                40, 0.8D, 0.5D, 0.8D, 0.05D);
        serverLevel.method_8396(null, this.method_24515(),
                class_3417.field_15081, class_3419.field_15251, 0.8F, 1.3F);

        // The box is the mob's bounding box grown by 2.5 on each axis.
        class_238 box = this.method_5829().method_1014(2.5D);
        for (class_1309 nearby : serverLevel.method_8390(
                class_1309.class,
                box,
                e -> e != this && e.method_5805())) {
            // At strength 0.6 this adds (int)84.0 = 84 chill, still capped at method_32315()+80,
            // and gives a 36-tick effect.
            freeze(nearby, 0.6F);
        }
    }

    /* ─────────────────────────────
       Behavior / sounds
       ───────────────────────────── */

    @Override
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        // Same spawn gate as the other Chuchu variants: no field_5801 difficulty, and block light
        // no higher than 4.
        if (level.method_8407() == class_1267.field_5801) return false;
        if (level.method_8314(class_1944.field_9282, this.method_24515()) > 4) return false;
        return super.method_5979(level, spawnType);
    }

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
