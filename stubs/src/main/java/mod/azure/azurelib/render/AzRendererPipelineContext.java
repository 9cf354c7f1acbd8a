// Stand-in for AzureLib's AzRendererPipelineContext: what a render layer draws with.
package mod.azure.azurelib.render;

import net.minecraft.class_4587;

public class AzRendererPipelineContext<K, T> {
    private final class_4587 poseStack;

    public AzRendererPipelineContext(class_4587 poseStack) {
        this.poseStack = poseStack;
    }

    public class_4587 poseStack() {
        return poseStack;
    }
}
