// Stand-in for Minecraft's Blocks (yarn: block.Blocks): only the blocks this mod names.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_26250());

    private class_2246() {
    }
}
