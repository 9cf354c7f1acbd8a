/*
 * Gives HestuEntity its animation setup: the default animator config, one base controller and a
 * fixed animation file that every Hestu shares.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class HestuAnimator extends AzEntityAnimator<HestuEntity> {

    /**
     * The path is static, so all instances read the same file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/hestu.animation.json");

    public HestuAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<HestuEntity> container) {
        // Only base_controller is registered, and no transition length is set here.
        container.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .build()
        );
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(HestuEntity animatable) {
        // The same location is returned for any entity passed in.
        return ANIMATIONS;
    }
}
