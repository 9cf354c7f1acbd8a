// Stand-in for Minecraft's ItemEntity (yarn: entity.ItemEntity): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    /** setToDefaultPickupDelay: the stand-in host has no item pickup. */
    public void method_6988() {
    }

    /** setPickupDelay: the stand-in host has no item pickup. */
    public void method_6982(int pickupDelay) {
    }

    /** setStack */
    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }
}
