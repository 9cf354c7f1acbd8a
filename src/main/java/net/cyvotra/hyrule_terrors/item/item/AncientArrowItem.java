/*
 * Ancient arrow ammo item. When it is asked for a projectile, it builds an AncientArrowEntity for
 * the shooter instead of a vanilla arrow. Its tooltip shows two detail lines while shift is held,
 * and otherwise a hold-shift hint plus a short summary line.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class AncientArrowItem extends class_1744 {

    public AncientArrowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Shoots an Ancient Arrow entity instead of a vanilla arrow.
    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) {
        AncientArrowEntity arrow = new AncientArrowEntity(world, shooter);
        // Every arrow built here starts with pickup status field_7594, unless the firing code
        // changes it afterwards. AncientBowItem assigns that same value to creative and infinity
        // shots.
        arrow.field_7572 = class_1665.class_1666.field_7594;
        return arrow;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Shift is read on each call, so the same stack shows the detailed or the short text
        // depending on the key state at that moment.
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_arrow.tooltip").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_arrow.tooltip_eye").method_27692(class_124.field_1065));
        } else {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            // The summary line combines two formats in one call, unlike the single-format detail
            // lines.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_arrow.tooltip_1").method_27695(class_124.field_1056, class_124.field_1080));
        }
    }
}
