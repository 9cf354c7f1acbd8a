/*
 * Draws the earthwake wave as spinning glowing rings instead of a model, switching between a flat
 * two-ring look and a taller eruption look from the entity's state and tinting by whether it is
 * empowered.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.projectile.EarthwakeWaveEntity;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

import org.joml.Matrix4f;

public class EarthwakeWaveRenderer extends class_897<EarthwakeWaveEntity> {
    private static final class_2960 TEXTURE =
            HyruleTerrorsMod.modResource("textures/item/earthwake_scroll.png");

    public EarthwakeWaveRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(EarthwakeWaveEntity entity, float entityYaw, float partialTick, class_4587 poseStack,
                       class_4597 bufferSource, int packedLight) {
        // Adding the partial tick to the tick age keeps the spin smooth between ticks; at 14
        // degrees per tick a full turn takes about 25.7 ticks.
        float time = entity.field_6012 + partialTick;
        boolean empowered = entity.isEmpowered();
        boolean erupting = entity.isErupting();
        class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());
        // Empowered waves use the base color (255,190,52), others (235,36,44).
        int r = empowered ? 255 : 235;
        int g = empowered ? 190 : 36;
        int b = empowered ? 52 : 44;

        // The lift and spin are pushed so they can be popped before the base renderer runs.
        poseStack.method_22903();
        poseStack.method_46416(0f, 0.14f, 0f);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * 14f));
        Matrix4f mat = poseStack.method_23760().method_23761();

        // Erupting emits a wide base ring, then lifts 1.25 blocks and emits a second ring there;
        // the base ring is emitted before the lift so it stays low.
        if (erupting) {
            KohgaBoulderRenderer.emitRing(vc, mat, 1.85f, 0.22f, 8, r, g, b, 210);
            poseStack.method_46416(0f, 1.25f, 0f);
            Matrix4f topMat = poseStack.method_23760().method_23761();
            KohgaBoulderRenderer.emitRing(vc, topMat, 1.15f, 1.15f, 6, 255, empowered ? 215 : 88, 60, 175);
        } else {
            // Idle waves draw two rings at the same height, the inner one in a fixed color that
            // ignores empowerment.
            KohgaBoulderRenderer.emitRing(vc, mat, 0.92f, 0.08f, 6, r, g, b, 195);
            KohgaBoulderRenderer.emitRing(vc, mat, 0.56f, 0.05f, 6, 255, 224, 108, 220);
        }

        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public class_2960 method_3931(EarthwakeWaveEntity entity) {
        return TEXTURE;
    }
}
