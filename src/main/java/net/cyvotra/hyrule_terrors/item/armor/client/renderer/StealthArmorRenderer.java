/*
 * Renders the stealth armor from its mod-namespaced geo model and texture, with an automatic
 * glowing layer added to the config.
 */
package net.cyvotra.hyrule_terrors.item.armor.client.renderer;

import mod.azure.azurelib.render.armor.AzArmorRenderer;
import mod.azure.azurelib.render.armor.AzArmorRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class StealthArmorRenderer extends AzArmorRenderer {

    private static final class_2960 GEO =
            HyruleTerrorsMod.modResource("geo/armor/stealth_armor.geo.json");

    private static final class_2960 TEX =
            HyruleTerrorsMod.modResource("textures/armor/stealth_armor.png");

    public StealthArmorRenderer() {
        // Built once per instance; the same static GEO and TEX locations back every renderer of
        // this class.
        super(
                AzArmorRendererConfig.builder(GEO, TEX)
                        .addRenderLayer(new AzAutoGlowingLayer())
                        .build()
        );
    }
}
