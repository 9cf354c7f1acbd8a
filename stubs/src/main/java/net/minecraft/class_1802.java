// Stand-in for Minecraft's Items (yarn: item.Items): only the items this mod names.
package net.minecraft;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());

    private class_1802() {
    }
}
