/*
 * Renders the Hestu with AzureLib using one model and one texture, supplied as functions that
 * ignore the entity. It adds an animator from HestuAnimator, a 0.95 scale and a 0.85 shadow
 * radius, and the texture override returns what that texture function yields.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.HestuAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class HestuRenderer extends AzEntityRenderer<HestuEntity> {
	private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/hestu.geo.json");
	private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/hestu.png");

	public HestuRenderer(class_5617.class_5618 context) {
		// The casts select the builder overload that takes per-entity functions, and both lambdas
		// return constants.
		super(AzEntityRendererConfig.builder(
						(Function<HestuEntity, class_2960>)(hestu -> MODEL),
						(Function<HestuEntity, class_2960>)(hestu -> TEXTURE))
				.setAnimatorProvider(HestuAnimator::new)
				.setScale(0.95F)
				.setShadowRadius(0.85F)
				.build(), context);
	}

	@Override
	public class_2960 method_3931(HestuEntity entity) {
		return config().textureLocation(entity);
	}
}
