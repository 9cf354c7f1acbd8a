// Stand-in for AzureLib's AzArmorRenderer: draws worn armor from its config's model; draws nothing here.
package mod.azure.azurelib.render.armor;

public class AzArmorRenderer {
    private final AzArmorRendererConfig config;

    public AzArmorRenderer(AzArmorRendererConfig config) {
        this.config = config;
    }

    public AzArmorRendererConfig config() {
        return config;
    }
}
