// Stand-in for Minecraft's Registries (yarn: registry.Registries): the built-in registries, kept in a root registry.
package net.minecraft;

public final class class_7923 {
    /** REGISTRIES: every registry below, by its key's id. */
    public static final class_2378<class_2378<?>> field_41167 =
            new class_2378<>(class_5321.method_29180(new class_2960("minecraft", "root")));

    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1291> field_41174 = create(class_7924.field_41208);
    public static final class_2378<class_3414> field_41172 = create(class_7924.field_41225);
    public static final class_2378<class_7151<?>> field_41147 = create(class_7924.field_41231);
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    /** ATTRIBUTE */
    public static final class_2378<class_1320> field_41190 = create(class_7924.field_41251);
    /** ENCHANTMENT */
    public static final class_2378<class_1887> field_41176 = create(class_7924.field_41265);

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        return class_2378.method_10230(field_41167, key.method_29177(), new class_2378<>(key));
    }

    private class_7923() {
    }
}
