package net.cyvotra.hyrule_terrors.entity.ai;

import net.cyvotra.hyrule_terrors.registry.TagRegistry;
import net.minecraft.class_1309;

/** Shared attack whitelist for terror mobs ({@link TagRegistry#TERROR_ATTACK_TARGETS}). */
public final class TerrorTargeting {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private TerrorTargeting() {
    }

    /**
     * @return true if this entity may be targeted by terror-family mobs.
     */
    public static boolean isWhitelistedTarget(class_1309 target) {
        // The null check runs first, so the later calls never see a null target. The final check
        // requires the TERROR_ATTACK_TARGETS tag.
        return target != null
                && target.method_5805()
                && target.method_5864().method_20210(TagRegistry.TERROR_ATTACK_TARGETS);
    }
}
