/*
 * Wires the red chuchu into an AzureLib renderer config. It uses the chuchu model and animation
 * ids shared with ChuchuRenderer and ChuchuYellowRenderer, the red texture, and a
 * TerrorMobAnimator over the shared animation file.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.TerrorMobAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuRed;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * Draws the red chuchu with the shared chuchu geometry and its own texture, like ChuchuWhiteRenderer.
 */
public class ChuchuRedRenderer extends AzEntityRenderer<ChuchuRed> {
    private static final class_2960 MODEL =
            HyruleTerrorsMod.modResource("geo/entity/chuchu.geo.json");
    private static final class_2960 ANIMATIONS =
            HyruleTerrorsMod.modResource("animations/entity/chuchu.animation.json");
    /**
     * The texture is the only id that sets this renderer apart from the other chuchu renderers.
     */
    private static final class_2960 TEXTURE =
            HyruleTerrorsMod.modResource("textures/entity/chuchu_red.png");

    public ChuchuRedRenderer(class_5617.class_5618 context) {
        // A death rotation of 0 keeps the body from tipping over while it dies, and the shadow is
        // half the Bokoblin's 0.5 radius.
        super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
                .setAnimatorProvider(() -> new TerrorMobAnimator<ChuchuRed>(ANIMATIONS))
                .setDeathMaxRotation(0f)
                .setShadowRadius(0.25f)
                .build(), context);
    }

    @Override
    public class_2960 method_3931(ChuchuRed entity) {
        return config().textureLocation(entity);
    }
}
