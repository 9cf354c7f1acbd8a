// Stand-in for Minecraft's StatusEffects (yarn: entity.effect.StatusEffects): the vanilla effects this mod and
// the vanilla foods name.
package net.minecraft;

/**
 * Every effect here is made with colour 0, where Minecraft gives each effect its own colour.
 */
public final class class_1294 {
    /** SPEED */
    public static final class_1291 field_5904 = register("speed", new class_1291(class_4081.field_18271, 0)
            .method_5566(class_5134.field_23719, null, 0.2, class_1322.class_1323.field_6331));
    /** SLOWNESS */
    public static final class_1291 field_5909 = register("slowness", new class_1291(class_4081.field_18272, 0)
            .method_5566(class_5134.field_23719, null, -0.15, class_1322.class_1323.field_6331));
    /** STRENGTH */
    public static final class_1291 field_5910 = register("strength", new class_1291(class_4081.field_18271, 0)
            .method_5566(class_5134.field_23721, null, 3.0, class_1322.class_1323.field_6328));
    /** REGENERATION */
    public static final class_1291 field_5924 = register("regeneration", new class_1291(class_4081.field_18271, 0));
    /** RESISTANCE */
    public static final class_1291 field_5907 = register("resistance", new class_1291(class_4081.field_18271, 0));
    /** FIRE_RESISTANCE */
    public static final class_1291 field_5918 = register("fire_resistance", new class_1291(class_4081.field_18271, 0));
    /** WATER_BREATHING */
    public static final class_1291 field_5923 = register("water_breathing", new class_1291(class_4081.field_18271, 0));
    /** INVISIBILITY */
    public static final class_1291 field_5905 = register("invisibility", new class_1291(class_4081.field_18271, 0));
    /** NIGHT_VISION */
    public static final class_1291 field_5925 = register("night_vision", new class_1291(class_4081.field_18271, 0));
    /** ABSORPTION */
    public static final class_1291 field_5898 = register("absorption", new class_1291(class_4081.field_18271, 0));
    /** DOLPHINS_GRACE */
    public static final class_1291 field_5900 = register("dolphins_grace", new class_1291(class_4081.field_18271, 0));
    // The harms of vanilla foods: poison, hunger and nausea.
    public static final class_1291 field_5899 = register("field_5899", new class_1291(class_4081.field_18272, 0));
    public static final class_1291 field_5903 = register("field_5903", new class_1291(class_4081.field_18272, 0));
    public static final class_1291 field_5916 = register("field_5916", new class_1291(class_4081.field_18272, 0));

    /**
     * The poison, hunger and nausea effects are registered under their field names here, not under
     * Minecraft's ids poison, hunger and nausea.
     */
    private static class_1291 register(String id, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), effect);
    }

    private class_1294() {
    }
}
