// Stand-in for Minecraft's WanderAroundGoal (yarn: entity.ai.goal.WanderAroundGoal): once in a while an
// idle mob walks to a random spot nearby.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected final double field_6567;

    public class_1379(class_1314 mob, double speed) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return field_6566.method_5968() == null && field_6566.method_5942().method_6357()
                && field_6566.method_6051().method_43048(method_38847(120)) == 0;
    }

    @Override
    public boolean method_6266() {
        return !field_6566.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        class_5819 random = field_6566.method_6051();
        // Any spot within 10 blocks on x and z at the mob's height, unchecked; the game searches
        // for a reachable one.
        field_6566.method_5942().method_6337(field_6566.method_23317() + random.method_43048(21) - 10,
                field_6566.method_23318(), field_6566.method_23321() + random.method_43048(21) - 10, field_6567);
    }

    @Override
    public void method_6270() {
        field_6566.method_5942().method_6340();
    }
}
