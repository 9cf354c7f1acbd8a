// Stand-in for AzureLib's AzBoneCache: the baked model an animator poses; the stand-in loads no geo models.
package mod.azure.azurelib.animation.cache;

import mod.azure.azurelib.model.AzBakedModel;

import org.jetbrains.annotations.Nullable;

public class AzBoneCache {
    /** The model baked from the geo file; null, as the stand-in loads no geo files. */
    @Nullable
    public AzBakedModel getBakedModel() {
        return null;
    }
}
