// Stand-in for AzureLib's AzAnimationController: a named animation channel of an animator, playing the
// animation last sent to the animated entity for this controller's name.
package mod.azure.azurelib.animation.controller;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

public class AzAnimationController<T> {
    private final AzAnimator<T> animator;
    private final String name;
    private final int transitionLength;
    private String currentAnimation;

    AzAnimationController(AzAnimator<T> animator, String name, int transitionLength) {
        this.animator = animator;
        this.name = name;
        this.transitionLength = transitionLength;
    }

    public static <T> AzAnimationControllerBuilder<T> builder(AzAnimator<T> animator, String name) {
        return new AzAnimationControllerBuilder<>(animator, name);
    }

    public String name() {
        return name;
    }

    /** Ticks over which a new animation blends in. */
    public int transitionLength() {
        return transitionLength;
    }

    /** The animation this controller plays, or null before any was sent. */
    @Nullable
    public String currentAnimation() {
        return currentAnimation;
    }

    /** Takes up the animation last sent to the animatable for this controller. */
    public void update(T animatable) {
        if (animatable instanceof class_1297 entity) {
            String sent = AzCommand.playing(entity, name);
            if (sent != null) {
                currentAnimation = sent;
            }
        }
    }
}
