// Stand-in for Minecraft's RotationAxis (yarn: util.math.RotationAxis): rotations about the axes, as
// quaternions.
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    /** POSITIVE_X */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);
    /** POSITIVE_Y */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);
    /** POSITIVE_Z */
    class_7833 field_40718 = radians -> new Quaternionf().rotationZ(radians);

    /** rotation (unobfuscated) */
    Quaternionf rotation(float radians);

    /** rotationDegrees (unobfuscated) */
    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
