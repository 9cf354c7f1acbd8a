package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.TerrorMobAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.Keese;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * One renderer class for every Keese: plain, fire, ice and electric share the geometry and animator and
 * differ only by the texture fixed at construction.
 */
public class KeeseRenderer extends AzEntityRenderer<Keese> {
    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/keese.geo.json");
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/keese.animation.json");
    /** The plain Keese's texture, used by the constructor without one. */
    public static final class_2960 DEFAULT_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/keese.png");
    public static final class_2960 FIRE_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/fire_keese.png");
    public static final class_2960 ICE_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/ice_keese.png");
    public static final class_2960 ELECTRIC_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/electric_keese.png");

    public KeeseRenderer(class_5617.class_5618 context) {
        this(context, DEFAULT_TEXTURE);
    }

    public KeeseRenderer(class_5617.class_5618 context, class_2960 texture) {
        super(AzEntityRendererConfig.builder(MODEL, texture)
                .setAnimatorProvider(() -> new TerrorMobAnimator<Keese>(ANIMATIONS))
                .setShadowRadius(0.25f)
                .build(), context);
    }

    @Override
    public class_2960 method_3931(Keese entity) {
        // The texture given to the builder, so each element's renderer keeps its own.
        return config().textureLocation(entity);
    }
}
