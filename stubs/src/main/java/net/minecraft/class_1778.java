// Stand-in for Minecraft's FireChargeItem (yarn: item.FireChargeItem): a fire starter used up one at a time.
package net.minecraft;

public class class_1778 extends class_1792 {
    public class_1778(class_1792.class_1793 settings) {
        super(settings);
    }
}
