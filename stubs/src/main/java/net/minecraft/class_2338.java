// Stand-in for Minecraft's BlockPos (yarn: util.math.BlockPos): only the members this mod calls.
package net.minecraft;

public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    // Packed long layout: x in the top 26 bits, z in the middle 26 bits, y in the low 12 bits.
    private static final int BITS_X = 26;
    private static final int BITS_Z = 26;
    private static final int BITS_Y = 12;
    private static final int SHIFT_Z = BITS_Y;
    private static final int SHIFT_X = BITS_Y + BITS_Z;
    private static final long MASK_X = (1L << BITS_X) - 1L;
    private static final long MASK_Y = (1L << BITS_Y) - 1L;
    private static final long MASK_Z = (1L << BITS_Z) - 1L;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** toImmutable: this position itself (mutable positions return a copy) */
    public class_2338 method_10062() {
        return this;
    }

    /** asLong: packs x (26 bits), z (26 bits) and y (12 bits) into one long */
    public long method_10063() {
        return ((long) x & MASK_X) << SHIFT_X
                | ((long) z & MASK_Z) << SHIFT_Z
                | ((long) y & MASK_Y);
    }

    /** fromLong: inverse of asLong, sign-extending each part */
    public static class_2338 method_10092(long packed) {
        int px = (int) (packed >> SHIFT_X); // top bits; arithmetic shift sign-extends
        int pz = (int) ((packed << (64 - SHIFT_X)) >> (64 - BITS_Z));
        int py = (int) ((packed << (64 - BITS_Y)) >> (64 - BITS_Y));
        return new class_2338(px, py, pz);
    }

    /** add: offset by the given amounts */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    /** down: one block below */
    public class_2338 method_10074() {
        return method_10087(1);
    }

    /** down: n blocks below */
    public class_2338 method_10087(int n) {
        return method_10069(0, -n, 0);
    }

    /** up: one block above */
    public class_2338 method_10084() {
        return method_10086(1);
    }

    /** up: n blocks above */
    public class_2338 method_10086(int n) {
        return method_10069(0, n, 0);
    }

    /** offset: one block in the given direction */
    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    /** north: one block toward -z */
    public class_2338 method_10095() {
        return method_10069(0, 0, -1);
    }

    /** south: one block toward +z */
    public class_2338 method_10072() {
        return method_10069(0, 0, 1);
    }

    /** west: one block toward -x */
    public class_2338 method_10067() {
        return method_10069(-1, 0, 0);
    }

    /** east: one block toward +x */
    public class_2338 method_10078() {
        return method_10069(1, 0, 0);
    }

    /** ofFloored: the block containing the given coordinates */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** ofFloored: the block containing the given position */
    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    /** Stand-in for BlockPos.Mutable (yarn: util.math.BlockPos$Mutable): a reusable, changeable position. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        /** toImmutable: an immutable copy of the current coordinates */
        @Override
        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }

        /** set */
        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** setY */
        public class_2339 method_33098(int y) {
            this.y = y;
            return this;
        }
    }
}
