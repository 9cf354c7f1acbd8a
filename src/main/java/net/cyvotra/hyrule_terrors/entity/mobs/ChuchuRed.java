/*
 * Defines a hostile mob that, the first time shouldExplodeFrom accepts a hit, sets off a
 * fire-starting blast and then passes on a damage amount of at least its health plus one.
 * method_5643 is the entry point. It checks the shared hasExploded flag, then asks
 * shouldExplodeFrom whether this source qualifies. On a match it runs explodeAndIgnite before
 * handing the raised amount to the superclass. Because the flag is set first and never cleared,
 * each instance explodes at most once, and every later hit takes the normal path.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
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
import net.minecraft.class_8103;

public class ChuchuRed extends AbstractTerrorMob {
    /**
     * Created in the constructor; the melee goal's override calls attack() on it after each swing
     * it lets through.
     */
    public AnimationDispatcher dispatcher;
    /**
     * Set before explodeAndIgnite runs, so any hit that reaches method_5643 while the blast is
     * going off takes the normal path instead of starting a second blast.
     */
    private boolean hasExploded = false;

    public ChuchuRed(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        dispatcher = new AnimationDispatcher(this);
    }

    /**
     * Health and attack damage are read from HyruleTerrorsMod.config each time this builder is
     * made; the other three attributes are fixed at 1.0, 1.0 and 0.3.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.chuchuRedHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.chuchuRedAttackDamage)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, 0.3D);
    }

    /**
     * field_6201 gets the movement and melee goals and field_6185 the targeting ones, with players
     * in slot 2 ahead of the TerrorTargeting filter in slot 3.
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
                    if (this.field_6503 instanceof ChuchuRed chuchu) {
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

    /* ─────────────────────────────
       Hit by a living entity's direct attack → explode, then die.
       ───────────────────────────── */

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (hasExploded) return super.method_5643(source, amount);

        // Skipped while method_8608 is true, so the flag is only set on the side where
        // explodeAndIgnite's class_3218 check can pass.
        if (!method_37908().method_8608() && shouldExplodeFrom(source)) {
            hasExploded = true;
            explodeAndIgnite(source);
            // Make sure this hit is lethal once the blast has gone off
            return super.method_5643(source, Math.max(amount, this.method_6032() + 1.0F));
        }

        return super.method_5643(source, amount);
    }

    /**
     * Both damage tags are rejected first; any other source qualifies only if its method_5526
     * entity is a class_1309.
     */
    private boolean shouldExplodeFrom(class_1282 source) {
        if (source.method_48789(class_8103.field_42246)) return false;
        if (source.method_48789(class_8103.field_42249)) return false;
        return source.method_5526() instanceof class_1309;
    }

    /**
     * Returns at once unless the level is a class_3218. Otherwise it spawns 35 flame particles
     * spread 0.35 on each axis, plays the blast sound, makes a power 1.8 blast with the fire flag
     * true, and then ignites nearby living entities.
     */
    private void explodeAndIgnite(class_1282 source) {
        if (!(method_37908() instanceof class_3218 serverLevel)) return;

        // Flame burst and blast sound
        serverLevel.method_14199(class_2398.field_11240,
                this.method_23317(), this.method_23318() + 0.5D, this.method_23321(),
                35, 0.35D, 0.35D, 0.35D, 0.02D);
        serverLevel.method_8396(null, this.method_24515(),
                class_3417.field_14970, class_3419.field_15251,
                1.0F, 1.0F);

        // Explosion that also starts fires
        serverLevel.method_8537(this, this.method_23317(), this.method_23318(), this.method_23321(),
                1.8F, true, class_1937.class_7867.field_40888);

        // Ignite all living things around the explosion
        double radius = 3.0D;
        // The search area is the mob's own bounding box grown by 3.0 on every axis: a box, not a
        // sphere, so its corners reach further than 3 blocks.
        class_238 box = this.method_5829().method_1014(radius);
        // The filter leaves out this mob and anything no longer alive, such as entities the blast
        // has just killed.
        for (class_1309 living : serverLevel.method_8390(
                class_1309.class,
                box,
                e -> e != this && e.method_5805())) {

            living.method_5639(3);
        }
    }

    /* ─────────────────────────────
       Behavior
       ───────────────────────────── */

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        // Rejects spawns at class_1267.field_5801 difficulty and wherever field_9282 light is
        // above 4. For example, a level of 4 passes and 5 fails; everything else is left to super.
        if (level.method_8407() == class_1267.field_5801) return false;
        // block-light gate
        if (level.method_8314(class_1944.field_9282, this.method_24515()) > 4) return false;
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
        // Step sounds play at volume 0.15.
        this.method_5783(class_3417.field_14919, 0.15F, 1.0F);
    }
}
