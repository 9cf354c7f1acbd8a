package net.cyvotra.hyrule_terrors.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_5819;

/**
 * With no target, a flyer picks a random spot up to 8 blocks away (and up to 4 up or down) and flies
 * there with its move control.
 */
public class RandomFlyingGoal extends class_1352 {
    private final class_1308 mob;
    private final double speed;

    public RandomFlyingGoal(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5968() == null && !mob.method_5962().method_6241() && mob.method_6051().method_43048(20) == 0;
    }

    @Override
    public boolean method_6266() {
        return mob.method_5968() == null && mob.method_5962().method_6241();
    }

    @Override
    public void method_6269() {
        class_5819 random = mob.method_6051();
        mob.method_5962().method_6239(
                mob.method_23317() + (random.method_43058() * 2.0 - 1.0) * 8.0,
                mob.method_23318() + (random.method_43058() * 2.0 - 1.0) * 4.0,
                mob.method_23321() + (random.method_43058() * 2.0 - 1.0) * 8.0,
                speed);
    }
}
