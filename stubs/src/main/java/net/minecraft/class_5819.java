// Stand-in for Minecraft's Random (yarn: util.math.random.Random): only the members this mod calls.
package net.minecraft;

public interface class_5819 {
    /** nextInt: uniform in [0, bound) */
    int method_43048(int bound);

    /** nextBoolean */
    boolean method_43056();

    /** nextFloat: uniform in [0, 1) */
    float method_43057();

    /** nextDouble: uniform in [0, 1) */
    double method_43058();

    /** nextGaussian */
    double method_43059();

    /** nextBetween: uniform in [min, max], both inclusive */
    default int method_39332(int min, int max) {
        return min + method_43048(max - min + 1);
    }

    /** create: a new randomly seeded generator */
    static class_5819 method_43047() {
        return new JdkBackedRandom(new java.util.Random());
    }

    /** create: a new generator with the given seed */
    static class_5819 method_43049(long seed) {
        return new JdkBackedRandom(new java.util.Random(seed));
    }
}

/** class_5819 backed by java.util.Random. */
final class JdkBackedRandom implements class_5819 {
    private final java.util.Random random;

    JdkBackedRandom(java.util.Random random) {
        this.random = random;
    }

    @Override
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public boolean method_43056() {
        return random.nextBoolean();
    }

    @Override
    public float method_43057() {
        return random.nextFloat();
    }

    @Override
    public double method_43058() {
        return random.nextDouble();
    }

    @Override
    public double method_43059() {
        return random.nextGaussian();
    }
}
