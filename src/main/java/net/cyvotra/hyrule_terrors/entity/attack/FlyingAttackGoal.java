/*
 * Each tick, drives a flyer at a living target by steering its move control toward the target's
 * mid-height. It strikes once the squared distance falls within reach and the cooldown has run
 * out.
 */
package net.cyvotra.hyrule_terrors.entity.attack;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * A flyer dives at its target and strikes it when in reach, once every 20 ticks. The swing plays the
 * attack animation and the strike goes through tryAttack, where on-hit effects live.
 */
public class FlyingAttackGoal extends class_1352 {
    private static final int ATTACK_INTERVAL = 20;

    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    public FlyingAttackGoal(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        // Claiming move and look stops other goals that use these flags from steering the mob
        // while it attacks.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        // With no method_6266 override, the goal keeps running for as long as this still holds.
        return target != null && target.method_5805();
    }

    @Override
    public void method_6269() {
        cooldown = 0;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) {
            return;
        }
        mob.method_5988().method_6226(target, 30.0F, 30.0F);
        mob.method_5962().method_6239(target.method_23317(), target.method_23323(0.5), target.method_23321(), speed);
        if (cooldown > 0) {
            cooldown--;
        }
        // This is compared to squared distance. A 0.5-wide flyer against a 0.6-wide target gives
        // 1.0 + 0.6 = 1.6, which is about 1.26 blocks.
        double reach = mob.method_17681() * 2.0F * mob.method_17681() * 2.0F + target.method_17681();
        if (cooldown <= 0 && mob.method_5858(target) <= reach) {
            cooldown = ATTACK_INTERVAL;
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(target);
        }
    }
}
