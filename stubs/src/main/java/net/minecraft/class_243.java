// Stand-in for Minecraft's Vec3d (yarn: util.math.Vec3d): only the members this mod calls.
package net.minecraft;

public class class_243 implements class_2374 {
    /** ZERO */
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    /** x */
    public final double field_1352;
    /** y */
    public final double field_1351;
    /** z */
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** getX */
    @Override
    public double method_10216() {
        return field_1352;
    }

    /** getY */
    @Override
    public double method_10214() {
        return field_1351;
    }

    /** getZ */
    @Override
    public double method_10215() {
        return field_1350;
    }

    /** add */
    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    /** add */
    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(field_1352 + dx, field_1351 + dy, field_1350 + dz);
    }

    /** subtract */
    public class_243 method_1020(class_243 other) {
        return method_1023(other.field_1352, other.field_1351, other.field_1350);
    }

    /** subtract */
    public class_243 method_1023(double dx, double dy, double dz) {
        return new class_243(field_1352 - dx, field_1351 - dy, field_1350 - dz);
    }

    /** multiply: scales every component by the factor */
    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    /** multiply: each axis by its own factor. */
    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    /** dotProduct */
    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }

    /** lengthSquared */
    public double method_1027() {
        return method_1026(this);
    }

    /** length */
    public double method_1033() {
        return Math.sqrt(method_1027());
    }

    /** normalize: unit vector in the same direction, or ZERO if shorter than 1.0E-4 */
    public class_243 method_1029() {
        double len = method_1033();
        if (len < 1.0E-4) {
            return field_1353;
        }
        return new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    /**
     * fromPolar: look vector for a pitch and yaw in degrees (yaw 0 faces +z, yaw 90 faces -x,
     * pitch 90 faces straight down).
     */
    public static class_243 method_1030(float pitch, float yaw) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(yaw);
        double horizontal = Math.cos(pitchRad);
        return new class_243(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
    }

    /** crossProduct */
    public class_243 method_1036(class_243 o) {
        return new class_243(
                field_1351 * o.field_1350 - field_1350 * o.field_1351,
                field_1350 * o.field_1352 - field_1352 * o.field_1350,
                field_1352 * o.field_1351 - field_1351 * o.field_1352);
    }

    /** ofCenter: the center of the block at the given position */
    public static class_243 method_24953(class_2382 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
    }

    /** lerp: delta 0 gives this, delta 1 gives {@code to} */
    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(
                field_1352 + (to.field_1352 - field_1352) * delta,
                field_1351 + (to.field_1351 - field_1351) * delta,
                field_1350 + (to.field_1350 - field_1350) * delta);
    }

    /** horizontalLengthSquared: x*x + z*z */
    public double method_37268() {
        return field_1352 * field_1352 + field_1350 * field_1350;
    }

    /** distanceTo */
    public double method_1022(class_243 other) {
        return Math.sqrt(method_1025(other));
    }

    /** squaredDistanceTo */
    public double method_1025(class_243 other) {
        double dx = other.field_1352 - field_1352;
        double dy = other.field_1351 - field_1351;
        double dz = other.field_1350 - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v
                && Double.compare(v.field_1352, field_1352) == 0
                && Double.compare(v.field_1351, field_1351) == 0
                && Double.compare(v.field_1350, field_1350) == 0;
    }

    @Override
    public int hashCode() {
        int h = Double.hashCode(field_1352);
        h = 31 * h + Double.hashCode(field_1351);
        return 31 * h + Double.hashCode(field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
