// Stand-in for Minecraft's LeafEntry (yarn: loot.entry.LeafEntry): an entry that gives one stack, or nothing,
// with a weight and functions applied to the stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_85 extends class_79 {
    private final class_1799 stack;
    private final int weight;
    private final List<class_117> functions;

    class_85(class_1799 stack, int weight, List<class_117> functions) {
        this.stack = stack;
        this.weight = weight;
        this.functions = functions;
    }

    @Override
    int weight() {
        // Returned as set: the game's entry adds quality times the luck in the context and floors
        // the sum at zero.
        return weight;
    }

    @Override
    void generate(Consumer<class_1799> out, class_47 context) {
        class_1799 result = stack.method_7972();
        for (class_117 function : functions) {
            result = function.apply(result, context);
        }
        if (!result.method_7960()) {
            out.accept(result);
        }
    }

    /** Stand-in for LeafEntry.Builder. */
    public static class class_86 extends class_79.class_80 {
        private final class_1799 stack;
        private final List<class_117> functions = new ArrayList<>();
        private int weight = 1;

        class_86(class_1799 stack) {
            this.stack = stack;
        }

        /** weight */
        public class_86 method_437(int weight) {
            this.weight = weight;
            return this;
        }

        /** apply */
        public class_86 method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        @Override
        public class_79 method_419() {
            return new class_85(stack, weight, List.copyOf(functions));
        }
    }
}
