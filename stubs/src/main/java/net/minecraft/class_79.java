// Stand-in for Minecraft's LootPoolEntry (yarn: loot.entry.LootPoolEntry): one weighted choice of a pool.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    /** How often it is chosen, against the pool's other entries. */
    abstract int weight();

    /** What the entry gives when chosen. */
    abstract void generate(Consumer<class_1799> out, class_47 context);

    /** Stand-in for LootPoolEntry.Builder. */
    public abstract static class class_80 {
        /** build */
        public abstract class_79 method_419();
    }
}
