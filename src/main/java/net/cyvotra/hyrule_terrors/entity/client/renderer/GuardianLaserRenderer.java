/*
 * Draws a guardian laser as layered cross-shaped beams trailing behind the projectile along its
 * velocity, capped by a star flare at the front. Reflected lasers get longer, wider beams,
 * different colors and a bigger flare. Beam and flare geometry come from GuardianStalkerRenderer's
 * static helpers.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.projectile.GuardianLaserEntity;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class GuardianLaserRenderer extends class_897<GuardianLaserEntity> {
    private static final class_2960 TEXTURE =
            HyruleTerrorsMod.modResource("textures/entity/guardian_stalker.png");

    public GuardianLaserRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(GuardianLaserEntity entity, float entityYaw, float partialTick, class_4587 poseStack,
                       class_4597 bufferSource, int packedLight) {
        class_243 vel = entity.method_18798();
        // A nearly stationary laser has no usable direction, so nothing is drawn, not even the
        // base renderer's output.
        if (vel.method_1027() < 0.00001D) {
            return;
        }

        class_243 dir = vel.method_1029();
        // If the direction is within about 23 degrees of vertical (|y| > 0.92), crossing it with
        // the Y axis would give a tiny vector, so the X axis is the reference instead.
        class_243 upRef = Math.abs(dir.field_1351) > 0.92D ? new class_243(1D, 0D, 0D) : new class_243(0D, 1D, 0D);
        class_243 side1 = dir.method_1036(upRef).method_1029();
        // Crossing dir with side1 gives a second unit vector perpendicular to both, so dir and the
        // two sides form an orthogonal frame for the beam cross section.
        class_243 side2 = dir.method_1036(side1).method_1029();
        boolean reflected = entity.isReflected();
        double beamLen = reflected ? 4.8D : 4.2D;
        // The beam starts beamLen behind the entity and beamDelta reaches 0.45 past it;
        // unreflected: start at -4.2, end at -4.2 + 4.65 = +0.45 along dir.
        class_243 tailStart = dir.method_1021(-beamLen);
        class_243 beamDelta = dir.method_1021(beamLen + 0.45D);

        poseStack.method_22903();
        poseStack.method_22904(tailStart.field_1352, tailStart.field_1351, tailStart.field_1350);

        Matrix4f mat = poseStack.method_23760().method_23761();
        class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());

        // Three passes, from widest and faintest to narrowest and most opaque, build a glowing
        // core; the reflected set uses other colors and slightly larger widths.
        if (reflected) {
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.36f, 255, 200, 55, 175);
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.21f, 120, 245, 255, 225);
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.11f, 250, 255, 255, 255);
        } else {
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.33f, 255, 45, 145, 140);
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.20f, 35, 215, 255, 220);
            GuardianStalkerRenderer.emitCrossBeam(vc, mat, beamDelta, side1, side2, 0.10f, 235, 255, 255, 255);
        }
        // The flare sits at the beam's end, 0.45 ahead of the entity, because coordinates are
        // relative to the translated tail.
        GuardianStalkerRenderer.emitStarFlare(vc, mat, (float) beamDelta.field_1352, (float) beamDelta.field_1351,
                (float) beamDelta.field_1350, reflected ? 0.54f : 0.44f, reflected ? 255 : 140, 245, 255, 245);

        // Popping first lets the base renderer draw with the entity's untransformed pose.
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(GuardianLaserEntity entity) {
        return TEXTURE;
    }
}
