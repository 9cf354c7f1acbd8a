// Stand-in for Minecraft's TrackedDataHandlerRegistry (yarn: entity.data.TrackedDataHandlerRegistry): the kinds this mod tracks.
package net.minecraft;

public final class class_2943 {
    /** BOOLEAN */
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {};
    /** INTEGER */
    public static final class_2941<Integer> field_13327 = new class_2941<>() {};
    /** ITEM_STACK */
    public static final class_2941<class_1799> field_13322 = new class_2941<>() {};
    /** FLOAT */
    public static final class_2941<Float> field_13320 = new class_2941<>() {};

    private class_2943() {
    }
}
