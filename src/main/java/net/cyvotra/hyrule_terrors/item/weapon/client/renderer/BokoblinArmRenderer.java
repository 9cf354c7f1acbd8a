package net.cyvotra.hyrule_terrors.item.weapon.client.renderer;

import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;

/**
 * Renders the Bokoblin Arm with one fixed model and texture for every stack, using entity-style
 * lighting in GUI slots.
 */
public class BokoblinArmRenderer extends AzItemRenderer {
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/weapon/bokoblin_arm.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/weapon/bokoblin_arm.png");

    public BokoblinArmRenderer() {
        super(AzItemRendererConfig.builder(stack -> MODEL, stack -> TEXTURE).useEntityGuiLighting().useNewOffset(true).build());
    }
}
