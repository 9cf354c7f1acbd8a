// Stand-in for Minecraft's RegistryKeys (yarn: registry.RegistryKeys): the registry keys this mod names.
package net.minecraft;

public final class class_7924 {
    /** ITEM */
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    /** STATUS_EFFECT */
    public static final class_5321<class_2378<class_1291>> field_41208 = key("mob_effect");
    /** SOUND_EVENT */
    public static final class_5321<class_2378<class_3414>> field_41225 = key("sound_event");
    /** STRUCTURE_TYPE */
    public static final class_5321<class_2378<class_7151<?>>> field_41231 = key("worldgen/structure_type");
    /** BLOCK */
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    /** BLOCK_ENTITY_TYPE */
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = key("block_entity_type");
    /** ENTITY_TYPE */
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");

    /** ATTRIBUTE */
    public static final class_5321<class_2378<class_1320>> field_41251 = key("attribute");
    /** WORLD */
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
    /** ENCHANTMENT */
    public static final class_5321<class_2378<class_1887>> field_41265 = key("enchantment");

    private static <T> class_5321<class_2378<T>> key(String id) {
        return class_5321.method_29180(new class_2960("minecraft", id));
    }

    private class_7924() {
    }
}
