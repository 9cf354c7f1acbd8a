// Stand-in for Minecraft's Fluid (yarn: fluid.Fluid): a kind of fluid, whose blocks the stand-in holds as still sources.
package net.minecraft;

public class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    /** getDefaultState: a still source of the fluid. */
    public class_3610 method_15785() {
        return defaultState;
    }
}
