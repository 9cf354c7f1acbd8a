// Stand-in for Minecraft's MathHelper (yarn: util.math.MathHelper): only the members this mod calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /** clamp */
    public static int method_15340(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp */
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** stepTowards: moves {@code from} toward {@code to} by at most {@code step}, never past it */
    public static float method_15348(float from, float to, float step) {
        float size = Math.abs(step);
        if (from < to) {
            return Math.min(from + size, to);
        }
        return Math.max(from - size, to);
    }

    /** atan2(y, x) */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** sqrt */
    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /** floor */
    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    /** cos (radians) */
    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    /** sin (radians) */
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    /**
     * stepUnwrappedAngleTowards: moves {@code from} toward {@code to} by at most {@code step} degrees
     * along the shorter way round; the result is not wrapped.
     */
    public static float method_15388(float from, float to, float step) {
        float difference = method_15393(to - from);
        return method_15348(from, from + difference, step);
    }

    /** wrapDegrees: into [-180, 180) */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) {
            wrapped -= 360.0f;
        }
        if (wrapped < -180.0f) {
            wrapped += 360.0f;
        }
        return wrapped;
    }

    /** lerp(delta, start, end) */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp(delta, start, end) */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** lerpAngleDegrees(delta, start, end): interpolates along the shorter way round */
    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    /** ceil */
    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    /** abs */
    public static float method_15379(float value) {
        return Math.abs(value);
    }
}
