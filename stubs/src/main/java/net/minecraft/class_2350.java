// Stand-in for Minecraft's Direction (yarn: util.math.Direction): only the members this mod calls.
package net.minecraft;

public enum class_2350 {
    /** DOWN */
    field_11033(0, -1, 0, class_2351.field_11052, -1),
    /** UP */
    field_11036(0, 1, 0, class_2351.field_11052, -1),
    /** NORTH (-z) */
    field_11043(0, 0, -1, class_2351.field_11051, 2),
    /** SOUTH (+z) */
    field_11035(0, 0, 1, class_2351.field_11051, 0),
    /** WEST (-x) */
    field_11039(-1, 0, 0, class_2351.field_11048, 1),
    /** EAST (+x) */
    field_11034(1, 0, 0, class_2351.field_11048, 3);

    private final int offsetX, offsetY, offsetZ;
    private final class_2351 axis;
    private final int horizontal;

    class_2350(int offsetX, int offsetY, int offsetZ, class_2351 axis, int horizontal) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.axis = axis;
        this.horizontal = horizontal;
    }

    /** The horizontal directions indexed by getHorizontal: south, west, north, east. */
    private static class_2350 byHorizontal(int index) {
        switch (index & 3) {
            case 0:
                return field_11035;
            case 1:
                return field_11039;
            case 2:
                return field_11043;
            default:
                return field_11034;
        }
    }

    /** getOpposite */
    public class_2350 method_10153() {
        switch (this) {
            case field_11033:
                return field_11036;
            case field_11036:
                return field_11033;
            case field_11043:
                return field_11035;
            case field_11035:
                return field_11043;
            case field_11039:
                return field_11034;
            default:
                return field_11039;
        }
    }

    /** getOffsetX */
    public int method_10148() {
        return offsetX;
    }

    /** getOffsetY */
    public int method_10164() {
        return offsetY;
    }

    /** getOffsetZ */
    public int method_10165() {
        return offsetZ;
    }

    /** getAxis */
    public class_2351 method_10166() {
        return axis;
    }

    /** getHorizontal: south 0, west 1, north 2, east 3; -1 for up and down */
    public int method_10161() {
        return horizontal;
    }

    /** fromRotation: horizontal direction nearest a yaw in degrees (0 south, 90 west, 180 north, 270 east) */
    public static class_2350 method_10150(double yaw) {
        return byHorizontal((int) Math.floor(yaw / 90.0 + 0.5));
    }

    /** rotateYClockwise (seen from above: north, east, south, west) */
    public class_2350 method_10170() {
        if (horizontal < 0) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return byHorizontal(horizontal + 1);
    }

    /** rotateYCounterclockwise (seen from above: north, west, south, east) */
    public class_2350 method_10160() {
        if (horizontal < 0) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return byHorizontal(horizontal + 3);
    }

    /** Stand-in for Direction.Axis (yarn: util.math.Direction$Axis). */
    public enum class_2351 {
        /** X */
        field_11048,
        /** Y */
        field_11052,
        /** Z */
        field_11051
    }
}
