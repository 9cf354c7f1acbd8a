/*
 * Client-side AzureLib item renderer for the hestus gift that draws it from a geo model and
 * texture under the block asset folders, not the weapon ones.
 */
package net.cyvotra.hyrule_terrors.item.weapon.client.renderer;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class HestusGiftItemRenderer extends AzItemRenderer {
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/block/hestus_gift.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/block/hestus_gift.png");

    public HestusGiftItemRenderer() {
        // Both lookups ignore the stack, so all stacks render alike.
        super(AzItemRendererConfig.builder(stack -> MODEL, stack -> TEXTURE)
                .useEntityGuiLighting()
                .useNewOffset(true)
                .build());
    }
}
