/*
 * Shield that behaves like its base class. Anvil repair accepts Ancient Gear as well as whatever
 * the base shield accepts. Its tooltip shows three lines (description, reflect and repair) while
 * shift is held, and otherwise a hold-shift hint plus a summary line.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class AncientShieldItem extends class_1819 {

    public AncientShieldItem(class_1792.class_1793 props) {
        super(props);
    }

    // Anvil repair.
    @Override
    public boolean method_7878(class_1799 stack, class_1799 material) {
        // Using Ancient Gear
        return material.method_31574(ItemRegistry.ANCIENT_GEAR.get()) || super.method_7878(stack, material);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                         List<class_2561> tooltip, class_1836 context) {
        // Shift is read on each call, so the text switches with the key state at the moment the
        // tooltip is built.
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_shield.tooltip").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_shield.tooltip_reflect").method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_shield.tooltip_repair").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            // The summary line combines two formats in one call, unlike the single-format detail
            // lines above.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_shield.tooltip_1").method_27695(class_124.field_1056, class_124.field_1080));
        }
    }
}
