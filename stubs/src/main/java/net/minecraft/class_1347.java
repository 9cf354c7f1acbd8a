// Stand-in for Minecraft's SwimGoal (yarn: entity.ai.goal.SwimGoal): keeps a mob afloat in water.
package net.minecraft;

import java.util.EnumSet;

public class class_1347 extends class_1352 {
    private final class_1308 mob;

    public class_1347(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        return mob.method_5799();
    }

    @Override
    public void method_6268() {
        mob.method_18799(mob.method_18798().method_1031(0.0, 0.04, 0.0));
    }
}
