// Stand-in for Minecraft's Fluids (yarn: fluid.Fluids): the fluids this mod names. The names table gives
// this one no yarn name; it is the fluid a summoned Ancient horse never lands in.
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15908 = new class_3611();

    private class_3612() {
    }
}
