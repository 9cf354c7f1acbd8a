// Stand-in for Minecraft's StatePredicate (yarn: predicate.StatePredicate): property values a state must have.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_4559 {
    private final Map<class_2769<?>, Comparable<?>> values;

    private class_4559(Map<class_2769<?>, Comparable<?>> values) {
        this.values = values;
    }

    /** test: a state without one of the properties does not match. */
    public boolean method_22514(class_2680 state) {
        for (Map.Entry<class_2769<?>, Comparable<?>> entry : values.entrySet()) {
            if (!state.method_28498(entry.getKey()) || !state.method_11654(entry.getKey()).equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Stand-in for StatePredicate.Builder. */
    public static class class_4560 {
        private final Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();

        /** create */
        public static class_4560 method_22523() {
            return new class_4560();
        }

        /** exactMatch */
        public class_4560 method_22527(class_2769<?> property, boolean value) {
            values.put(property, value);
            return this;
        }

        public class_4559 build() {
            return new class_4559(Map.copyOf(values));
        }
    }
}
