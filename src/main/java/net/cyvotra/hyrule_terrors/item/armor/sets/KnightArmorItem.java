/*
 * Knight set piece: wearing the full set keeps class_1294.field_5907 refreshed at amplifier 0 for
 * EFFECT_DURATION ticks per call.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class KnightArmorItem extends ZeldaSetArmorItem {

    public KnightArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.KNIGHT_ARMOR, slot, properties, "knight_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        refresh(player, class_1294.field_5907, 0);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Only STEEL repairs it; the material's own repair supplier is bypassed since super is not
        // called.
        return repair.method_31574(ItemRegistry.STEEL.get());
    }
}
