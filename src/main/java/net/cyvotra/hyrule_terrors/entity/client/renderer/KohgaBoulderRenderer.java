/*
 * Draws a boulder projectile owned by a MasterKohga, in a stone or iron form fixed per renderer by
 * a constructor flag. The flag picks the model, texture and shadow radius, and later the pivot
 * height and ring radius. Each frame the boulder is rotated about its centre according to the
 * entity's mode, and then AzureLib draws the model. Hovering, orbiting and reflected boulders also
 * get a coloured ring drawn by emitRing under a separately pushed pose. All angles use the
 * entity's age plus the partial tick, so motion stays smooth between ticks.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.entity.projectile.KohgaBoulderEntity;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class KohgaBoulderRenderer extends AzEntityRenderer<KohgaBoulderEntity> {
	private static final class_2960 STONE_MODEL = HyruleTerrorsMod.modResource("geo/entity/kohga_spiky_boulder.geo.json");
	private static final class_2960 STONE_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/kohga_spiky_boulder.png");
	private static final class_2960 IRON_MODEL = HyruleTerrorsMod.modResource("geo/entity/kohga_iron_boulder.geo.json");
	private static final class_2960 IRON_TEXTURE = HyruleTerrorsMod.modResource("textures/entity/kohga_iron_boulder.png");

	/**
	 * Set once in the constructor; it also picks the pivot height and ring radius in render, so
	 * one instance only ever draws one variant.
	 */
	private final boolean iron;

	public KohgaBoulderRenderer(class_5617.class_5618 context, boolean iron) {
		super(AzEntityRendererConfig.builder(iron ? IRON_MODEL : STONE_MODEL, iron ? IRON_TEXTURE : STONE_TEXTURE)
				.addRenderLayer(new AzAutoGlowingLayer())
				.setScale(1.0F)
				.setShadowRadius(iron ? 1.15F : 0.65F)
				.build(), context);
		this.iron = iron;
	}

	@Override
	public class_2960 method_3931(KohgaBoulderEntity entity) {
		// Ignores the entity: the flag alone picks the texture, matching what the constructor gave
		// the config.
		return iron ? IRON_TEXTURE : STONE_TEXTURE;
	}

	@Override
	public void method_3936(KohgaBoulderEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
		float time = entity.field_6012 + partialTick;
		float centerY = iron ? 1.1875F : 0.6875F;
		int mode = entity.getMode();

		// Rotate around the boulder's center (centerY above the origin).
		poseStack.method_22903();
		poseStack.method_46416(0.0F, centerY, 0.0F);
		if (mode == KohgaBoulderEntity.MODE_ROLLING) {
			// Face along the velocity and roll forward.
			class_243 vel = entity.method_18798();
			// atan2(z, x) in radians times 57.2958 gives degrees, and subtracting 90 turns that
			// into a yaw. For example, velocity along +Z gives 90 − 90 = 0. There is no low-speed
			// fallback here, so a zero velocity gives face = −90.
			float face = (float)(class_3532.method_15349(vel.field_1350, vel.field_1352) * 57.29577951308232) - 90.0F;
			poseStack.method_22907(class_7833.field_40716.rotationDegrees(-face));
			// The roll about X grows by 22 degrees per tick of age.
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(time * 22.0F));
		} else if (mode == KohgaBoulderEntity.MODE_THROWN || mode == KohgaBoulderEntity.MODE_REFLECTED) {
			// Face the travel direction (or the entity yaw when nearly still) and spin.
			class_243 vel = entity.method_18798();
			// A stable heading needs a horizontal speed squared above 0.0001, about 0.01 blocks
			// per tick; below that, the entity yaw is used.
			float face = vel.method_37268() > 0.0001
					? (float)(class_3532.method_15349(vel.field_1350, vel.field_1352) * 57.29577951308232) - 90.0F
					: entityYaw;
			// This uses 180 minus the heading where the rolling branch uses its negative, so a
			// thrown boulder is turned half a turn from a rolling one with the same velocity.
			poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - face));
			poseStack.method_22907(class_7833.field_40718.rotationDegrees(time * 20.0F));
		} else if (mode == KohgaBoulderEntity.MODE_FALL_ON_KOHGA) {
			// Rapid spin on two axes.
			poseStack.method_22907(class_7833.field_40718.rotationDegrees(time * 14.0F));
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(time * 18.0F));
		} else {
			// Follow the owner's body yaw (or the entity yaw) with a slow sway.
			MasterKohga master = entity.getOwnerEntity();
			// With an owner, its previous and current body yaw are interpolated; without one, the
			// sway centres on the entity yaw.
			float bodyYaw = master != null
					? class_3532.method_16439(partialTick, master.field_6220, master.field_6283) : entityYaw;
			// The sway adds up to ±16 degrees of yaw and ±10 degrees of pitch, at 0.09 and 0.12
			// radians per tick of age.
			poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw
					+ class_3532.method_15374(time * 0.09F) * 16.0F));
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(
					class_3532.method_15374(time * 0.12F) * 10.0F));
		}
		poseStack.method_46416(0.0F, -centerY, 0.0F);
		// The model is drawn under the mode rotation, then the pop restores the stack before the
		// ring pushes its own pose.
		super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		poseStack.method_22909();

		// Aura ring: faint red normally, gold in mode 5.
		if (mode == KohgaBoulderEntity.MODE_HOVER || mode == KohgaBoulderEntity.MODE_ORBIT || mode == KohgaBoulderEntity.MODE_REFLECTED) {
			renderAuraRing(entity, time, centerY, mode == KohgaBoulderEntity.MODE_REFLECTED, poseStack, bufferSource);
		}
	}

	// Flat ring around the boulder's center, turning and tilting over time.
	private void renderAuraRing(KohgaBoulderEntity entity, float time, float centerY, boolean hot, class_4587 poseStack, class_4597 bufferSource) {
		// The radius pulses ±0.06 around 1.42 for iron or 0.88 for stone, e.g. the stone ring
		// spans 0.82 to 0.94.
		float radius = (iron ? 1.42F : 0.88F) + 0.06F * class_3532.method_15374(time * 0.25F);
		int ringR = hot ? 255 : 230;
		int ringG = hot ? 215 : 34;
		int ringB = hot ? 60 : 48;
		int ringA = hot ? 210 : 145;

		poseStack.method_22903();
		poseStack.method_46416(0.0F, centerY, 0.0F);
		// The gold ring turns faster than the red one.
		poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * (hot ? 12.0F : 4.5F)));
		// A tilt about X swinging ±22 degrees makes the flat ring wobble as it turns.
		poseStack.method_22907(class_7833.field_40714.rotationDegrees(22.0F * class_3532.method_15374(time * 0.09F)));
		Matrix4f mat = poseStack.method_23760().method_23761();
		class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());
		// Twelve segments with a half-thickness of 0.085 make a band 0.17 tall.
		emitRing(vc, mat, radius, 0.085F, 12, ringR, ringG, ringB, ringA);
		poseStack.method_22909();
	}

	/**
	 * Splits the circle in the XZ plane into equal arcs, and each arc becomes a vertical strip
	 * from −halfThickness to +halfThickness. With 12 segments the step is 30 degrees. Neighbouring
	 * strips share edges because a1 of one arc equals a0 of the next. Zero or negative segments
	 * give no iterations.
	 */
	static void emitRing(class_4588 vc, Matrix4f mat, float radius, float halfThickness, int segments, int r, int g, int b, int a) {
		float step = (float)(Math.PI * 2.0 / segments);
		for (int i = 0; i < segments; i++) {
			float a0 = i * step;
			float a1 = (i + 1) * step;
			float x0 = class_3532.method_15362(a0) * radius;
			float z0 = class_3532.method_15374(a0) * radius;
			float x1 = class_3532.method_15362(a1) * radius;
			float z1 = class_3532.method_15374(a1) * radius;
			// Double-sided so the ring never vanishes with a face direction.
			vc.method_22918(mat, x0, -halfThickness, z0).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x0, halfThickness, z0).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x1, halfThickness, z1).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x1, -halfThickness, z1).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x1, -halfThickness, z1).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x1, halfThickness, z1).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x0, halfThickness, z0).method_1336(r, g, b, a).method_1344();
			vc.method_22918(mat, x0, -halfThickness, z0).method_1336(r, g, b, a).method_1344();
		}
	}
}
