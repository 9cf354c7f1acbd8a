// Stand-in for Minecraft's LootContext (yarn: loot.context.LootContext): what a loot table is rolled for, here
// a block broken with a tool, and the random source.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_47 {
    private final class_5819 random;
    @Nullable
    final class_2680 blockState;
    final class_1799 tool;

    public class_47(class_5819 random, @Nullable class_2680 blockState, class_1799 tool) {
        this.random = random;
        this.blockState = blockState;
        this.tool = tool;
    }

    /** getRandom */
    public class_5819 method_294() {
        return random;
    }
}
