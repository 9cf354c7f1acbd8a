// Stand-in for Minecraft's Screen (yarn: client.gui.screen.Screen): a menu with a title; Shift is read from
// the keys the player holds.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    private final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** getTitle */
    public class_2561 method_25440() {
        return title;
    }

    /** hasShiftDown */
    public static boolean method_25442() {
        return class_3675.isKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT) || class_3675.isKeyDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
