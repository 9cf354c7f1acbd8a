// Stand-in for Minecraft's ItemPredicate (yarn: predicate.item.ItemPredicate): which item a stack must be.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_2073 {
    private final Set<class_1792> items;

    private class_2073(Set<class_1792> items) {
        this.items = items;
    }

    /** test */
    public boolean test(class_1799 stack) {
        // An empty item set matches nothing here, unlike Minecraft, where a predicate without
        // items matches any item.
        return items.contains(stack.method_7909());
    }

    /** Stand-in for ItemPredicate.Builder. */
    public static class class_2074 {
        private final Set<class_1792> items = new HashSet<>();

        /** create */
        public static class_2074 method_8973() {
            return new class_2074();
        }

        /** items */
        public class_2074 method_8977(class_1935... items) {
            for (class_1935 item : items) {
                this.items.add(item.method_8389());
            }
            return this;
        }

        public class_2073 build() {
            return new class_2073(Set.copyOf(items));
        }
    }
}
