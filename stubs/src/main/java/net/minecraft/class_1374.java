// Stand-in for Minecraft's EscapeDangerGoal (yarn: entity.ai.goal.EscapeDangerGoal): a hurt or burning
// mob runs to a spot a few blocks away.
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 field_6549;
    protected final double field_6548;

    public class_1374(class_1314 mob, double speed) {
        this.field_6549 = mob;
        this.field_6548 = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /** Hurt lately, or burning. */
    private boolean inDanger() {
        return field_6549.method_6065() != null || field_6549.method_5809();
    }

    @Override
    public boolean method_6264() {
        return inDanger();
    }

    @Override
    public void method_6269() {
        class_5819 random = field_6549.method_6051();
        field_6549.method_5942().method_6337(field_6549.method_23317() + random.method_43048(11) - 5,
                field_6549.method_23318(), field_6549.method_23321() + random.method_43048(11) - 5, field_6548);
    }

    @Override
    public boolean method_6266() {
        return !field_6549.method_5942().method_6357();
    }
}
