/*
 * Wires the Bokoblin's model, animation and texture ids into one AzureLib renderer config. A
 * TerrorMobAnimator over the Bokoblin animation file is supplied whenever the config asks for an
 * animator.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.TerrorMobAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.Bokoblin;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * AzureLib renderer for the Bokoblin, animated by TerrorMobAnimator.
 */
public class BokoblinRenderer extends AzEntityRenderer<Bokoblin> {

    /**
     * All three ids resolve in the hyrule_terrors namespace, e.g.
     * hyrule_terrors:geo/entity/bokoblin.geo.json.
     */
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/bokoblin.geo.json");
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/bokoblin.animation.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/bokoblin.png");

    public BokoblinRenderer(class_5617.class_5618 context) {
        super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
                .setAnimatorProvider(() -> new TerrorMobAnimator<Bokoblin>(ANIMATIONS))
                .setShadowRadius(0.5f)
                .build(), context);
    }

    @Override
    public class_2960 method_3931(Bokoblin entity) {
        // Returns the TEXTURE passed to the builder, so every Bokoblin draws with the same skin.
        return config().textureLocation(entity);
    }
}
