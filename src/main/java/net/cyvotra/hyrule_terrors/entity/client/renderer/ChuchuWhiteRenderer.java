/*
 * Draws the white chuchu with an AzureLib geo model and a fixed texture, animated through
 * ChuchuWhiteAnimator supplied to the renderer config.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.ChuchuWhiteAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuWhite;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class ChuchuWhiteRenderer extends AzEntityRenderer<ChuchuWhite> {
    private static final class_2960 MODEL =
            HyruleTerrorsMod.modResource("geo/entity/chuchu.geo.json");
    private static final class_2960 TEXTURE =
            HyruleTerrorsMod.modResource("textures/entity/chuchu_white.png");

    public ChuchuWhiteRenderer(class_5617.class_5618 context) {
        // A death max rotation of 0 keeps the body from tipping over while dying, and the 0.25
        // shadow radius keeps its shadow small.
        super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
                .setAnimatorProvider(ChuchuWhiteAnimator::new)
                .setDeathMaxRotation(0f)
                .setShadowRadius(0.25f)
                .build(), context);
    }

    /**
     * Returns the same texture the config was built with, so both texture lookups agree.
     */
    @Override
    public class_2960 method_3931(ChuchuWhite entity) {
        return TEXTURE;
    }
}
