// Stand-in for Minecraft's ConstantLootNumberProvider (yarn: loot.provider.number.ConstantLootNumberProvider).
package net.minecraft;

public record class_44(float value) implements class_5658 {
    /** create */
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }

    @Override
    public float method_32454(class_47 context) {
        return value;
    }
}
