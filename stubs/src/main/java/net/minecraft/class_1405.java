// Stand-in for Minecraft's TrackTargetGoal (yarn: entity.ai.goal.TrackTargetGoal): keeps a target while
// it lives, stays within follow range and is not a creative player.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1405 extends class_1352 {
    /** mob */
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    /** target */
    @Nullable
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    /** getFollowRange */
    protected double method_6326() {
        class_1324 range = field_6660.method_5996(class_5134.field_23717);
        return range == null ? 16.0 : range.method_6194();
    }

    /** canTrack: an entity this mob may go after. */
    protected boolean method_6328(@Nullable class_1309 target) {
        if (target == null || target == field_6660 || !target.method_5805()) {
            return false;
        }
        if (target instanceof class_1657 player && player.method_7337()) {
            return false;
        }
        return !field_6658 || field_6660.method_6057(target);
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) {
            target = field_6664;
        }
        // Unlike the game's goal, this keeps a target it has lost sight of, even when visibility
        // was checked on start, and one on the mob's own team.
        if (target == null || !target.method_5805() || (target instanceof class_1657 player && player.method_7337())) {
            return false;
        }
        double range = method_6326();
        if (field_6660.method_5858(target) > range * range) {
            return false;
        }
        field_6660.method_5980(target);
        return true;
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }
}
