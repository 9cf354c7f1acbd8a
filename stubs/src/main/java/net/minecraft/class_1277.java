// Stand-in for Minecraft's SimpleInventory (yarn: inventory.SimpleInventory): a fixed number of slots.
package net.minecraft;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        this.stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        method_5431();
    }

    /**
     * markDirty does nothing in this stub, whereas Minecraft's SimpleInventory tells its added
     * listeners that the inventory changed.
     */
    @Override
    public void method_5431() {
    }
}
