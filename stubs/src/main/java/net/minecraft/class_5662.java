// Stand-in for Minecraft's UniformLootNumberProvider (yarn: loot.provider.number.UniformLootNumberProvider).
package net.minecraft;

/**
 * The bounds are plain floats here; Minecraft's are number providers.
 */
public record class_5662(float min, float max) implements class_5658 {
    /** create */
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public float method_32454(class_47 context) {
        return min + context.method_294().method_43057() * (max - min);
    }

    @Override
    public int method_366(class_47 context) {
        return Math.round(min) + context.method_294().method_43048(Math.round(max) - Math.round(min) + 1);
    }
}
