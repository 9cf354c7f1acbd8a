package net.cyvotra.hyrule_terrors.entity.client.renderer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.projectile.WindSlashEntity;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix4f;

/**
 * Procedural VFX for Wind Cleaver sword slash projectiles.
 * Renders layered crescent sweeps (outer colored ribbon, middle ribbon, thin white core).
 */
public class WindSlashRenderer extends class_897<WindSlashEntity> {

    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/weapon/windcleaver.png");

    public WindSlashRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(WindSlashEntity entity, float entityYaw, float partialTick,
                            class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        float age = entity.field_6012 + partialTick;
        // fade out over the last 4 ticks of the projectile's lifetime
        float lifeFrac = class_3532.method_15363(1.0f - Math.max(0.0f, age - (entity.getMaxLifetime() - 4.0f)) / 4.0f, 0.0f, 1.0f);
        // Near zero the alpha rounds to almost nothing (145 * 0.02 ≈ 2), so drawing is skipped
        // entirely.
        if (lifeFrac <= 0.02f) {
            return;
        }
        boolean empowered = entity.isEmpowered();

        // slightly above boots so the sheet reads over grass
        poseStack.method_22903();
        poseStack.method_46416(0.0f, 0.32f, 0.0f);
        // orient the ribbon along the slash's yaw and pitch
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-entity.getSlashYaw()));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(entity.getSlashPitch()));
        // Gentle default tilt for a slight tip after forward-aiming.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(8.0f));

        Matrix4f mat = poseStack.method_23760().method_23761();
        class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());

        // silhouette + wind color; alpha scaled by lifeFrac to soften out
        emitCrescentRibbon(vc, mat, 1.48f, 0.62f, 0.14f, 10, 225, 24, 38, (int)(145 * lifeFrac));
        // Empowered only changes the middle ribbon's colour and alpha. Its shape is the same
        // either way.
        if (empowered) {
            emitCrescentRibbon(vc, mat, 1.38f, 0.42f, 0.08f, 10, 255, 184, 52, (int)(220 * lifeFrac));
        } else {
            emitCrescentRibbon(vc, mat, 1.38f, 0.42f, 0.08f, 10, 255, 76, 56, (int)(215 * lifeFrac));
        }
        // thin white core sweep
        emitCrescentRibbon(vc, mat, 1.32f, 0.18f, 0.03f, 10, 255, 245, 245, (int)(245 * lifeFrac));

        // The transform is popped before super, so the base renderer never inherits the slash's
        // offset and rotations.
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * Horizontal wide crescent sweep, thicker in the middle and tapering toward the ends.
     */
    private static void emitCrescentRibbon(class_4588 vc, Matrix4f mat,
                                           float radius, float maxChord, float halfThicknessY, int segments,
                                           int r, int g, int b, int a) {
        // This is ±1.12 radians, roughly a 128 degree sweep centred on +Z.
        float startAngle = -1.12f;
        float endAngle = 1.12f;
        // Zero segments draws nothing. More segments give a smoother arc at 8 vertices each.
        for (int i = 0; i < segments; ++i) {
            float t0 = (float)i / segments;
            float t1 = (float)(i + 1) / segments;
            float ang0 = class_3532.method_16439(t0, startAngle, endAngle);
            float ang1 = class_3532.method_16439(t1, startAngle, endAngle);

            // convex chord (crescent bulge)
            float w0 = class_3532.method_15374(t0 * 3.1415927f);
            float w1 = class_3532.method_15374(t1 * 3.1415927f);
            float innerR0 = radius - maxChord * w0;
            float innerR1 = radius - maxChord * w1;

            // outer limb (leading bright edge)
            float ox0 = class_3532.method_15374(ang0) * radius;
            // Shifting by 0.55 radius puts the apex 0.45r ahead and the tips about 0.11r behind,
            // roughly around the origin.
            float oz0 = class_3532.method_15362(ang0) * radius - radius * 0.55f;
            float ox1 = class_3532.method_15374(ang1) * radius;
            float oz1 = class_3532.method_15362(ang1) * radius - radius * 0.55f;

            // inner belly (tapered wind wake, thicker in middle)
            float ix0 = class_3532.method_15374(ang0) * innerR0;
            float iz0 = class_3532.method_15362(ang0) * innerR0 - radius * 0.55f;
            float ix1 = class_3532.method_15374(ang1) * innerR1;
            float iz1 = class_3532.method_15362(ang1) * innerR1 - radius * 0.55f;

            // top (bright cutting edge)
            vc.method_22918(mat, ox0, halfThicknessY, oz0).method_1336(r, g, b, a).method_1344();
            vc.method_22918(mat, ox1, halfThicknessY, oz1).method_1336(r, g, b, a).method_1344();
            vc.method_22918(mat, ix1, 0f, iz1).method_1336(r, g, b, a / 2).method_1344();
            vc.method_22918(mat, ix0, 0f, iz0).method_1336(r, g, b, a / 2).method_1344();

            // bottom (underside)
            vc.method_22918(mat, ix0, 0f, iz0).method_1336(r, g, b, a / 2).method_1344();
            vc.method_22918(mat, ix1, 0f, iz1).method_1336(r, g, b, a / 2).method_1344();
            vc.method_22918(mat, ox1, -halfThicknessY, oz1).method_1336(r, g, b, a).method_1344();
            vc.method_22918(mat, ox0, -halfThicknessY, oz0).method_1336(r, g, b, a).method_1344();
        }
    }

    @Override
    public class_2960 method_3931(WindSlashEntity entity) {
        return TEXTURE;
    }
}
