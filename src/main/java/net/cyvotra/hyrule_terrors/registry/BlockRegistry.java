package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_7924;

/**
 * The mod's blocks and their block-entity types.
 */
public final class BlockRegistry {

    public static final DeferredRegister<class_2248> BLOCKS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41254);

    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41255);

    private BlockRegistry() {
    }

    /**
     * Blocks are registered before their block-entity types, which name them.
     */
    public static void register() {
        BLOCKS.register();
        BLOCK_ENTITY_TYPES.register();
    }
}
