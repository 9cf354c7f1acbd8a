// Stand-in for AzureLib's AzEntityRenderer: an entity renderer driven by its config; it keeps one animator per
// entity, made by the config's provider, and each frame lets it animate the entity. It draws nothing.
package mod.azure.azurelib.render.entity;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import mod.azure.azurelib.animation.AzAnimator;

import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.jetbrains.annotations.Nullable;

public abstract class AzEntityRenderer<T extends class_1297> extends class_897<T> {
    private final AzEntityRendererConfig<T> config;
    private final Map<T, AzAnimator<T>> animators = Collections.synchronizedMap(new WeakHashMap<>());

    @SuppressWarnings("unchecked")
    protected AzEntityRenderer(AzEntityRendererConfig<?> config, class_5617.class_5618 context) {
        super(context);
        this.config = (AzEntityRendererConfig<T>) config;
    }

    public AzEntityRendererConfig<T> config() {
        return config;
    }

    /** The animator this renderer keeps for the entity, made on first use; null when the config names none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public AzAnimator<T> animator(T entity) {
        Supplier<? extends AzAnimator<?>> provider = config.animatorProvider();
        if (provider == null) {
            return null;
        }
        return animators.computeIfAbsent(entity, e -> (AzAnimator<T>) provider.get());
    }

    /** getTexture */
    @Override
    public class_2960 method_3931(T entity) {
        return config.textureLocation(entity);
    }

    /** render: animates the entity; draws nothing. */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        AzAnimator<T> animator = animator(entity);
        if (animator != null) {
            animator.animate(entity, tickDelta);
        }
    }
}
