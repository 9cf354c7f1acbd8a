// Stand-in for Minecraft's Vec3i (yarn: util.math.Vec3i): only the members this mod calls.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    // Not final: class_2338.class_2339 (mutable BlockPos) changes them; immutable subclasses never do.
    protected int x, y, z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    /** getSquaredDistance */
    public double method_10262(class_2382 other) {
        double dx = (double) x - other.x;
        double dy = (double) y - other.y;
        double dz = (double) z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getManhattanDistance */
    public int method_19455(class_2382 other) {
        return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z);
    }

    /** isWithinDistance: squared distance strictly below distance squared */
    public boolean method_19771(class_2382 other, double distance) {
        return method_10262(other) < distance * distance;
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(class_2382 other) {
        if (y != other.y) {
            return Integer.compare(y, other.y);
        }
        if (z != other.z) {
            return Integer.compare(z, other.z);
        }
        return Integer.compare(x, other.x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
