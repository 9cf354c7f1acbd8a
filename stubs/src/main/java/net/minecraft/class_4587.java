// Stand-in for Minecraft's MatrixStack (yarn: client.util.math.MatrixStack): transforms for a renderer the
// stand-in does not have.
package net.minecraft;

public class class_4587 {
    /** push */
    public void method_22903() {
    }

    /** translate */
    public void method_46416(float x, float y, float z) {
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
    }

    /** pop */
    public void method_22909() {
    }

    private final class_4665 entry = new class_4665();

    /** translate */
    public void method_22904(double x, double y, double z) {
    }

    /** multiply */
    public void method_22907(org.joml.Quaternionf quaternion) {
    }

    /** peek */
    public class_4665 method_23760() {
        return entry;
    }

    /** Entry */
    public static final class class_4665 {
        private final org.joml.Matrix4f positionMatrix = new org.joml.Matrix4f();

        /** getPositionMatrix */
        public org.joml.Matrix4f method_23761() {
            return positionMatrix;
        }
    }
}
