/*
 * Gives ChuchuWhite its animation setup. It uses the default animator config, registers a base
 * controller and an attack controller, and returns one fixed animation file for every entity.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuWhite;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class ChuchuWhiteAnimator extends AzEntityAnimator<ChuchuWhite> {

    /**
     * The path is static, so every ChuchuWhite reads the shared chuchu animation file.
     */
    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/chuchu.animation.json");

    public ChuchuWhiteAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<ChuchuWhite> animationControllerContainer) {
        animationControllerContainer.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .build());
        // attack_controller runs alongside base_controller and is the only one of the two given a
        // transition length, 5.
        animationControllerContainer.add(
                AzAnimationController
                        .builder(this, "attack_controller")
                        .setTransitionLength(5)
                        .build());
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(ChuchuWhite animatable) {
        // The same location is returned whatever state the entity is in.
        return ANIMATIONS;
    }

}
