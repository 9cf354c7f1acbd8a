// Stand-in for Minecraft's Enchantments (yarn: enchantment.Enchantments): the vanilla enchantments this mod names.
package net.minecraft;

public final class class_1893 {
    /** POWER */
    public static final class_1887 field_9103 = register("power", 5);
    /** PUNCH */
    public static final class_1887 field_9116 = register("punch", 2);
    /** FLAME */
    public static final class_1887 field_9126 = register("flame", 1);
    /** INFINITY */
    public static final class_1887 field_9125 = register("infinity", 1);

    private static class_1887 register(String id, int maxLevel) {
        return class_2378.method_10230(class_7923.field_41176, new class_2960(id), new class_1887(maxLevel));
    }

    private class_1893() {
    }
}
