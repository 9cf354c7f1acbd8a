/*
 * Gives Stalmoblin its animation setup: the default animator config, a base controller and an
 * attack controller with different transition lengths, and one fixed animation file shared by
 * every Stalmoblin.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.Stalmoblin;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class StalmoblinAnimator extends AzEntityAnimator<Stalmoblin> {

    /**
     * The path is static, so all instances read this one file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/stalmoblin.animation.json");


    public StalmoblinAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }


    @Override
    public void registerControllers(AzAnimationControllerContainer<Stalmoblin> animationControllerContainer) {
        // The base controller blends over 4, the longest transition among the animators here.
        animationControllerContainer.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .setTransitionLength(4)
                        .build());
        // The attack controller runs alongside the base controller and blends over 3, a shorter
        // transition than the base controller's 4.
        animationControllerContainer.add(
                AzAnimationController
                        .builder(this, "attack_controller")
                        .setTransitionLength(3)
                        .build());
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(Stalmoblin animatable) {
        // The result does not depend on the entity passed in.
        return ANIMATIONS;
    }

}
