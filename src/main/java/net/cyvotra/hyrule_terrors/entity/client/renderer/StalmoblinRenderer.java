/*
 * Sets up the Stalmoblin renderer on AzureLib with its model, texture, animator, an item render
 * layer and a 0.7 shadow radius. Texture lookup is passed to the built config instead of returning
 * the constant directly.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.StalmoblinAnimator;
import net.cyvotra.hyrule_terrors.entity.client.renderer.layer.StalmoblinItemLayer;
import net.cyvotra.hyrule_terrors.entity.mobs.Stalmoblin;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class StalmoblinRenderer extends AzEntityRenderer<Stalmoblin> {

    /**
     * Both paths are handed to the config builder, which owns their later lookup.
     */
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/stalmoblin.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/stalmoblin.png");

    public StalmoblinRenderer(class_5617.class_5618 context) {
        super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
                .setAnimatorProvider(StalmoblinAnimator::new)
                .addRenderLayer(new StalmoblinItemLayer())
                .setShadowRadius(0.7f)
                .build(), context);
    }

    @Override
    public class_2960 method_3931(Stalmoblin entity) {
        // Defers to config().textureLocation, so any per-entity texture choice the config makes
        // applies here too.
        return config().textureLocation(entity);
    }
}
