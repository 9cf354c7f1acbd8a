// Stand-in for AzureLib's AzItemRenderer: draws an item stack from its config's model; draws nothing here.
package mod.azure.azurelib.render.item;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public class AzItemRenderer {
    private final AzItemRendererConfig config;

    public AzItemRenderer(AzItemRendererConfig config) {
        this.config = config;
    }

    public AzItemRendererConfig config() {
        return config;
    }

    public void renderByItem(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 buffers, int light) {
    }
}
