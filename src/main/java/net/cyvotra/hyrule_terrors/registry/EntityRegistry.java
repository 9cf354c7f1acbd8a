package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.projectile.EarthwakeWaveEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.SwordBeam;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_7924;

/**
 * The mod's entity types.
 */
public final class EntityRegistry {

    public static final DeferredRegister<class_1299<?>> ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41266);

    // ── Projectiles ──────────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<SwordBeam>> SWORD_BEAM = ENTITY_TYPES.register("sword_beam",
            () -> class_1299.class_1300.<SwordBeam>method_5903(SwordBeam::new, class_1311.field_17715)
                    .method_17687(0.5F, 0.5F).method_27299(4).method_27300(10).method_5905("sword_beam"));
    public static final RegistrySupplier<class_1299<EarthwakeWaveEntity>> EARTHWAKE_WAVE = ENTITY_TYPES.register("earthwake_wave",
            () -> class_1299.class_1300.<EarthwakeWaveEntity>method_5903(EarthwakeWaveEntity::new, class_1311.field_17715)
                    .method_17687(1.0F, 0.5F).method_27299(6).method_27300(2).method_5905("earthwake_wave"));

    private EntityRegistry() {
    }

    public static void register() {
        ENTITY_TYPES.register();
    }
}
