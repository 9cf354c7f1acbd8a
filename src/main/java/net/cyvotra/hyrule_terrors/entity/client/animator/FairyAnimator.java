/*
 * Gives FairyEntity its animation setup: the default config, a single base controller and one
 * fixed animation file shared by every fairy.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class FairyAnimator extends AzEntityAnimator<FairyEntity> {

    /**
     * The path is static, so all fairies read this one file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/fairy.animation.json");

    public FairyAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<FairyEntity> container) {
        // Only base_controller is registered, and no transition length is set here.
        container.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .build()
        );
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(FairyEntity animatable) {
        // The result does not depend on the entity passed in.
        return ANIMATIONS;
    }

}
