// Stand-in for Minecraft's InputUtil (yarn: client.util.InputUtil): kinds of input a key binding listens to.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    /** Stand-in for InputUtil.Type. */
    public enum class_307 {
        /** KEYSYM: a keyboard key. */
        field_1668
    }
}
