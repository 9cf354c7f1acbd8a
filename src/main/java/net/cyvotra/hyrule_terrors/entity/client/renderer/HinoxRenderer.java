/*
 * Renders the Hinox with AzureLib from a fixed model and texture, scaled to 1.38 with a 2.6 shadow
 * radius and a zero death rotation. Two render layers are registered in order: the auto-glowing
 * layer, then HinoxItemLayer. Animation comes from HinoxAnimator.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.HinoxAnimator;
import net.cyvotra.hyrule_terrors.entity.client.renderer.layer.HinoxItemLayer;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

public class HinoxRenderer extends AzEntityRenderer<Hinox> {
	private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/hinox.geo.json");
	private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/hinox.png");

	public HinoxRenderer(class_5617.class_5618 context) {
		super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
				.setAnimatorProvider(HinoxAnimator::new)
				.addRenderLayer(new AzAutoGlowingLayer())
				.addRenderLayer(new HinoxItemLayer())
				.setScale(1.38F)
				.setDeathMaxRotation(0.0F)
				.setShadowRadius(2.6F)
				.build(), context);
	}

	/**
	 * Returns the config's texture for the entity; the config was built from the constant TEXTURE,
	 * so the Hinox itself plays no part in the choice.
	 */
	@Override
	public class_2960 method_3931(Hinox entity) {
		return config().textureLocation(entity);
	}
}
