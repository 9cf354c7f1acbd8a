/*
 * Barbarian set piece: while the full set is worn, the base class calls applySetBonus, which keeps
 * class_1294.field_5910 refreshed at amplifier 0.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class BarbarianArmorItem extends ZeldaSetArmorItem {

    public BarbarianArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.BARBARIAN_ARMOR, slot, properties, "barbarian_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        refresh(player, class_1294.field_5910, 0);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Either Bokoblin fang or horn repairs the piece; super is not called, so the material's
        // own repair ingredient is not consulted here.
        return repair.method_31574(ItemRegistry.BOKOBLIN_FANG.get()) || repair.method_31574(ItemRegistry.BOKOBLIN_HORN.get());
    }
}
