/*
 * Renders fairies with one shared geo model while picking each fairy's texture from its variant,
 * adds a glowing layer and draws them at three-quarter scale with a small shadow.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.FairyAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class FairyRenderer extends AzEntityRenderer<FairyEntity> {
    private static final class_2960 MODEL =
            HyruleTerrorsMod.modResource("geo/entity/fairy.geo.json");

    public FairyRenderer(class_5617.class_5618 context) {
        // The casts give the lambdas a Function target type; the model lookup ignores the entity
        // while the texture lookup follows the fairy's variant.
        super(AzEntityRendererConfig.builder(
                        (Function<FairyEntity, class_2960>) fairy -> MODEL,
                        (Function<FairyEntity, class_2960>) fairy -> fairy.getVariant().texture())
                .setAnimatorProvider(FairyAnimator::new)
                .addRenderLayer(new AzAutoGlowingLayer<>())
                .setScale(0.75f)
                .setShadowRadius(0.15f)
                .build(), context);
    }

    /**
     * Delegates to the config's texture function so this lookup returns the same variant texture
     * used for the model.
     */
    @Override
    public class_2960 method_3931(FairyEntity entity) {
        return config().textureLocation(entity);
    }
}
