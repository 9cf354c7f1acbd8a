// Stand-in for Minecraft's DefaultAttributeContainer (yarn: entity.attribute.DefaultAttributeContainer):
// the attributes an entity type has, with their base values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> baseValues;

    private class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    /** builder */
    public static class_5133 method_26861() {
        return new class_5133();
    }

    /** has */
    public boolean method_27310(class_1320 attribute) {
        return baseValues.containsKey(attribute);
    }

    /** getBaseValue */
    public double method_26864(class_1320 attribute) {
        Double value = baseValues.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + class_7923.field_41190.method_10221(attribute));
        }
        return value;
    }

    Map<class_1320, Double> baseValues() {
        return baseValues;
    }

    /** Builder */
    public static class class_5133 {
        private final Map<class_1320, Double> baseValues = new LinkedHashMap<>();

        /** add: at the attribute's default value */
        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_6169());
        }

        /** add */
        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            // Adding after build is allowed here and leaves any container already built unchanged,
            // because build copies the map; Minecraft's builder throws once it has been built.
            baseValues.put(attribute, baseValue);
            return this;
        }

        /** build */
        public class_5132 method_26866() {
            return new class_5132(baseValues);
        }
    }
}
