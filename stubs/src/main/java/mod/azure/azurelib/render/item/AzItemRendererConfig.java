// Stand-in for AzureLib's AzItemRendererConfig: the model and texture an item renderer draws a stack with.
package mod.azure.azurelib.render.item;

import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class AzItemRendererConfig {
    private final Function<class_1799, class_2960> model;
    private final Function<class_1799, class_2960> texture;
    private final boolean entityGuiLighting;
    private final boolean newOffset;

    private AzItemRendererConfig(Builder builder) {
        this.model = builder.model;
        this.texture = builder.texture;
        this.entityGuiLighting = builder.entityGuiLighting;
        this.newOffset = builder.newOffset;
    }

    public static Builder builder(Function<class_1799, class_2960> model, Function<class_1799, class_2960> texture) {
        return new Builder(model, texture);
    }

    public class_2960 modelLocation(class_1799 stack) {
        return model.apply(stack);
    }

    public class_2960 textureLocation(class_1799 stack) {
        return texture.apply(stack);
    }

    public boolean useEntityGuiLighting() {
        return entityGuiLighting;
    }

    public boolean useNewOffset() {
        return newOffset;
    }

    public static class Builder {
        private final Function<class_1799, class_2960> model;
        private final Function<class_1799, class_2960> texture;
        private boolean entityGuiLighting;
        private boolean newOffset;

        private Builder(Function<class_1799, class_2960> model, Function<class_1799, class_2960> texture) {
            this.model = model;
            this.texture = texture;
        }

        public Builder useEntityGuiLighting() {
            this.entityGuiLighting = true;
            return this;
        }

        public Builder useNewOffset(boolean newOffset) {
            this.newOffset = newOffset;
            return this;
        }

        public AzItemRendererConfig build() {
            return new AzItemRendererConfig(this);
        }
    }
}
