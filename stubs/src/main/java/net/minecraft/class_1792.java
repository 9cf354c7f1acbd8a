// Stand-in for Minecraft's Item (yarn: item.Item): only the members this mod calls or overrides.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** Settings */
    public static class class_1793 {
    }
}
