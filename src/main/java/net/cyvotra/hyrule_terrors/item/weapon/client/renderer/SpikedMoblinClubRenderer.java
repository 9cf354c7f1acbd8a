/*
 * Client-side AzureLib renderer giving the spiked moblin club a fixed geo model and texture from
 * the weapon asset folders.
 */
package net.cyvotra.hyrule_terrors.item.weapon.client.renderer;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

public class SpikedMoblinClubRenderer extends AzItemRenderer {
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/weapon/spiked_moblin_club.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/weapon/spiked_moblin_club.png");

    public SpikedMoblinClubRenderer() {
        // Stack data never affects the result, since both lookups return the constants above.
        super(AzItemRendererConfig.builder(stack -> MODEL, stack -> TEXTURE).useEntityGuiLighting().useNewOffset(true).build());
    }
}
