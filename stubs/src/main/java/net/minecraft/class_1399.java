// Stand-in for Minecraft's RevengeGoal (yarn: entity.ai.goal.RevengeGoal): turns on whoever hurt the mob.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1405 {
    private int lastAttackedTime;

    /**
     * noRevengeTypes is ignored; the game's goal skips attackers of those classes.
     */
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = field_6660.method_6065();
        return field_6660.method_6117() != lastAttackedTime && attacker != null && method_6328(attacker);
    }

    @Override
    public void method_6269() {
        field_6664 = field_6660.method_6065();
        field_6660.method_5980(field_6664);
        lastAttackedTime = field_6660.method_6117();
    }
}
