/*
 * Hooks class_1496 in two places: AncientHorseManager.tickHorse runs once more at the end of every
 * method_5773 call, and the first float argument of method_5747 is lowered before that method
 * reads it whenever AncientHorseManager.isWearingAncientArmor reports true.
 */
package net.cyvotra.hyrule_terrors.mixin;

import net.cyvotra.hyrule_terrors.horse.AncientHorseManager;
import net.minecraft.class_1496;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1496.class)
public abstract class AbstractHorseAncientMixin {
    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void hyruleTerrors$tickAncientHorseArmor(CallbackInfo ci) {
        AncientHorseManager.tickHorse((class_1496)(Object)this);
    }

    @ModifyVariable(method = "method_5747(FFLnet/minecraft/class_1282;)Z", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float hyruleTerrors$reduceFallDistance(float fallDistance) {
        if (AncientHorseManager.isWearingAncientArmor((class_1496)(Object)this)) {
            // A flat 4 is taken off and the result clamped at zero, so a distance of 10 becomes 6
            // and a distance of 3 becomes 0 instead of -1.
            return Math.max(0.0f, fallDistance - 4.0f);
        }
        return fallDistance;
    }
}
