/*
 * Forge entry point for the mod id "hyrule_terrors". Its constructor hands the mod event bus to
 * Architectury, runs the shared initialisation, and then subscribes a common-setup listener that
 * defers initAzIdentityRegistry to the main thread.
 */
package net.cyvotra.forge;

import dev.architectury.platform.forge.EventBuses;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("hyrule_terrors")
public final class HyruleTerrorsForge {
    public HyruleTerrorsForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Done before init() so that common code run by init() and registering through
        // Architectury can find this bus.
        EventBuses.registerModEventBus("hyrule_terrors", modEventBus);
        HyruleTerrorsMod.init();
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the task on the main thread after the parallel setup work, not on a
        // setup worker thread.
        event.enqueueWork(HyruleTerrorsMod::initAzIdentityRegistry);
    }
}
