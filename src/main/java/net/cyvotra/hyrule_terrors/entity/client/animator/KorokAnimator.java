/*
 * Gives KorokEntity its animation setup. Unlike the other animators, it takes its animation file
 * from the KorokVariant given at construction, so each variant needs its own animator instance.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;

import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokVariant;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class KorokAnimator extends AzEntityAnimator<KorokEntity> {

    /**
     * Fixed for the animator's lifetime; it is set once in the constructor and never changed.
     */
    private final class_2960 animationLocation;

    public KorokAnimator(KorokVariant variant) {
        super(AzAnimatorConfig.defaultConfig());
        // Read once from the variant, so later calls do not consult the variant again.
        this.animationLocation = variant.animationLocation();
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<KorokEntity> container) {
        container.add(
                AzAnimationController
                        .builder(this, "base_controller")
                        .build()
        );
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(KorokEntity animatable) {
        // Returns the constructor's variant file for any KorokEntity passed in, whatever that
        // entity's own variant is.
        return animationLocation;
    }
}
