// Stand-in for Minecraft's MoveControl (yarn: entity.ai.control.MoveControl): walks a mob straight toward
// where it was told to go, at its movement speed, until it arrives or its navigation stops.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    /** moveTo */
    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        moving = true;
    }

    /** isMoving */
    public boolean method_6241() {
        return moving;
    }

    /** getSpeed */
    public double method_6242() {
        return field_6372;
    }

    /** Stops the mob where it stands, as nothing steers it any more. */
    void stop() {
        moving = false;
    }

    /** tick: one step toward the destination, stopping on it, as far as blocks let the mob go. */
    public void method_6240() {
        if (!moving) {
            return;
        }
        class_243 from = field_6371.method_19538();
        class_243 to = new class_243(field_6370, flies() ? field_6369 : from.field_1351, field_6367);
        class_243 delta = to.method_1020(from);
        double step = field_6372 * stepAttribute();
        if (delta.method_1033() <= step) {
            field_6371.method_5784(class_1313.field_6308, delta);
            moving = false;
        } else {
            field_6371.method_5784(class_1313.field_6308, delta.method_1029().method_1021(step));
        }
    }

    /** Whether the mob moves up and down as well. */
    protected boolean flies() {
        return false;
    }

    private double stepAttribute() {
        class_1324 flying = flies() ? field_6371.method_5996(class_5134.field_23720) : null;
        class_1324 walking = field_6371.method_5996(class_5134.field_23719);
        return flying != null ? flying.method_6194() : walking != null ? walking.method_6194() : 0.25;
    }
}
