// Stand-in for AzureLib's AzArmorBoneProvider: finds, in an armor model, the bones worn on each body part.
package mod.azure.azurelib.render.armor.bone;

import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.model.AzBone;

import org.jetbrains.annotations.Nullable;

public interface AzArmorBoneProvider {
    @Nullable
    AzBone getLeftBootBone(AzBakedModel bakedModel);

    @Nullable
    AzBone getLeftLegBone(AzBakedModel bakedModel);

    @Nullable
    AzBone getRightBootBone(AzBakedModel bakedModel);

    @Nullable
    AzBone getRightLegBone(AzBakedModel bakedModel);
}
