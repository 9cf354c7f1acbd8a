/*
 * Renders the Kohga mask from its geo model and texture resources under the mod namespace, using
 * the builder's default configuration with no extra render layers.
 */
package net.cyvotra.hyrule_terrors.item.armor.client.renderer;

import mod.azure.azurelib.render.armor.AzArmorRenderer;
import mod.azure.azurelib.render.armor.AzArmorRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class KohgaMaskRenderer extends AzArmorRenderer {

    private static final class_2960 GEO = HyruleTerrorsMod.modResource("geo/armor/kohga_mask.geo.json");
    private static final class_2960 TEX = HyruleTerrorsMod.modResource("textures/armor/kohga_mask.png");

    public KohgaMaskRenderer() {
        super(AzArmorRendererConfig.builder(GEO, TEX)
                .build());
    }
}
