/*
 * Hero set piece whose full-set bonus gives class_1294.field_5910 only under a condition, building
 * the effect itself instead of using refresh.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class HeroArmorItem extends ZeldaSetArmorItem {

    public HeroArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.HERO_ARMOR, slot, properties, "hero_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        // Applies only while method_6032 is at least method_6063; the duration passed is 40, well
        // below the 240 of EFFECT_DURATION that refresh uses.
        if (player.method_6032() >= player.method_6063()) {
            player.method_6092(new class_1293(class_1294.field_5910, 40, 0, true, false, true));
        }
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        return repair.method_31574(class_1802.field_8745) || repair.method_31574(class_1802.field_19057);
    }
}
