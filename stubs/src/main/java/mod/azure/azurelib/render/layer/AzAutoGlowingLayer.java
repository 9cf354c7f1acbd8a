// Stand-in for AzureLib's AzAutoGlowingLayer: draws the glowmask texture fully lit; draws nothing here.
package mod.azure.azurelib.render.layer;

public class AzAutoGlowingLayer<K, T> implements AzRenderLayer<K, T> {
}
