/*
 * Kohga mask, a single-slot armor item on the YIGA_MASTER material that stands outside the
 * ZeldaSetArmorItem family. Its tick handler checks, once every 20 ticks and only where
 * level.field_9236 is false, whether the player wears a KOHGA_MASK in slot field_6169, and then
 * tops up class_1294.field_5904. A static helper exposes the same wearing check to other code.
 * Tooltips switch between a short hint and a detailed list when shift is held.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import java.util.List;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class KohgaMaskItem extends class_1738 {

    public KohgaMaskItem(class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.YIGA_MASTER, class_1738.class_8051.field_41934, properties);
    }

    /**
     * Null-safe; looks only at the item in slot field_6169, not at this stack or slotId, so any
     * worn KOHGA_MASK counts.
     */
    public static boolean isWearingMask(class_1309 entity) {
        return entity != null && entity.method_6118(class_1304.field_6169).method_31574(ItemRegistry.KOHGA_MASK.get());
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
        super.method_7888(stack, level, entity, slotId, isSelected);

        if (level.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;
        if (!isWearingMask(player)) return;

        // Runs when field_6012 is a multiple of 20, e.g. 0, 20, 40, to limit how often the effect
        // is checked.
        if (player.field_6012 % 20 == 0) {
            class_1293 existing = player.method_6112(class_1294.field_5904);
            // Replaces only a missing instance or one with method_5578 of 0 and method_5584 under
            // 60; an instance whose method_5578 is not 0 is never replaced here.
            boolean shouldRefresh = existing == null || (existing.method_5578() == 0 && existing.method_5584() < 60);
            if (shouldRefresh) {
                player.method_6092(new class_1293(class_1294.field_5904, 80, 0, true, false, true));
            }
        }
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Mighty Bananas and red rupees are checked first; otherwise super decides.
        return repair.method_31574(ItemRegistry.MIGHTY_BANANAS.get()) || repair.method_31574(ItemRegistry.RUPEE_RED.get()) || super.method_7878(toRepair, repair);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // With shift held, four detail lines are shown; without it, a hold-shift hint plus one
        // summary line.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.kohga_mask.tooltip").method_27692(class_124.field_1061));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.kohga_mask.tooltip_bananas").method_27692(class_124.field_1054));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.kohga_mask.tooltip_synergy").method_27692(class_124.field_1065));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.kohga_mask.tooltip_repair").method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.kohga_mask.tooltip_1").method_27695(new class_124[]{class_124.field_1056, class_124.field_1061}));
        }
    }
}
