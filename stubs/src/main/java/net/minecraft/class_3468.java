// Stand-in for Minecraft's Stats (yarn: stat.Stats): the statistic kinds this mod names.
package net.minecraft;

public final class class_3468 {
    /** USED */
    public static final class_3448<class_1792> field_15372 = new class_3448<>();

    private class_3468() {
    }
}
