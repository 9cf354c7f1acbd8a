// Stand-in for AzureLib's AzRenderLayer: a layer drawn over a model (K the animatable's key type); the
// stand-in draws none.
package mod.azure.azurelib.render.layer;

public interface AzRenderLayer<K, T> {
}
