/*
 * Queues one structure type, "dry_jigsaw", on an Architectury deferred register; register() must
 * be called during setup before it reaches the game registry.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.world.DrySurfaceJigsawStructure;
import net.minecraft.class_7151;
import net.minecraft.class_7924;

/**
 * Registers the mod's dry jigsaw structure type.
 */
public final class StructureTypeRegistry {

    public static final DeferredRegister<class_7151<?>> STRUCTURE_TYPES =
            DeferredRegister.create("hyrule_terrors", class_7924.field_41231);

    /**
     * The outer lambda is the deferred supplier, and the inner lambda is the class_7151 itself,
     * returning DrySurfaceJigsawStructure.CODEC.
     */
    public static final RegistrySupplier<class_7151<DrySurfaceJigsawStructure>> DRY_JIGSAW =
            STRUCTURE_TYPES.register("dry_jigsaw", () -> () -> DrySurfaceJigsawStructure.CODEC);

    private StructureTypeRegistry() {
    }

    public static void register() {
        STRUCTURE_TYPES.register();
    }
}
