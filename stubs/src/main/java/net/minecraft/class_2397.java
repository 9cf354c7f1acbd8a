// Stand-in for Minecraft's LeavesBlock (yarn: block.LeavesBlock): leaves, which may be placed by hand to stay; grown
// leaves, its default, do not.
package net.minecraft;

public class class_2397 extends class_2248 {
    /** PERSISTENT */
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11200, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11200);
    }
}
