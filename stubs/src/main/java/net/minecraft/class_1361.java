// Stand-in for Minecraft's LookAtEntityGoal (yarn: entity.ai.goal.LookAtEntityGoal): now and then the mob
// watches the nearest entity of a kind.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

import org.jetbrains.annotations.Nullable;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    @Nullable
    private class_1297 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_6051().method_43057() >= 0.02F) {
            return false;
        }
        // Unlike the game's goal, which prefers the mob's current attack target, this stub always
        // picks the nearest entity of the type in range.
        target = mob.method_37908().method_8390(targetType, mob.method_5829().method_1014(range), e -> e != mob).stream()
                .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target != null && target.method_5805() && lookTime > 0 && mob.method_5858(target) <= range * range;
    }

    @Override
    public void method_6269() {
        lookTime = 40 + mob.method_6051().method_43048(40);
    }

    @Override
    public void method_6270() {
        target = null;
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_6226(target, 10.0F, 10.0F);
        lookTime--;
    }
}
