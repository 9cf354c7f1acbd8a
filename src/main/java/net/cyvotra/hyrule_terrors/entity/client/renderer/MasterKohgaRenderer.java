/*
 * Draws the boss model through AzureLib with its own animator, then adds procedural effects in the
 * same render call, using the caller's pose stack and buffer source. The effect drawn each frame
 * depends on entity state read at render time. The barrier rings take priority over the stunned
 * stars, and neither is drawn when method_5805 returns false. Both effect helpers draw into one
 * buffer from class_1921.method_23593 and use static vertex emitters from KohgaBoulderRenderer and
 * GuardianStalkerRenderer.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import mod.azure.azurelib.render.entity.AzEntityRenderer;
import mod.azure.azurelib.render.entity.AzEntityRendererConfig;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.client.animator.MasterKohgaAnimator;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Renderer for {@link MasterKohga} using the AzureLib pipeline.
 *
 * <p>Base body uses a single textured model. Combat VFX are emitted in the same pass after super render:
 * a barrier ring (red/gold orbit) while the barrier is up, otherwise a dizzy star ring when
 * {@link MasterKohga#getBossState()} is 8.</p>
 */
public class MasterKohgaRenderer extends AzEntityRenderer<MasterKohga> {

    private static final class_2960 MODEL = HyruleTerrorsMod.modResource("geo/entity/master_kohga.geo.json");
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/master_kohga.png");

    public MasterKohgaRenderer(class_5617.class_5618 context) {
        super(AzEntityRendererConfig.builder(MODEL, TEXTURE)
                .setAnimatorProvider(MasterKohgaAnimator::new)
                .setScale(0.92f)
                .setShadowRadius(0.65f)
                .build(), context);
    }

    /**
     * Returns the same fixed texture for every entity, whatever its state.
     */
    @Override
    public class_2960 method_3931(MasterKohga entity) {
        return TEXTURE;
    }

    @Override
    public void method_3936(MasterKohga entity, float entityYaw, float partialTick,
                            class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // The base model is drawn first, so the effect geometry is added after the body within the
        // same call.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        if (!entity.method_5805()) {
            return;
        }
        // field_6012 plus the partial tick gives a fractional tick count, so spin, pulse and bob
        // advance smoothly between ticks instead of in steps.
        float time = entity.field_6012 + partialTick;
        if (entity.hasBarrier()) {
            renderYigaBarrier(entity, time, poseStack, bufferSource);
        } else if (entity.getBossState() == MasterKohga.STATE_STUNNED) {
            renderDizzyStars(time, poseStack, bufferSource);
        }
    }

    /**
     * Counter-rotating rings around the body: translucent red shell plus bright gold inner band.
     */
    private void renderYigaBarrier(MasterKohga entity, float time, class_4587 poseStack, class_4597 bufferSource) {
        boolean floating = entity.isLevitating();
        // Raises the ring centre by 0.4 while isLevitating is true, keeping the rings around the
        // lifted body.
        float centerY = floating ? 1.55f : 1.15f;
        // With method_15374 swinging between -1 and 1, pulse spans 0.91 to 1.01, so the radius
        // breathes between about 1.165 and 1.293.
        float pulse = 0.96f + 0.05f * class_3532.method_15374(time * 0.24f);
        float radius = 1.28f * pulse;
        class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());

        // Each ring set has its own method_22903/method_22909 pair, so its translation and tilt
        // start from the entity origin and do not carry into the other set.
        poseStack.method_22903();
        poseStack.method_46416(0.0f, centerY, 0.0f);
        // This set turns +3.8 degrees per tick and the second set -5.2, so they counter-rotate.
        // Their tilts of 14 and 26 degrees about different axes keep them from merging into one
        // band.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(time * 3.8f));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(14.0f));
        Matrix4f m1 = poseStack.method_23760().method_23761();
        KohgaBoulderRenderer.emitRing(vc, m1, radius, 0.075f, 6, 235, 32, 46, 170);
        // Uses the same matrix as the red shell, with the radius scaled by 0.96 so the gold band
        // sits just inside it.
        KohgaBoulderRenderer.emitRing(vc, m1, radius * 0.96f, 0.035f, 6, 255, 196, 84, 210);
        poseStack.method_22909();

        poseStack.method_22903();
        poseStack.method_46416(0.0f, centerY, 0.0f);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(-time * 5.2f));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(26.0f));
        Matrix4f m2 = poseStack.method_23760().method_23761();
        KohgaBoulderRenderer.emitRing(vc, m2, radius * 1.06f, 0.055f, 6, 215, 22, 36, 130);
        poseStack.method_22909();
    }

    /**
     * Three stars orbiting above the head.
     */
    private void renderDizzyStars(float time, class_4587 poseStack, class_4597 bufferSource) {
        poseStack.method_22903();
        poseStack.method_46416(0.0f, 2.05f, 0.0f);
        // The matrix is captured once here, and each star is placed by its own x/y/z offset rather
        // than by a further transform.
        Matrix4f mat = poseStack.method_23760().method_23761();
        class_4588 vc = bufferSource.getBuffer(class_1921.method_23593());

        for (int i = 0; i < 3; ++i) {
            // 2.0943952 is a third of a full turn, which spaces the three stars evenly. At time 0,
            // star 0 sits at angle 0, star 1 at about 2.09 and star 2 at about 4.19 radians.
            float angle = time * 0.22f + i * 2.0943952f;
            float sx = class_3532.method_15362(angle) * 0.62f;
            float sz = class_3532.method_15374(angle) * 0.62f;
            // Each star bobs by up to 0.08, with a phase offset of 2.0 per index, so the stars
            // rise and fall out of step.
            float sy = class_3532.method_15374(time * 0.35f + i * 2.0f) * 0.08f;
            GuardianStalkerRenderer.emitStarFlare(vc, mat, sx, sy, sz, 0.14f, 255, 224, 64, 240);
        }
        poseStack.method_22909();
    }
}
