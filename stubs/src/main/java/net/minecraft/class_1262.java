// Stand-in for Minecraft's Inventories (yarn: inventory.Inventories): saves slots as an "Items" list.
package net.minecraft;

public final class class_1262 {
    private class_1262() {
    }

    /** writeNbt: the non-empty stacks, each with its slot number. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        return method_5427(nbt, stacks, true);
    }

    /** writeNbt: with setIfEmpty false, no list is written for an empty inventory. */
    public static class_2487 method_5427(class_2487 nbt, class_2371<class_1799> stacks, boolean setIfEmpty) {
        class_2499 list = new class_2499();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = new class_2487();
                entry.method_10567("Slot", (byte) i);
                stack.method_7953(entry);
                list.add(entry);
            }
        }
        if (!list.isEmpty() || setIfEmpty) {
            nbt.method_10566("Items", list);
        }
        return nbt;
    }

    /** readNbt */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        class_2499 list = nbt.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.method_7915(entry));
            }
        }
    }
}
