// Stand-in for Minecraft's FluidBlock (yarn: block.FluidBlock): a block of its fluid, held as a still source.
package net.minecraft;

public class class_2404 extends class_2248 {
    /** fluid */
    protected final class_3611 field_11279;

    public class_2404(class_3611 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return field_11279.method_15785();
    }
}
