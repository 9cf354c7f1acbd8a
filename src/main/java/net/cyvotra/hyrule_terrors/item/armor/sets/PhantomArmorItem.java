/*
 * Phantom set piece combining two full-set effects, class_1294.field_5910 and field_5907, both at
 * amplifier 0 through refresh.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class PhantomArmorItem extends ZeldaSetArmorItem {

    public PhantomArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.PHANTOM_ARMOR, slot, properties, "phantom_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        // Each call builds a fresh instance of EFFECT_DURATION ticks whenever the base class
        // decides to apply the bonus.
        refresh(player, class_1294.field_5910, 0);
        refresh(player, class_1294.field_5907, 0);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Repaired only with STEEL.
        return repair.method_31574(ItemRegistry.STEEL.get());
    }
}
