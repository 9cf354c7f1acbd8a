// Stand-in for Minecraft's LookControl (yarn: entity.ai.control.LookControl): turns a mob toward what it looks at.
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    /** lookAt: a point */
    public void method_20248(double x, double y, double z) {
        class_243 delta = new class_243(x, y, z).method_1020(entity.method_33571());
        entity.method_36456((float) (Math.atan2(delta.field_1350, delta.field_1352) * 180.0 / Math.PI) - 90.0F);
        entity.method_36457((float) -(Math.atan2(delta.field_1351, Math.sqrt(delta.method_37268())) * 180.0 / Math.PI));
    }

    /** lookAt */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        method_20248(target.method_23317(), target.method_23320(), target.method_23321());
    }
}
