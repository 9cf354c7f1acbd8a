// Stand-in for AzureLib's AzEntityRendererConfig: the model, texture, animator and layers of an entity renderer.
package mod.azure.azurelib.render.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import mod.azure.azurelib.animation.AzAnimator;
import mod.azure.azurelib.render.layer.AzRenderLayer;

import net.minecraft.class_1297;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class AzEntityRendererConfig<T extends class_1297> {
    private final Function<T, class_2960> model;
    private final Function<T, class_2960> texture;
    @Nullable
    private final Supplier<? extends AzAnimator<?>> animatorProvider;
    private final List<AzRenderLayer<?, ?>> renderLayers;
    private final float scale;
    private final float deathMaxRotation;
    private final float shadowRadius;

    private AzEntityRendererConfig(Builder<T> builder) {
        this.model = builder.model;
        this.texture = builder.texture;
        this.animatorProvider = builder.animatorProvider;
        this.renderLayers = List.copyOf(builder.renderLayers);
        this.scale = builder.scale;
        this.deathMaxRotation = builder.deathMaxRotation;
        this.shadowRadius = builder.shadowRadius;
    }

    public static <T extends class_1297> Builder<T> builder(class_2960 model, class_2960 texture) {
        return new Builder<>(entity -> model, entity -> texture);
    }

    public static <T extends class_1297> Builder<T> builder(Function<T, class_2960> model, Function<T, class_2960> texture) {
        return new Builder<>(model, texture);
    }

    public class_2960 modelLocation(T entity) {
        return model.apply(entity);
    }

    public class_2960 textureLocation(T entity) {
        return texture.apply(entity);
    }

    /** Makes the animators, one per entity; null when the renderer animates nothing. */
    @Nullable
    public Supplier<? extends AzAnimator<?>> animatorProvider() {
        return animatorProvider;
    }

    public List<AzRenderLayer<?, ?>> renderLayers() {
        return renderLayers;
    }

    public float scale() {
        return scale;
    }

    public float deathMaxRotation() {
        return deathMaxRotation;
    }

    public float shadowRadius() {
        return shadowRadius;
    }

    public static class Builder<T extends class_1297> {
        private final Function<T, class_2960> model;
        private final Function<T, class_2960> texture;
        private Supplier<? extends AzAnimator<?>> animatorProvider;
        private final List<AzRenderLayer<?, ?>> renderLayers = new ArrayList<>();
        private float scale = 1.0f;
        private float deathMaxRotation = 90.0f;
        private float shadowRadius;

        private Builder(Function<T, class_2960> model, Function<T, class_2960> texture) {
            this.model = model;
            this.texture = texture;
        }

        public Builder<T> setAnimatorProvider(Supplier<? extends AzAnimator<?>> animatorProvider) {
            this.animatorProvider = animatorProvider;
            return this;
        }

        public Builder<T> addRenderLayer(AzRenderLayer<?, ?> layer) {
            renderLayers.add(layer);
            return this;
        }

        public Builder<T> setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder<T> setDeathMaxRotation(float degrees) {
            this.deathMaxRotation = degrees;
            return this;
        }

        public Builder<T> setShadowRadius(float radius) {
            this.shadowRadius = radius;
            return this;
        }

        public AzEntityRendererConfig<T> build() {
            return new AzEntityRendererConfig<>(this);
        }
    }
}
