/*
 * Client-only wiring on the Forge mod event bus. During client setup it runs the shared client
 * initialisation, adds a config-screen factory to the mod list, and queues item properties and
 * render-layer assignments for the main thread. Renderer registration hands the event's own
 * registration methods to shared code as callbacks. The key-mapping event registers the horse
 * summon key. Because of Dist.CLIENT, none of this loads on a dedicated server.
 */
package net.cyvotra.forge;

import me.shedaniel.autoconfig.AutoConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsClientMod;
import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.horse.AncientHorseClient;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_4696;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "hyrule_terrors", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HyruleTerrorsForgeClient {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Runs directly inside the setup event, before the tasks queued below.
        HyruleTerrorsClientMod.initClient();
        // Lets the mod list open the AutoConfig screen.
        ModLoadingContext.get().registerExtensionPoint(
            ConfigScreenHandler.ConfigScreenFactory.class,
            () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) ->
                AutoConfig.getConfigScreen(HyruleTerrorsConfig.class, parent).get()));
        event.enqueueWork(HyruleTerrorsClientMod::registerItemProperties);
        // Queued so these calls run on the main thread. Each of the eight blocks gets the layer
        // returned by class_1921.method_23581, and a new block that needs the same layer needs its
        // own line here.
        event.enqueueWork(() -> {
            class_4696.setRenderLayer(BlockRegistry.BOKOBLIN_HEAD.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.BOKOBLIN_WALL_HEAD.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.GREAT_FAIRY_FOUNTAIN.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.COOKING_POT.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.KOROK_LEAF_PILE.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.KOROK_FLOWER_BUD.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.KOROK_PINWHEEL_STUMP.get(), class_1921.method_23581());
            class_4696.setRenderLayer(BlockRegistry.KOROK_CAMP_MARKER.get(), class_1921.method_23581());
        });
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The event's registerEntityRenderer and registerBlockEntityRenderer are passed in as
        // callbacks, so HyruleTerrorsClientMod registers through this event without referring to
        // it.
        HyruleTerrorsClientMod.registerEntityRenderers(event::registerEntityRenderer);
        HyruleTerrorsClientMod.registerBlockEntityRenderers(event::registerBlockEntityRenderer);
        // Runs during the renderer-registration event rather than in client setup.
        HyruleTerrorsClientMod.initClientAzRenders();
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // The key only appears in the controls and receives input if it is registered in this
        // event.
        event.register(AncientHorseClient.SUMMON_KEY);
    }
}
