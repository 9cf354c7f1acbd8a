package net.cyvotra.hyrule_terrors.util;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Shared combat mechanics.
 */
public final class CombatHelper {

    private CombatHelper() {
    }

    /**
     * Applies extra raw damage. The hurt-immunity timer is reset first so the
     * damage is not blocked by damage taken just before.
     */
    public static boolean dealBonusDamage(class_1309 target, class_1282 source, float amount) {
        // Non-positive amounts and targets failing the check return false without resetting the
        // immunity timer.
        if (amount <= 0f || !target.method_5805()) return false;
        target.field_6008 = 0;
        return target.method_5643(source, amount);
    }
}
