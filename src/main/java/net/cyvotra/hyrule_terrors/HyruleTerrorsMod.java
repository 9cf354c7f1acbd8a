package net.cyvotra.hyrule_terrors;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonManager;
import net.cyvotra.hyrule_terrors.horse.AncientHorseManager;
import net.cyvotra.hyrule_terrors.kohga.KohgaHudManager;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EffectRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.cyvotra.hyrule_terrors.registry.StructureTypeRegistry;
import net.minecraft.class_2960;

/**
 * Common start of the mod, called by the Fabric and Forge entry points.
 */
public final class HyruleTerrorsMod {

    public static final String MOD_ID = "hyrule_terrors";

    /**
     * Set by init(). Readers that run before it (or on a client without the mod's config) see null
     * and fall back to the defaults.
     */
    public static HyruleTerrorsConfig config;

    private HyruleTerrorsMod() {
    }

    /**
     * An id in the mod's namespace, e.g. "blood_moon_sync" becomes hyrule_terrors:blood_moon_sync.
     */
    public static class_2960 modResource(String path) {
        return new class_2960(MOD_ID, path);
    }

    /**
     * The config is loaded first, since mob attributes read it. Blocks come before items so block
     * items can look their blocks up.
     */
    public static void init() {
        AutoConfig.register(HyruleTerrorsConfig.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(HyruleTerrorsConfig.class).getConfig();

        SoundRegistry.register();
        EffectRegistry.register();
        StructureTypeRegistry.register();
        BlockRegistry.register();
        ItemRegistry.register();
        EntityRegistry.register();
        HyruleTerrorsEvents.init();
        KohgaHudManager.init();
        AncientHorseManager.init();
        BloodMoonManager.init();
    }

    /**
     * Gives AzureLib an identity for each item drawn by an Az item or armor renderer. Runs after
     * init(), once the items exist.
     */
    public static void initAzIdentityRegistry() {
    }
}
