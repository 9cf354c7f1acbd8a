/*
 * Zora set armor, built on the shared set-armor base with the ZORA_ARMOR material and the id
 * "zora_armor". Its set bonus refreshes one effect on every call and a second only while the
 * player passes the submerged check. Anvil repair accepts Chuchu Jelly and nothing else.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import net.cyvotra.hyrule_terrors.item.armor.ZeldaArmorMaterials;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ZoraArmorItem extends ZeldaSetArmorItem {

    public ZoraArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(ZeldaArmorMaterials.ZORA_ARMOR, type, settings, "zora_armor");
    }

    @Override
    protected void applySetBonus(class_1657 player) {
        // Water breathing.
        refresh(player, class_1294.field_5923, 0);
        // Extra effect only while submerged.
        if (player.method_5816()) {
            refresh(player, class_1294.field_5900, 0);
        }
    }

    // Anvil repair uses Chuchu Jelly.
    @Override
    public boolean method_7878(class_1799 stack, class_1799 material) {
        // Unlike the ancient bow and shield, this does not fall back to super, so no other
        // material can repair this armor.
        return material.method_31574(ItemRegistry.CHUCHU_JELLY.get());
    }
}
