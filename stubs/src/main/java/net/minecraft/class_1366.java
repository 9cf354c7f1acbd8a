// Stand-in for Minecraft's MeleeAttackGoal (yarn: entity.ai.goal.MeleeAttackGoal): chases the target and
// strikes it when in reach, once per cooldown.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    /** mob */
    protected final class_1314 field_6503;
    private final double speed;
    private int cooldown;

    /**
     * pauseWhenMobIdle is ignored; in the game, when false, the goal ends once the mob's
     * navigation goes idle.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Needs no path, unlike the game's goal, which starts only with a path to the target or
        // the target in reach.
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805()
                && !(target instanceof class_1657 player && player.method_7337());
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = field_6503.method_5968();
        if (target instanceof class_1657 player && player.method_7337()) {
            field_6503.method_5980(null);
        }
        field_6503.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) {
            return;
        }
        field_6503.method_5988().method_6226(target, 30.0F, 30.0F);
        cooldown = Math.max(cooldown - 1, 0);
        method_6288(target, field_6503.method_5858(target));
    }

    /** attack: strikes when the target is in reach and the cooldown is over. */
    protected void method_6288(class_1309 target, double squaredDistance) {
        if (squaredDistance <= method_6289(target) && cooldown <= 0) {
            method_28346();
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }

    /** resetCooldown */
    protected void method_28346() {
        cooldown = method_38847(20);
    }

    /** getCooldown */
    protected int method_28348() {
        return cooldown;
    }

    /** getSquaredMaxAttackDistance */
    protected double method_6289(class_1309 target) {
        return field_6503.method_17681() * 2.0F * field_6503.method_17681() * 2.0F + target.method_17681();
    }
}
