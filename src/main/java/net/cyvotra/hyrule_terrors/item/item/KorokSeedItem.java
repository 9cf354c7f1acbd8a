/*
 * Defines an item whose only custom behaviour is its tooltip. While Shift is held it shows two
 * description lines, one of them mentioning Hestu. Otherwise it shows a hold-Shift hint and one
 * short teaser line.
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

public class KorokSeedItem extends class_1792 {

    public KorokSeedItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // Shift is read on every tooltip build, so the lines switch as soon as the key state
        // changes.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.korok_seed.tooltip").method_27692(class_124.field_1054));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.korok_seed.tooltip_hestu").method_27692(class_124.field_1060));
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            // This teaser appears only in the collapsed view. The expanded view replaces it with
            // the two lines above.
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.korok_seed.tooltip_1").method_27695(class_124.field_1056, class_124.field_1065));
        }
    }
}
