/*
 * Draws the Guardian Stalker with AzureLib from a fixed model and texture plus an auto-glowing
 * layer. A targeting beam is added on top only while the entity is in the target-lock state with
 * lock ticks above zero. For the beam, the target is looked up by id and both ends are
 * interpolated with the partial tick. The segment is then clipped against blocks and an
 * orthonormal frame is built around it. The static emit helpers write coloured vertices into one
 * shared buffer. The frustum override and the render override test the same lock condition, so a
 * locked guardian is never culled while its beam should show.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;
import mod.azure.azurelib.render.layer.AzAutoGlowingLayer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.GuardianStalkerAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;

import org.joml.Matrix4f;

public class GuardianStalkerRenderer extends AzEntityRenderer<GuardianStalker> {
	private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/guardian_stalker.geo.json");
	private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/guardian_stalker.png");

	/**
	 * Scale 1.85, a 3.25 shadow radius and a zero death rotation apply to every Guardian Stalker
	 * drawn by this renderer. The animator comes from GuardianStalkerAnimator's constructor
	 * reference.
	 */
	public GuardianStalkerRenderer(class_5617.class_5618 context) {
		super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
				.setAnimatorProvider(GuardianStalkerAnimator::new)
				.addRenderLayer(new AzAutoGlowingLayer())
				.setScale(1.85F)
				.setDeathMaxRotation(0.0F)
				.setShadowRadius(3.25F)
				.build(), context);
	}

	/**
	 * Returns what the built config resolves for the entity, and that config was given the
	 * constant TEXTURE.
	 */
	@Override
	public class_2960 method_3931(GuardianStalker entity) {
		return config().textureLocation(entity);
	}

	// Always render while locked on, so the targeting laser stays visible even
	// when the guardian itself is outside the view frustum.
	@Override
	public boolean method_3933(GuardianStalker entity, class_4604 frustum, double camX, double camY, double camZ) {
		// This is the same test that guards the laser in the render method; keep the two in step
		// so culling never drops a beam that render would draw.
		if (entity.getGuardianState() == GuardianStalker.STATE_TARGET_LOCK && entity.getLockTicks() > 0) {
			return true;
		}
		return super.method_3933(entity, frustum, camX, camY, camZ);
	}

	// Renders the model, then the targeting laser while the lock is active.
	@Override
	public void method_3936(GuardianStalker entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
		// The model is drawn first with the caller's pose stack, and the laser's push and pop
		// afterwards leave that stack as it was.
		super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		if (entity.getGuardianState() != GuardianStalker.STATE_TARGET_LOCK || entity.getLockTicks() <= 0) return;
		renderTargetingLaser(entity, partialTick, poseStack, bufferSource);
	}

	private void renderTargetingLaser(GuardianStalker guardian, float partialTick, class_4587 poseStack, class_4597 bufferSource) {
		int targetId = guardian.getTargetEntityId();
		// A negative id means there is no target, and a lookup that finds no entity also yields
		// null; a null or dead target ends the beam here.
		class_1297 target = targetId >= 0 ? guardian.method_37908().method_8469(targetId) : null;
		if (target == null || !target.method_5805()) return;

		// Interpolated render origin of the guardian.
		double entX = class_3532.method_16436(partialTick, guardian.field_6014, guardian.method_23317());
		double entY = class_3532.method_16436(partialTick, guardian.field_6036, guardian.method_23318());
		double entZ = class_3532.method_16436(partialTick, guardian.field_5969, guardian.method_23321());
		// The beam starts at the guardian's eye position for this partial tick. The origin
		// computed above is only used later to offset the pose stack.
		class_243 start = guardian.getLaserEyePos(partialTick);
		double tx = class_3532.method_16436(partialTick, target.field_6014, target.method_23317());
		// The aim point is 0.52 of the target's height above its interpolated feet, e.g. 0.936 for
		// a target 1.8 tall.
		double ty = class_3532.method_16436(partialTick, target.field_6036, target.method_23318())
				+ target.method_17682() * 0.52;
		double tz = class_3532.method_16436(partialTick, target.field_5969, target.method_23321());
		class_243 targetCenter = new class_243(tx, ty, tz);

		// Stop the beam at blocks so it never renders through terrain.
		class_3959 raycast = new class_3959(start, targetCenter, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, guardian);
		class_239 blockHit = guardian.method_37908().method_17742(raycast);
		// A miss keeps the full segment to targetCenter, while any block hit shortens it to the
		// hit point.
		class_243 end = blockHit.method_17783() != class_239.class_240.field_1333 ? blockHit.method_17784() : targetCenter;

		class_243 delta = end.method_1020(start);
		double len = delta.method_1033();
		// A beam under 0.05 blocks is skipped, which also keeps the 1 / len scaling below from
		// dividing by zero or a near-zero length.
		if (len < 0.05) return;
		class_243 dir = delta.method_1021(1.0 / len);
		// Crossing dir with a nearly parallel reference gives a near-zero vector that cannot be
		// normalized reliably, so steep beams with |dir.y| above 0.92 use the X axis instead of Y.
		class_243 upRef = Math.abs(dir.field_1351) > 0.92 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
		class_243 side1 = dir.method_1036(upRef).method_1029();
		// side1 and side2 are unit vectors perpendicular to dir and to each other, and each
		// crossed quad is spread along one of them.
		class_243 side2 = dir.method_1036(side1).method_1029();

		// The beam narrows and brightens as the lock progresses, pulsing faster;
		// past 80% it switches to a cyan flash.
		float p = guardian.getLockProgress();
		float time = guardian.field_6012 + partialTick;
		// flick swings between 0.7 and 1.0, with an angular rate that rises from 0.45 per tick at
		// p = 0 to 1.85 at p = 1. It scales the beam radii and every flare size.
		float flick = 0.85F + 0.15F * class_3532.method_15374(time * (0.45F + p * 1.4F));
		boolean hot = p > 0.8F;

		// The aura radius goes from 0.088 at p = 0 to 0.040 at p = 1; at p = 0.5 and flick 1 it is
		// 0.064, giving a core of about 0.029.
		float auraRadius = class_3532.method_16439(p, 0.088F, 0.040F) * flick;
		float coreRadius = auraRadius * 0.46F;

		// Outside the hot phase, green, blue and alpha rise with p. At p = 0.5 the aura is (255,
		// 57, 117) with alpha 172, because the int casts truncate 57.5, 117.5 and 172.5.
		int auraR = hot ? 0x41 : 0xFF;
		int auraG = hot ? 0xE1 : (int) (0x23 + p * 0x2D);
		int auraB = hot ? 0xFF : (int) (0x5F + p * 0x2D);
		int auraA = (int) (0x82 + p * 0x55);

		int coreR = hot ? 0xE1 : 0xFF;
		int coreG = hot ? 0xFC : (int) (0x5A + p * 0x6E);
		int coreB = hot ? 0xFF : (int) (0x73 + p * 0x78);
		int coreA = 0xEB;

		poseStack.method_22903();
		// During render the pose stack sits at the guardian's interpolated origin, so translating
		// by start minus that origin moves local zero to the eye. Every vertex below is relative
		// to start, and delta is the beam's far end.
		poseStack.method_22904(start.field_1352 - entX, start.field_1351 - entY, start.field_1350 - entZ);
		Matrix4f mat = poseStack.method_23760().method_23761();
		// Both beams and all three flares share this one buffer and matrix, so they use the same
		// render type.
		class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());
		// outer aura + inner core: crossed quads that read as a beam from any viewing angle.
		emitCrossBeam(vc, mat, delta, side1, side2, auraRadius, auraR, auraG, auraB, auraA);
		emitCrossBeam(vc, mat, delta, side1, side2, coreRadius, coreR, coreG, coreB, coreA);

		// flare at the emitter (eye), growing as the lock nears.
		if (p > 0.2F) {
			// (p - 0.2) / 0.8 maps p from 0.2..1 onto 0..1, so the flare grows from 0.16 to 0.64;
			// at p = 0.6 it is 0.40 before flick.
			float flareSize = class_3532.method_16439((p - 0.2F) / 0.8F, 0.16F, 0.64F) * flick;
			// The outer flare's alpha is 180 + 75p, reaching 255 at p = 1. The inner flare is 0.52
			// the size and near-white.
			emitStarFlare(vc, mat, 0.0F, 0.0F, 0.0F, flareSize, hot ? 0xA0 : 0x32, 0xEB, 0xFF, (int) (0xB4 + p * 0x4B));
			emitStarFlare(vc, mat, 0.0F, 0.0F, 0.0F, flareSize * 0.52F, 0xF0, 0xFF, 0xFF, 0xF5);
		}

		// tip flare where the beam lands, so the strike point reads clearly.
		float tip = 0.115F + 0.055F * flick;
		emitStarFlare(vc, mat, (float) delta.field_1352, (float) delta.field_1351, (float) delta.field_1350,
				tip, hot ? 0x8C : 0xFF, hot ? 0xF5 : 0x28, hot ? 0xFF : 0x50, 0xE6);
		// Pops the translation pushed above, handing the caller its stack back unchanged.
		poseStack.method_22909();
	}

	// Two perpendicular quads along the beam, so it reads as a beam from any viewing angle.
	static void emitCrossBeam(class_4588 vc, Matrix4f mat, class_243 delta, class_243 s1, class_243 s2, float radius, int r, int g, int b, int a) {
		// Each quad is 2 × radius wide, spread along one side vector and running from the local
		// origin to delta.
		emitBeamQuad(vc, mat, delta, s1.method_1021(radius), r, g, b, a);
		emitBeamQuad(vc, mat, delta, s2.method_1021(radius), r, g, b, a);
	}

	/**
	 * Corners are ±off at the start and delta ± off at the far end; the second group of four
	 * repeats them in reverse order.
	 */
	private static void emitBeamQuad(class_4588 vc, Matrix4f mat, class_243 delta, class_243 off, int r, int g, int b, int a) {
		float ox = (float) off.field_1352, oy = (float) off.field_1351, oz = (float) off.field_1350;
		float dx = (float) delta.field_1352, dy = (float) delta.field_1351, dz = (float) delta.field_1350;
		// Double-sided so the thin beam never vanishes with a face direction.
		vc.method_22918(mat, -ox, -oy, -oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, ox, oy, oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, dx + ox, dy + oy, dz + oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, dx - ox, dy - oy, dz - oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, dx - ox, dy - oy, dz - oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, dx + ox, dy + oy, dz + oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, ox, oy, oz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, -ox, -oy, -oz).method_1336(r, g, b, a).method_1344();
	}

	// Star-shaped flare: three orthogonal diamond cross-sections,
	// so it reads as a spark from any angle.
	static void emitStarFlare(class_4588 vc, Matrix4f mat, float cx, float cy, float cz, float rSize, int r, int g, int b, int a) {
		// The diamonds lie in the local XY, ZY and XZ planes, and each reaches rSize from the
		// centre along both of its axes.
		emitDiamond(vc, mat, cx, cy, cz, rSize, 0, 0, 0, rSize, 0, r, g, b, a);
		emitDiamond(vc, mat, cx, cy, cz, 0, 0, rSize, 0, rSize, 0, r, g, b, a);
		emitDiamond(vc, mat, cx, cy, cz, rSize, 0, 0, 0, 0, rSize, r, g, b, a);
	}

	/**
	 * Tips sit at centre − u, − v, + u and + v, written once and then again in reverse order so
	 * the diamond shows from both sides.
	 */
	private static void emitDiamond(class_4588 vc, Matrix4f mat, float cx, float cy, float cz, float ux, float uy, float uz, float vx, float vy, float vz, int r, int g, int b, int a) {
		vc.method_22918(mat, cx - ux, cy - uy, cz - uz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx - vx, cy - vy, cz - vz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx + ux, cy + uy, cz + uz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx + vx, cy + vy, cz + vz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx + vx, cy + vy, cz + vz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx + ux, cy + uy, cz + uz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx - vx, cy - vy, cz - vz).method_1336(r, g, b, a).method_1344();
		vc.method_22918(mat, cx - ux, cy - uy, cz - uz).method_1336(r, g, b, a).method_1344();
	}
}
