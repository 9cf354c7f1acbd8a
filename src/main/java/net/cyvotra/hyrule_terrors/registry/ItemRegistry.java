package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1792;
import net.minecraft.class_7924;

/**
 * The mod's items. Every entry is a RegistrySupplier of class_1792, so it can be handed on as a
 * plain Supplier of items.
 */
public final class ItemRegistry {

    public static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41197);

    private ItemRegistry() {
    }

    /**
     * Call once during init, after BlockRegistry.register().
     */
    public static void register() {
        ITEMS.register();
    }
}
