// Stand-in for Minecraft's BlockEntity (yarn: block.entity.BlockEntity): the data a block keeps at one position.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    @Nullable
    protected class_1937 field_11863;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    /** getType */
    public class_2591<?> method_11017() {
        return type;
    }

    /** getPos */
    public class_2338 method_11016() {
        return field_11867;
    }

    /** getWorld */
    @Nullable
    public class_1937 method_10997() {
        return field_11863;
    }

    /** setWorld */
    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    /** getCachedState */
    public class_2680 method_11010() {
        return cachedState;
    }

    /** setCachedState */
    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /** markDirty: the stand-in host saves nothing, so there is nothing to flag. */
    public void method_5431() {
    }

    /** readNbt */
    public void method_11014(class_2487 nbt) {
    }

    /** writeNbt */
    protected void method_11007(class_2487 nbt) {
    }

    /** createNbt: what the block entity saves. */
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    /** toInitialChunkDataNbt: what clients get when they first see it; by default nothing. */
    public class_2487 method_16887() {
        return new class_2487();
    }

    /** toUpdatePacket: by default block entities send no updates. */
    @Nullable
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** isRemoved */
    public boolean method_11015() {
        return removed;
    }

    /** markRemoved */
    public void method_11012() {
        removed = true;
    }
}
