// Stand-in for Minecraft's Goal (yarn: entity.ai.goal.Goal): one behaviour a mob may run, using some controls.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** canStart */
    public abstract boolean method_6264();

    /** shouldContinue */
    public boolean method_6266() {
        return method_6264();
    }

    /** canStop */
    public boolean method_6267() {
        return true;
    }

    /** start */
    public void method_6269() {
    }

    /** stop */
    public void method_6270() {
    }

    /** tick */
    public void method_6268() {
    }

    /** setControls */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    /** getControls */
    public EnumSet<class_4134> method_6271() {
        return controls;
    }

    /** shouldRunEveryTick: the stand-in ticks every goal every tick whatever this says. */
    public boolean method_38846() {
        return false;
    }

    /** getTickCount: the stand-in ticks every goal every tick. */
    protected int method_38847(int ticks) {
        return ticks;
    }

    /** Control */
    public enum class_4134 {
        /** MOVE */
        field_18405,
        /** LOOK */
        field_18406,
        /** JUMP */
        field_18407,
        /** TARGET */
        field_18408
    }
}
