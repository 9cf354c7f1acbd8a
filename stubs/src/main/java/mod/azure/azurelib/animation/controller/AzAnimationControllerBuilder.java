// Stand-in for AzureLib's AzAnimationControllerBuilder: names a controller and its transition length.
package mod.azure.azurelib.animation.controller;

import mod.azure.azurelib.animation.AzAnimator;

public class AzAnimationControllerBuilder<T> {
    private final AzAnimator<T> animator;
    private final String name;
    private int transitionLength;

    AzAnimationControllerBuilder(AzAnimator<T> animator, String name) {
        this.animator = animator;
        this.name = name;
    }

    public AzAnimationControllerBuilder<T> setTransitionLength(int ticks) {
        this.transitionLength = ticks;
        return this;
    }

    public AzAnimationController<T> build() {
        return new AzAnimationController<>(animator, name, transitionLength);
    }
}
