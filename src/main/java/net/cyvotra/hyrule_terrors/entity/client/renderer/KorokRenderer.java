/*
 * Renders koroks with AzureLib, one renderer per KorokVariant. The variant supplies the model and
 * texture locations and is passed to each KorokAnimator the provider creates. It also sets the
 * shadow radius: 0.36 for BACKPACK and 0.28 for every other variant.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import java.util.function.Function;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.entity.client.animator.KorokAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokVariant;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class KorokRenderer extends AzEntityRenderer<KorokEntity> {
	public KorokRenderer(class_5617.class_5618 context, KorokVariant variant) {
		super(AzEntityRendererConfig.builder(
						(Function<KorokEntity, class_2960>)(korok -> variant.modelLocation()),
						(Function<KorokEntity, class_2960>)(korok -> variant.textureLocation()))
				.setAnimatorProvider(() -> new KorokAnimator(variant))
				.setShadowRadius(variant == KorokVariant.BACKPACK ? 0.36F : 0.28F)
				.build(), context);
	}

	/**
	 * Returns what the config's texture function gives, which is the variant's texture location
	 * whatever the entity.
	 */
	@Override
	public class_2960 method_3931(KorokEntity entity) {
		return config().textureLocation(entity);
	}
}
