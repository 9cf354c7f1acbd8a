/*
 * Builds the AzureLib armor renderer for the evil spirit set from one model and one texture, with
 * no bone provider set, unlike BarbarianArmorRenderer.
 */
package net.cyvotra.hyrule_terrors.item.armor.client.renderer;

import mod.azure.azurelib.render.armor.AzArmorRenderer;
import mod.azure.azurelib.render.armor.AzArmorRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class EvilSpiritRenderer extends AzArmorRenderer {

    /**
     * The model and texture share the evil_spirit base name, the set's armor material name.
     */
    private static final class_2960 GEO =
            HyruleTerrorsMod.modResource("geo/armor/evil_spirit.geo.json");
    private static final class_2960 TEX =
            HyruleTerrorsMod.modResource("textures/armor/evil_spirit.png");

    /**
     * Each instance builds its own config from the shared static ids.
     */
    public EvilSpiritRenderer() {
        super(
                AzArmorRendererConfig.builder(GEO, TEX)
                        .build()
        );
    }
}
