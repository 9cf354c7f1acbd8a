// Stand-in for Minecraft's Fluids (yarn: fluid.Fluids): water and lava.
package net.minecraft;

public final class class_3612 {
    /** LAVA */
    public static final class_3611 field_15908 = new class_3611();
    /** WATER */
    public static final class_3611 field_15910 = new class_3611();

    private class_3612() {
    }
}
