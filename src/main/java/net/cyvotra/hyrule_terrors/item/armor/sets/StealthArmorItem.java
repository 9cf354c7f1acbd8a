/*
 * Stealth set piece whose full-set bonus varies with the world state; static helpers let other
 * code ask whether an entity wears the full set or counts as silenced.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.util.ArmorSetHelper;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class StealthArmorItem extends ZeldaSetArmorItem {

    public StealthArmorItem(class_1738.class_8051 slot, class_1792.class_1793 properties) {
        super(ZeldaArmorMaterials.STEALTH_ARMOR, slot, properties, "stealth_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        // When method_8530 is false the bonus is amplifier 1; when it is true, amplifier 0 is
        // given only while method_18276 holds, and otherwise nothing is refreshed.
        if (!player.method_37908().method_8530()) {
            refresh(player, class_1294.field_5904, 1);
        } else if (player.method_18276()) {
            refresh(player, class_1294.field_5904, 0);
        }
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        return repair.method_31574(class_1802.field_8745);
    }

    public static boolean hasFullStealthSet(class_1309 entity) {
        return entity != null && ArmorSetHelper.hasFullSet(entity, StealthArmorItem.class);
    }

    /**
     * Null-safe; either class_1294.field_5905 being active or the full stealth set suffices.
     */
    public static boolean isSilenced(class_1309 entity) {
        return entity != null && (entity.method_6059(class_1294.field_5905) || hasFullStealthSet(entity));
    }
}
