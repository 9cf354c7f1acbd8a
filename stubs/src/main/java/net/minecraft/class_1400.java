// Stand-in for Minecraft's ActiveTargetGoal (yarn: entity.ai.goal.ActiveTargetGoal): picks the nearest
// entity of a kind that it can track as the mob's target.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    /** targetEntity */
    @Nullable
    protected class_1309 field_6644;
    @Nullable
    private final Predicate<class_1309> predicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    /**
     * checkCanNavigate is ignored; in the game it makes the goal pass over targets it cannot find
     * a path to.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate,
                      @Nullable Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.predicate = targetPredicate;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) {
            return false;
        }
        method_18415();
        return field_6644 != null;
    }

    /** findClosestTarget */
    protected void method_18415() {
        double range = method_6326();
        field_6644 = null;
        double best = range * range;
        for (T candidate : field_6660.method_37908().method_8390(field_6643, field_6660.method_5829().method_1009(range, 4.0, range), e -> true)) {
            double distance = field_6660.method_5858(candidate);
            if (distance <= best && method_6328(candidate) && (predicate == null || predicate.test(candidate))) {
                best = distance;
                field_6644 = candidate;
            }
        }
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        field_6664 = field_6644;
    }
}
