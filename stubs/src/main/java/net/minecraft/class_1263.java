// Stand-in for Minecraft's Inventory (yarn: inventory.Inventory): numbered slots of item stacks.
package net.minecraft;

public interface class_1263 {
    /** size */
    int method_5439();

    /** getStack */
    class_1799 method_5438(int slot);

    /** setStack */
    void method_5447(int slot, class_1799 stack);

    /** markDirty */
    void method_5431();

    /** isValid: whether the stack may go into the slot. */
    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    /** onClose */
    default void method_5432(class_1657 player) {
    }

    /** count: how many of the item all slots hold together. */
    default int method_18861(class_1792 item) {
        int total = 0;
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (stack.method_7909() == item) {
                total += stack.method_7947();
            }
        }
        return total;
    }
}
