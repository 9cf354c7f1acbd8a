/*
 * Runs a flying hostile mob whose parent's server logic is skipped while it has a target, leaving
 * movement and attacks to its goals. Two animation dispatchers drive it on the client: one plays
 * fly or idle each tick and the other plays the attack on a swing. Successful hits on living
 * targets go through a hook for subclasses, and the spawn check refuses one difficulty value and
 * bright blocks.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.RandomFlyingGoal;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.entity.attack.FlyingAttackGoal;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1400;
import net.minecraft.class_1420;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class Keese extends class_1420 implements class_1569 {

    /**
     * Separate from animationDispatcher; only method_23667 uses it, to play the attack animation
     * on the client.
     */
    public AnimationDispatcher dispatcher;

    public final AnimationDispatcher animationDispatcher = new AnimationDispatcher(this);

    public final MoveAnalysis moveAnalysis = new MoveAnalysis(this);

    public Keese(class_1299<? extends class_1420> entityType, class_1937 level) {
        super(entityType, level);
        this.dispatcher = new AnimationDispatcher(this);
        this.field_6207 = new class_1331(this, 10, true);
        method_5875(true);
        this.field_6194 = 5;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26828().method_26868(class_5134.field_23716, HyruleTerrorsMod.config.keeseHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.keeseAttackDamage)
                .method_26868(class_5134.field_23723, 1.0).method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23719, 0.3);
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new RandomFlyingGoal(this, 0.5));
        this.field_6201.method_6277(2, new FlyingAttackGoal(this, 0.8));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 12.0F));
        this.field_6201.method_6277(4, new class_1376(this));

        // Players are targeted first; any other living entity is targeted only if
        // TerrorTargeting::isWhitelistedTarget accepts it.
        this.field_6185.method_6277(1, new class_1400(this, class_1657.class, true));
        this.field_6185.method_6277(2,
                new class_1400<>(this, class_1309.class, 10, true, false, TerrorTargeting::isWhitelistedTarget));
    }

    protected void method_5958() {
        // While it has a target, skip the bat's own roosting/wandering logic
        if (method_5968() != null) {
            // Clears the method_6450 state before returning, so a Keese with a target never stays
            // in that state.
            if (method_6450())
                method_6449(false);
            return;
        }
        super.method_5958();
    }

    public boolean method_23734() {
        return true;
    }

    /**
     * onElementalHit runs only after a hit lands on a living target.
     */
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living)
            onElementalHit(living);
        return hit;
    }

    /**
     * Empty here, so a base Keese adds no effect on hit.
     */
    protected void onElementalHit(class_1309 target) {
    }

    public void method_23667(class_1268 hand, boolean updateSelf) {
        super.method_23667(hand, updateSelf);
        if (method_37908().field_9236)
            this.dispatcher.attack();
    }

    /**
     * Refused at difficulty field_5801, and at block light above 4: light 5 fails, light 4 passes
     * on to the parent check.
     */
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        if (level.method_8407() == class_1267.field_5801)
            return false;
        class_2338 pos = method_24515();
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        if (blockLight > 4)
            return false;
        return super.method_5979(level, spawnType);
    }

    public void method_5773() {
        super.method_5773();

        this.moveAnalysis.update();

        if (method_37908().field_9236) {
            // Chosen every client tick with no change check: off the ground means fly, on the
            // ground means idle.
            boolean isFlying = !method_24828();
            Runnable animationRunner = isFlying ? this.animationDispatcher::fly : this.animationDispatcher::idle;
            animationRunner.run();
        }
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14746;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14911;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        method_5783(class_3417.field_14610, 0.15F, 1.0F);
    }
}
