package net.cyvotra.hyrule_terrors.entity.client.animator;

import java.util.List;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

/**
 * Animator for the terror mobs that AnimationDispatcher drives: looping body clips on
 * base_controller and attacks on attack_controller, so an attack can play while the base animation
 * continues. Each mob's renderer gives its animation file.
 */
public class TerrorMobAnimator<T extends class_1309> extends AzEntityAnimator<T> {

    private static final List<String> CONTROLLERS = List.of("base_controller", "attack_controller");

    private final class_2960 animations;

    public TerrorMobAnimator(class_2960 animations) {
        super(AzAnimatorConfig.defaultConfig());
        this.animations = animations;
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<T> animationControllerContainer) {
        // Base clips blend over 4 ticks, attacks over 3, as for the Stalmoblin.
        for (String controller : CONTROLLERS) {
            animationControllerContainer.add(AzAnimationController.builder(this, controller)
                    .setTransitionLength(controller.equals("base_controller") ? 4 : 3)
                    .build());
        }
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(T animatable) {
        return animations;
    }
}
