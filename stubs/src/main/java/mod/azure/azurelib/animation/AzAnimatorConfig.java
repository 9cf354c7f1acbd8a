// Stand-in for AzureLib's AzAnimatorConfig: how an animator runs; the mod only uses the default.
package mod.azure.azurelib.animation;

public final class AzAnimatorConfig {
    private static final AzAnimatorConfig DEFAULT = new AzAnimatorConfig();

    private AzAnimatorConfig() {
    }

    public static AzAnimatorConfig defaultConfig() {
        return DEFAULT;
    }
}
