// Stand-in for Minecraft's FluidState (yarn: fluid.FluidState): only the members this mod calls.
package net.minecraft;

public class class_3610 {
    private final boolean empty;
    @org.jetbrains.annotations.Nullable
    private final class_3611 fluid;

    public class_3610(boolean empty) {
        this.empty = empty;
        this.fluid = null;
    }

    /** isOf */
    public boolean method_39360(class_3611 fluid) {
        return this.fluid == fluid;
    }

    /** isEmpty */
    public boolean method_15769() {
        return empty;
    }
}
