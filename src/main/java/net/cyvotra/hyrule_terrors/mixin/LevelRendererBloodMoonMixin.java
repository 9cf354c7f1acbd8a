/*
 * Tints a stretch of class_761's method_3257 during a blood moon. Right after the second
 * setShaderTexture call, the shader colour's green and blue are lowered in proportion to the
 * client intensity. Right before the call to class_638.method_23787, the colour is set back to
 * white, so only what is drawn between those two points is tinted. Both hooks use the same 0.001
 * threshold, so the reset runs under the same condition as the tint.
 */
package net.cyvotra.hyrule_terrors.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonClientState;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class LevelRendererBloodMoonMixin {
    @Inject(
            method = "method_3257(Lnet/minecraft/class_4587;Lorg/joml/Matrix4f;FLnet/minecraft/class_4184;ZLjava/lang/Runnable;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/class_2960;)V",
                    ordinal = 1,
                    shift = At.Shift.AFTER
            )
    )
    private void hyruleTerrors$tintBloodMoonQuad(
            class_4587 poseStack,
            Matrix4f projectionMatrix,
            float partialTick,
            class_4184 camera,
            boolean isFoggy,
            Runnable skyFogSetup,
            CallbackInfo ci
    ) {
        float t = BloodMoonClientState.getIntensity();
        if (t > 0.001f) {
            // Red stays full while green and blue drop: t 1 gives (1, 0.14, 0.1), and t 0.5 gives
            // (1, 0.57, 0.55). The alpha the game set, which fades the moon in rain, is kept.
            RenderSystem.setShaderColor(1.0f, 1.0f - (0.86f * t), 1.0f - (0.9f * t), RenderSystem.getShaderColor()[3]);
        }
    }

    @Inject(
            method = "method_3257(Lnet/minecraft/class_4587;Lorg/joml/Matrix4f;FLnet/minecraft/class_4184;ZLjava/lang/Runnable;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_638;method_23787(F)F"
            )
    )
    private void hyruleTerrors$resetAfterBloodMoon(
            class_4587 poseStack,
            Matrix4f projectionMatrix,
            float partialTick,
            class_4184 camera,
            boolean isFoggy,
            Runnable skyFogSetup,
            CallbackInfo ci
    ) {
        if (BloodMoonClientState.getIntensity() > 0.001f) {
            // Sets all four channels to 1, including the alpha the tint hook had carried over from
            // the game.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
