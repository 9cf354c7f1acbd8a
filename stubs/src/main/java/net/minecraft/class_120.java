// Stand-in for Minecraft's ConditionalLootFunction (yarn: loot.function.ConditionalLootFunction).
package net.minecraft;

public abstract class class_120 implements class_117 {
    /** Stand-in for ConditionalLootFunction.Builder. */
    public abstract static class class_121 implements class_117.class_118 {
    }
}
