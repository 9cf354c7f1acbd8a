// Stand-in for Minecraft's InputUtil (yarn: client.util.InputUtil): kinds of input a key binding listens to,
// and which keyboard keys the player holds down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_3675 {
    private static final Set<Integer> DOWN = new HashSet<>();

    private class_3675() {
    }

    /** Whether the key with the GLFW code is held. */
    public static boolean isKeyDown(int code) {
        return DOWN.contains(code);
    }

    /** The player presses or lets go of the key with the GLFW code. */
    public static void setKeyDown(int code, boolean down) {
        if (down) {
            DOWN.add(code);
        } else {
            DOWN.remove(code);
        }
    }

    /** Stand-in for InputUtil.Type. */
    public enum class_307 {
        /** KEYSYM: a keyboard key. */
        field_1668
    }
}
