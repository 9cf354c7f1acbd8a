/*
 * Helpers for armor set bonuses: one checks whether all four worn armor slots hold items of a
 * given armor class, the other decides when a worn piece should tick the set's effect.
 */
package net.cyvotra.hyrule_terrors.util;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

public final class ArmorSetHelper {

    public static final int REFRESH_INTERVAL = 20;

    private ArmorSetHelper() {
    }

    public static boolean hasFullSet(class_1309 entity, Class<? extends class_1738> setClass) {
        return setClass.isInstance(entity.method_6118(class_1304.field_6169).method_7909())
                && setClass.isInstance(entity.method_6118(class_1304.field_6174).method_7909())
                && setClass.isInstance(entity.method_6118(class_1304.field_6172).method_7909())
                && setClass.isInstance(entity.method_6118(class_1304.field_6166).method_7909());
    }

    /**
     * Passes only on the server, once every 20 ticks of the player's age, and only for the stack
     * that is identical (==) to the one in the chest slot. This keeps a four-piece set from
     * applying its bonus four times per refresh.
     */
    public static boolean shouldTickSetBonus(class_1799 stack, class_1657 player) {
        return !player.method_37908().method_8608()
                && player.field_6012 % REFRESH_INTERVAL == 0
                && player.method_6118(class_1304.field_6174) == stack;
    }
}
