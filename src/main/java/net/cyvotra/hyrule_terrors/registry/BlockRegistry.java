package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.block.BokoblinHeadBlock;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

/**
 * The mod's blocks and their block-entity types.
 */
public final class BlockRegistry {

    public static final DeferredRegister<class_2248> BLOCKS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41254);

    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41255);

    /** Standing form of the Bokoblin head; its item is ItemRegistry.BOKOBLIN_HEAD. */
    public static final RegistrySupplier<class_2248> BOKOBLIN_HEAD = BLOCKS.register("bokoblin_head",
            () -> new BokoblinHeadBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> BOKOBLIN_WALL_HEAD = BLOCKS.register("bokoblin_wall_head",
            () -> new BokoblinHeadBlock(class_4970.class_2251.method_9637()));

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
