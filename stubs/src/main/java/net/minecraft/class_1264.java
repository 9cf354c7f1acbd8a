// Stand-in for Minecraft's ItemScatterer (yarn: util.ItemScatterer): spills stacks into the world.
package net.minecraft;

public final class class_1264 {
    private class_1264() {
    }

    /** spawn: the stack lies in the world at the point. */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (!stack.method_7960()) {
            world.method_8649(new class_1542(world, x, y, z, stack.method_7972()));
        }
    }
}
