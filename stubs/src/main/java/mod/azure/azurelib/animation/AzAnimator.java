// Stand-in for AzureLib's AzAnimator: holds the controllers its registerControllers adds and, each time it
// animates an animatable, plays on every controller the animation last sent to that animatable for it.
package mod.azure.azurelib.animation;

import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.pose.AzPoseModifierRegistry;

import net.minecraft.class_2960;

public abstract class AzAnimator<T> {
    private final AzAnimatorConfig config;
    private final AzAnimationContext<T> context = new AzAnimationContext<>();
    private AzAnimationControllerContainer<T> controllers;
    private AzPoseModifierRegistry<T> poseModifiers;

    protected AzAnimator(AzAnimatorConfig config) {
        this.config = config;
    }

    public abstract void registerControllers(AzAnimationControllerContainer<T> container);

    public abstract class_2960 getAnimationLocation(T animatable);

    protected void registerPoseModifiers(AzPoseModifierRegistry<T> registry) {
    }

    /** Runs the pose modifiers on the animatable's bones. */
    public void setCustomAnimations(T animatable, float partialTicks) {
        poseModifiers().applyAll(animatable, partialTicks, context.boneCache().getBakedModel());
    }

    public AzAnimationContext<T> context() {
        return context;
    }

    /** The controllers registerControllers added, registered on first use. */
    public AzAnimationControllerContainer<T> getAnimationControllerContainer() {
        if (controllers == null) {
            controllers = new AzAnimationControllerContainer<>();
            registerControllers(controllers);
        }
        return controllers;
    }

    /** One frame: each controller takes up the animation last sent for it, then the custom animations run. */
    public void animate(T animatable, float partialTicks) {
        for (AzAnimationController<T> controller : getAnimationControllerContainer().getAll()) {
            controller.update(animatable);
        }
        setCustomAnimations(animatable, partialTicks);
    }

    private AzPoseModifierRegistry<T> poseModifiers() {
        if (poseModifiers == null) {
            poseModifiers = new AzPoseModifierRegistry<>();
            registerPoseModifiers(poseModifiers);
        }
        return poseModifiers;
    }
}
