/*
 * After class_758's method_3210 finishes, moves three shadowed static floats toward 0.42, 0.04 and
 * 0.06 with a weight of 0.72 times the blood moon intensity. It then hands the results to
 * RenderSystem.clearColor with alpha 0. The fields are overwritten in place, so anything reading
 * them after this hook sees the tinted values.
 */
package net.cyvotra.hyrule_terrors.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonClientState;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_758.class)
public class FogRendererBloodMoonMixin {
    @Shadow
    private static float field_4034;
    @Shadow
    private static float field_4033;
    @Shadow
    private static float field_4032;

    @Inject(method = "method_3210(Lnet/minecraft/class_4184;FLnet/minecraft/class_638;IF)V", at = @At("TAIL"))
    private static void hyruleTerrors$tintBloodMoonFog(class_4184 camera, float partialTicks, class_638 level, int renderDistanceChunks, float bossColorModifier, CallbackInfo ci) {
        float t = BloodMoonClientState.getIntensity();
        // Skipped when the intensity is negligible or when camera.method_19334() is anything other
        // than class_5636.field_27888; in those cases the fields keep what the target set.
        if (t <= 0.001f || camera.method_19334() != class_5636.field_27888) {
            return;
        }
        // At t 1 the weight is 0.72, and at t 0.5 it is 0.36.
        float blend = 0.72F * t;
        field_4034 = class_3532.method_16439(blend, field_4034, 0.42F);
        field_4033 = class_3532.method_16439(blend, field_4033, 0.04F);
        field_4032 = class_3532.method_16439(blend, field_4032, 0.06F);
        RenderSystem.clearColor(field_4034, field_4033, field_4032, 0.0F);
    }
}
