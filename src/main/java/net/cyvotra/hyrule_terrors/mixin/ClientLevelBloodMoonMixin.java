/*
 * Pulls the vectors returned by two class_638 methods toward fixed reddish values while
 * BloodMoonClientState reports an intensity above 0.001. Each injector takes the value the target
 * was about to return and replaces it with a per-channel method_16436 mix whose weight scales with
 * that intensity. At or below the threshold the target's own value goes through unchanged.
 */
package net.cyvotra.hyrule_terrors.mixin;

import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonClientState;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class ClientLevelBloodMoonMixin {
    @Inject(method = "method_23777(Lnet/minecraft/class_243;F)Lnet/minecraft/class_243;", at = @At("RETURN"), cancellable = true)
    private void hyruleTerrors$tintBloodMoonSky(class_243 pos, float partialTick, CallbackInfoReturnable<class_243> cir) {
        float t = BloodMoonClientState.getIntensity();
        // The 0.001 cut-off treats near-zero intensity as off, so the return value is not rebuilt
        // for a change too small to matter.
        if (t <= 0.001f) {
            return;
        }
        class_243 base = cir.getReturnValue();
        // The weight grows linearly with intensity: t 0.5 gives 0.39, and t 1 gives the maximum of
        // 0.78.
        double blend = 0.78 * t;
        cir.setReturnValue(new class_243(
                class_3532.method_16436(blend, base.field_1352, 0.36),
                class_3532.method_16436(blend, base.field_1351, 0.03),
                class_3532.method_16436(blend, base.field_1350, 0.05)
        ));
    }

    @Inject(method = "method_23785(F)Lnet/minecraft/class_243;", at = @At("RETURN"), cancellable = true)
    private void hyruleTerrors$tintBloodMoonClouds(float partialTick, CallbackInfoReturnable<class_243> cir) {
        float t = BloodMoonClientState.getIntensity();
        if (t <= 0.001f) {
            return;
        }
        class_243 base = cir.getReturnValue();
        // The cloud pass uses a higher weight than the sky, up to 0.82 at t 1. Its third arguments
        // (0.44, 0.06, 0.07) are also each slightly higher than the sky's (0.36, 0.03, 0.05).
        double blend = 0.82 * t;
        cir.setReturnValue(new class_243(
                class_3532.method_16436(blend, base.field_1352, 0.44),
                class_3532.method_16436(blend, base.field_1351, 0.06),
                class_3532.method_16436(blend, base.field_1350, 0.07)
        ));
    }
}
