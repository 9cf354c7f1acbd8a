// Stand-in for Minecraft's TemptGoal (yarn: entity.ai.goal.TemptGoal): follows a nearby player holding a treat.
package net.minecraft;

import java.util.EnumSet;

import org.jetbrains.annotations.Nullable;

public class class_1391 extends class_1352 {
    protected final class_1314 field_6616;
    private final double speed;
    private final class_1856 food;
    @Nullable
    protected class_1657 field_6617;

    /**
     * canBeScared is ignored; in the game it ends the goal when the tempting player moves or turns
     * sharply.
     */
    public class_1391(class_1314 mob, double speed, class_1856 food, boolean canBeScared) {
        this.field_6616 = mob;
        this.speed = speed;
        this.food = food;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    /** isTemptedBy */
    private boolean method_6312(class_1309 entity) {
        return food.test(entity.method_6047()) || food.test(entity.method_6079());
    }

    @Override
    public boolean method_6264() {
        field_6617 = field_6616.method_37908().method_8604(field_6616.method_23317(), field_6616.method_23318(), field_6616.method_23321(), 10.0,
                e -> e instanceof class_1657 p && !p.method_7325() && method_6312(p));
        return field_6617 != null;
    }

    @Override
    public void method_6270() {
        field_6617 = null;
        field_6616.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        field_6616.method_5988().method_6226(field_6617, 30.0F, 30.0F);
        if (field_6616.method_5858(field_6617) < 6.25) {
            field_6616.method_5942().method_6340();
        } else {
            field_6616.method_5942().method_6335(field_6617, speed);
        }
    }
}
