// Stand-in for AzureLib's AzAnimationContext: what an animator works on, here only its bone cache.
package mod.azure.azurelib.animation;

import mod.azure.azurelib.animation.cache.AzBoneCache;

public class AzAnimationContext<T> {
    private final AzBoneCache boneCache = new AzBoneCache();

    public AzBoneCache boneCache() {
        return boneCache;
    }
}
