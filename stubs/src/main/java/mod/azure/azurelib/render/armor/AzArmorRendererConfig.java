// Stand-in for AzureLib's AzArmorRendererConfig: the model, texture, layers and bone provider of an armor renderer.
package mod.azure.azurelib.render.armor;

import java.util.ArrayList;
import java.util.List;

import mod.azure.azurelib.render.armor.bone.AzArmorBoneProvider;
import mod.azure.azurelib.render.armor.bone.AzDefaultArmorBoneProvider;
import mod.azure.azurelib.render.layer.AzRenderLayer;

import net.minecraft.class_2960;

public class AzArmorRendererConfig {
    private final class_2960 model;
    private final class_2960 texture;
    private final List<AzRenderLayer<?, ?>> renderLayers;
    private final AzArmorBoneProvider boneProvider;

    private AzArmorRendererConfig(Builder builder) {
        this.model = builder.model;
        this.texture = builder.texture;
        this.renderLayers = List.copyOf(builder.renderLayers);
        this.boneProvider = builder.boneProvider;
    }

    public static Builder builder(class_2960 model, class_2960 texture) {
        return new Builder(model, texture);
    }

    public class_2960 modelLocation() {
        return model;
    }

    public class_2960 textureLocation() {
        return texture;
    }

    public List<AzRenderLayer<?, ?>> renderLayers() {
        return renderLayers;
    }

    public AzArmorBoneProvider boneProvider() {
        return boneProvider;
    }

    public static class Builder {
        private final class_2960 model;
        private final class_2960 texture;
        private final List<AzRenderLayer<?, ?>> renderLayers = new ArrayList<>();
        private AzArmorBoneProvider boneProvider = new AzDefaultArmorBoneProvider();

        private Builder(class_2960 model, class_2960 texture) {
            this.model = model;
            this.texture = texture;
        }

        public Builder addRenderLayer(AzRenderLayer<?, ?> layer) {
            renderLayers.add(layer);
            return this;
        }

        public Builder setBoneProvider(AzArmorBoneProvider boneProvider) {
            this.boneProvider = boneProvider;
            return this;
        }

        public AzArmorRendererConfig build() {
            return new AzArmorRendererConfig(this);
        }
    }
}
