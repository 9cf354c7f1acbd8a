// Stand-in for Minecraft's PillarBlock (yarn: block.PillarBlock): a block such as a log, lying along an axis.
package net.minecraft;

public class class_2465 extends class_2248 {
    /** AXIS */
    public static final class_2754<class_2350.class_2351> field_11459 = class_2754.method_11850("axis", class_2350.class_2351.class);

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_11459, class_2350.class_2351.field_11052));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11459);
    }
}
