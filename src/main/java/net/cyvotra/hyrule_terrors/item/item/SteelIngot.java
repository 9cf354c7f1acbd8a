/*
 * A class_1792 subclass with no behavior beyond its tooltip. method_7851 adds two detail lines
 * while TooltipHelper.hasShiftDown() is true, and otherwise a single hint line.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class SteelIngot extends class_1792 {

    public SteelIngot(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {

        // Both detail keys are used as written, without the hyrule_terrors segment that the hint
        // key carries.
        if(TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.steel.tooltip"));
            tooltipComponents.add(class_2561.method_43471("item.steel.tooltip1").method_27692(class_124.field_1080));
        } else {

            // Uses the same hint key as the other tooltips, so its text is shared.
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }
}
