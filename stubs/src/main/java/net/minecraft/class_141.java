// Stand-in for Minecraft's SetCountLootFunction (yarn: loot.function.SetCountLootFunction).
package net.minecraft;

public final class class_141 {
    private class_141() {
    }

    /** builder: the stack's count becomes a number from the provider. */
    public static class_120.class_121 method_621(class_5658 countRange) {
        return new class_120.class_121() {
            @Override
            public class_117 method_515() {
                return (stack, context) -> {
                    stack.method_7939(countRange.method_366(context));
                    return stack;
                };
            }
        };
    }
}
