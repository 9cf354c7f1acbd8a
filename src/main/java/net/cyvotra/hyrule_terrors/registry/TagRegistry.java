package net.cyvotra.hyrule_terrors.registry;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * The mod's tags.
 */
public final class TagRegistry {

    /**
     * Entity types the terror mobs attack besides players.
     */
    public static final class_6862<class_1299<?>> TERROR_ATTACK_TARGETS =
            class_6862.method_40092(class_7924.field_41266, HyruleTerrorsMod.modResource("terror_attack_targets"));

    private TagRegistry() {
    }
}
