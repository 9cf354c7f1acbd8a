/*
 * Evil spirit set piece whose full-set bonus refreshes two effects through the shared refresh
 * helper, each lasting EFFECT_DURATION ticks.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class EvilSpiritArmorItem extends ZeldaSetArmorItem {

    public EvilSpiritArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.EVIL_SPIRIT, slot, properties, "evil_spirit");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        // Amplifier 1 here, one step above the barbarian and phantom sets, which give field_5910
        // at 0.
        refresh(player, class_1294.field_5910, 1);
        refresh(player, class_1294.field_5925, 0);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Accepts STEEL or red Chuchu jelly only.
        return repair.method_31574(ItemRegistry.STEEL.get()) || repair.method_31574(ItemRegistry.CHUCHU_JELLY_RED.get());
    }
}
