// Stand-in for Minecraft's DefaultAttributeRegistry (yarn: entity.attribute.DefaultAttributeRegistry):
// the default attributes of each living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(class_1299.field_6097, class_1657.method_26956().method_26866());
        DEFAULTS.put(class_1299.field_17713, class_1308.method_26828().method_26866());
        DEFAULTS.put(class_1299.field_6139, class_1496.method_26899().method_26866());
    }

    private class_5135() {
    }

    /** get */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132 defaults = DEFAULTS.get(type);
        if (defaults == null) {
            throw new IllegalStateException("No default attributes for " + class_7923.field_41177.method_10221(type));
        }
        return defaults;
    }

    /** hasDefinitionFor */
    public static boolean method_26875(class_1299<?> type) {
        return DEFAULTS.containsKey(type);
    }

    /** Where the loader puts the attributes a mod registers for its entity types. */
    public static void register(class_1299<? extends class_1309> type, class_5132 defaults) {
        DEFAULTS.put(type, defaults);
    }
}
