package net.cyvotra.hyrule_terrors;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import mod.azure.azurelib.animation.cache.AzIdentityRegistry;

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
        // The items HyruleTerrorsClientMod.initClientAzRenders binds to Az renderers; a new one belongs in both.
        AzIdentityRegistry.register(ItemRegistry.BOKOBLIN_ARM.get(), ItemRegistry.SPIKED_MOBLIN_CLUB.get(),
                ItemRegistry.FOREST_DWELLERS_SWORD.get(), ItemRegistry.KOROK_SATCHEL.get(),
                ItemRegistry.WINDCLEAVER.get(), BlockRegistry.HESTUS_GIFT_ITEM.get(),
                ItemRegistry.ZORA_HELMET.get(), ItemRegistry.ZORA_CHESTPLATE.get(),
                ItemRegistry.ZORA_LEGGINGS.get(), ItemRegistry.ZORA_BOOTS.get(),
                ItemRegistry.EVIL_SPIRIT_HELMET.get(), ItemRegistry.EVIL_SPIRIT_CHESTPLATE.get(),
                ItemRegistry.EVIL_SPIRIT_LEGGINGS.get(), ItemRegistry.EVIL_SPIRIT_BOOTS.get(),
                ItemRegistry.BARBARIAN_HELMET.get(), ItemRegistry.BARBARIAN_CHESTPLATE.get(),
                ItemRegistry.BARBARIAN_LEGGINGS.get(), ItemRegistry.BARBARIAN_BOOTS.get(),
                ItemRegistry.KNIGHT_HELMET.get(), ItemRegistry.KNIGHT_CHESTPLATE.get(),
                ItemRegistry.KNIGHT_LEGGINGS.get(), ItemRegistry.KNIGHT_BOOTS.get(),
                ItemRegistry.PHANTOM_HELMET.get(), ItemRegistry.PHANTOM_CHESTPLATE.get(),
                ItemRegistry.PHANTOM_LEGGINGS.get(), ItemRegistry.PHANTOM_BOOTS.get(),
                ItemRegistry.HERO_HELMET.get(), ItemRegistry.HERO_CHESTPLATE.get(),
                ItemRegistry.HERO_LEGGINGS.get(), ItemRegistry.HERO_BOOTS.get(),
                ItemRegistry.STEALTH_HELMET.get(), ItemRegistry.STEALTH_CHESTPLATE.get(),
                ItemRegistry.STEALTH_LEGGINGS.get(), ItemRegistry.STEALTH_BOOTS.get(),
                ItemRegistry.KOHGA_MASK.get());
    }
}
