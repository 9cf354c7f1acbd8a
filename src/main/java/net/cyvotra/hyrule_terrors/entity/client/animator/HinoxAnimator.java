/*
 * Gives Hinox its animation setup: the default animator config, one base controller with a short
 * transition and a fixed animation file shared by every Hinox.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class HinoxAnimator extends AzEntityAnimator<Hinox> {

    /**
     * The path is static, so every Hinox reads this one file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/hinox.animation.json");

    public HinoxAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<Hinox> animationControllerContainer) {
        // The single controller blends over a transition length of 2, the same value the guardian
        // stalker's base controller uses.
        animationControllerContainer.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .setTransitionLength(2)
                        .build());
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(Hinox animatable) {
        // The result does not depend on the entity passed in.
        return ANIMATIONS;
    }
}
