// Stand-in for Minecraft's FluidState (yarn: fluid.FluidState): only the members this mod calls.
package net.minecraft;

public class class_3610 {
    private final boolean empty;

    public class_3610(boolean empty) {
        this.empty = empty;
    }

    /** isEmpty */
    public boolean method_15769() {
        return empty;
    }
}
