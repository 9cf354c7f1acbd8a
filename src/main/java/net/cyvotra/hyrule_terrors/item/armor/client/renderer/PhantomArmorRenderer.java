/*
 * Renders the phantom armor from its mod-namespaced geo model and texture, adding an automatic
 * glowing layer on top of the base pass.
 */
package net.cyvotra.hyrule_terrors.item.armor.client.renderer;

import mod.azure.azurelib.render.armor.AzArmorRenderer;
import mod.azure.azurelib.render.armor.AzArmorRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class PhantomArmorRenderer extends AzArmorRenderer {

    private static final class_2960 GEO =
            HyruleTerrorsMod.modResource("geo/armor/phantom_armor.geo.json");
    private static final class_2960 TEX =
            HyruleTerrorsMod.modResource("textures/armor/phantom_armor.png");

    public PhantomArmorRenderer() {
        // The config is fixed once in the constructor, and both resource locations are static, so
        // every instance shares them.
        super(
                AzArmorRendererConfig.builder(GEO, TEX)
                        .addRenderLayer(new AzAutoGlowingLayer())
                        .build()
        );
    }
}
