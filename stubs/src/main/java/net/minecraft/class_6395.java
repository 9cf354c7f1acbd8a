// Stand-in for Minecraft's ClampedModelPredicateProvider (yarn: client.item.ClampedModelPredicateProvider): an
// item model property, from the stack and who holds it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_6395 {
    /** unclampedCall */
    float unclampedCall(class_1799 stack, @Nullable class_638 world, @Nullable class_1309 entity, int seed);
}
