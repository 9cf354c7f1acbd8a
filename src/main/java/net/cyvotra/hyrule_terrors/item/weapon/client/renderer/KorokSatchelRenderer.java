/*
 * Client-side AzureLib renderer for the korok satchel item, drawing a geo model from the item
 * folder with a separate _3d texture.
 */
package net.cyvotra.hyrule_terrors.item.weapon.client.renderer;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class KorokSatchelRenderer extends AzItemRenderer {
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/item/korok_satchel.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/item/korok_satchel_3d.png");

    public KorokSatchelRenderer() {
        // Model and texture are fixed constants; the config also turns on entity GUI lighting and
        // the new offset mode.
        super(
            AzItemRendererConfig.builder(stack -> MODEL, stack -> TEXTURE)
                .useEntityGuiLighting()
                .useNewOffset(true)
                .build()
        );
    }
}
