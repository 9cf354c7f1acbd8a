/*
 * Fabric client entry point that runs the shared client setup and hands it Fabric's own
 * registries. The summon key is registered before the shared init. Entity and block-entity
 * renderers are then passed in as method references that match the shared sink interfaces,
 * followed by AzureLib renderers and item model predicates. Finally, eight blocks are put on the
 * class_1921.method_23581 layer one at a time.
 */
package net.cyvotra.fabric.client;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.cyvotra.hyrule_terrors.HyruleTerrorsClientMod;
import net.cyvotra.hyrule_terrors.horse.AncientHorseClient;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_5616;

/**
 * Fabric runs onInitializeClient once, on the client only, after the common initializers, so the
 * registry holders read here are already filled.
 */
public final class hyrule_terrorsHyruleTerrorsModFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Register keybind for Ancient Horse summon
		KeyMappingRegistry.register(AncientHorseClient.SUMMON_KEY);
		// Shared client init.
		HyruleTerrorsClientMod.initClient();
		// Register entity renderers.
		HyruleTerrorsClientMod.registerEntityRenderers(EntityRendererRegistry::register);
		// Register block entity renderers.
		HyruleTerrorsClientMod.registerBlockEntityRenderers(class_5616::method_32144);
		// AzureLib item and armor renderers.
		HyruleTerrorsClientMod.initClientAzRenders();
		// Per-item gameplay-state model predicates (shield blocking poses, bow pull frames).
		HyruleTerrorsClientMod.registerItemProperties();

		// Use the cutout render layer for these blocks
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.BOKOBLIN_HEAD.get(), class_1921.method_23581());
		// The wall head is a separate block from the standing head, so each needs its own layer
		// entry.
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.BOKOBLIN_WALL_HEAD.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.GREAT_FAIRY_FOUNTAIN.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.COOKING_POT.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.KOROK_LEAF_PILE.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.KOROK_FLOWER_BUD.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.KOROK_PINWHEEL_STUMP.get(), class_1921.method_23581());
		BlockRenderLayerMap.INSTANCE.putBlock(BlockRegistry.KOROK_CAMP_MARKER.get(), class_1921.method_23581());
	}
}
