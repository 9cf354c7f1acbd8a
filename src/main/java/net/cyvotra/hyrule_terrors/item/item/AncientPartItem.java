/*
 * Plain item shared by several ancient parts. Each instance builds its own tooltip key from the
 * item id at construction and shows that single line only while shift is held.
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

/**
 * Shared class for Ancient part items with a per-item tooltip.
 */
public class AncientPartItem extends class_1792 {

    private final String tooltipKey;

    public AncientPartItem(class_1792.class_1793 props, String itemId) {
        super(props);
        // The key is fixed here. For example, an itemId of "ancient_gear" yields
        // "item.hyrule_terrors.ancient_gear.tooltip", which must exist in the language files or
        // the raw key is shown.
        this.tooltipKey = "item.hyrule_terrors." + itemId + ".tooltip";
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                         List<class_2561> tooltip, class_1836 context) {
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471(tooltipKey).method_27692(class_124.field_1075));
        } else {
            // Without shift, only the hint appears; there is no summary line here, unlike the
            // other ancient items.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
        }
    }
}
