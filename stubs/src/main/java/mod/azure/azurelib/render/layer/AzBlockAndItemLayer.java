// Stand-in for AzureLib's AzBlockAndItemLayer: draws item stacks at a model's bones; the stand-in draws
// nothing.
package mod.azure.azurelib.render.layer;

import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.AzRendererPipelineContext;

import net.minecraft.class_1799;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

public class AzBlockAndItemLayer<K, T> implements AzRenderLayer<K, T> {
    /** The stack drawn at the bone, or null for none. */
    @Nullable
    public class_1799 itemStackForBone(AzBone bone, T animatable) {
        return null;
    }

    protected class_811 getTransformTypeForStack(AzBone bone, class_1799 stack, T animatable) {
        return class_811.field_4315;
    }

    protected void renderItemForBone(AzRendererPipelineContext<K, T> context, AzBone bone, class_1799 stack, T animatable) {
    }
}
