/*
 * Queues two HyruleEffect entries, each built with the same class_4081 constant and its own hex
 * value, in a deferred register under the hyrule_terrors namespace; they are added only when
 * register() runs.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.effect.HyruleEffect;
import net.minecraft.class_1291;
import net.minecraft.class_4081;
import net.minecraft.class_7924;

public class EffectRegistry {

    public static final DeferredRegister<class_1291> EFFECTS = DeferredRegister.create("hyrule_terrors", class_7924.field_41208);

    public static final RegistrySupplier<class_1291> SHOCK_RESISTANCE = EFFECTS.register(
            "shock_resistance",
            () -> new HyruleEffect(class_4081.field_18271, 0xF2D53C)
    );

    public static final RegistrySupplier<class_1291> FROST_RESISTANCE = EFFECTS.register(
            "frost_resistance",
            () -> new HyruleEffect(class_4081.field_18271, 0x9FE3FF)
    );

    public static void register() {
        // Call this before any RegistrySupplier.get(); until then the suppliers hold no value.
        EFFECTS.register();
    }
}
