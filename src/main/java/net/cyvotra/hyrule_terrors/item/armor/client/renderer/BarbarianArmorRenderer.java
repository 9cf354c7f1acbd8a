package net.cyvotra.hyrule_terrors.item.armor.client.renderer;

import mod.azure.azurelib.render.armor.AzArmorRenderer;
import mod.azure.azurelib.render.armor.AzArmorRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.item.armor.client.bone.BarbarianBoneProvider;
import net.minecraft.class_2960;

public class BarbarianArmorRenderer extends AzArmorRenderer {

    /**
     * The model and texture share the barbarian_armor base name, the set's armor material name.
     */
    private static final class_2960 GEO =
            HyruleTerrorsMod.modResource("geo/armor/barbarian_armor.geo.json");
    private static final class_2960 TEX =
            HyruleTerrorsMod.modResource("textures/armor/barbarian_armor.png");

    public BarbarianArmorRenderer() {
        // The barbarian model names its leg and boot bones its own way; BarbarianBoneProvider maps
        // them.
        super(
                AzArmorRendererConfig.builder(GEO, TEX)
                        .setBoneProvider(new BarbarianBoneProvider())
                        .build()
        );
    }
}
