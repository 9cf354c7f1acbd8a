package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1299;
import net.minecraft.class_7924;

/**
 * The mod's entity types.
 */
public final class EntityRegistry {

    public static final DeferredRegister<class_1299<?>> ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41266);

    private EntityRegistry() {
    }

    public static void register() {
        ENTITY_TYPES.register();
    }
}
