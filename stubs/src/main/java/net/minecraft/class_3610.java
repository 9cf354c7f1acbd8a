// Stand-in for Minecraft's FluidState (yarn: fluid.FluidState): only the members this mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_3610 {
    @Nullable
    private final class_3611 fluid;

    /** The state of the given fluid's still source, or of no fluid when it is null. */
    public class_3610(@Nullable class_3611 fluid) {
        this.fluid = fluid;
    }

    /** isOf */
    public boolean method_39360(class_3611 fluid) {
        return this.fluid == fluid;
    }

    /** isEmpty */
    public boolean method_15769() {
        return fluid == null;
    }

    /** getHeight: a source fills its block with the same fluid above it, else eight ninths of it. */
    public float method_15763(class_1922 world, class_2338 pos) {
        return world.method_8320(pos.method_10084()).method_26227().method_39360(fluid) ? 1.0F : 8.0F / 9.0F;
    }
}
