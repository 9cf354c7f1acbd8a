// Stand-in for AzureLib's AzDefaultArmorBoneProvider: the bone lookup armor renderers use unless told
// otherwise; the stand-in's names no bones.
package mod.azure.azurelib.render.armor.bone;

import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.model.AzBone;

public class AzDefaultArmorBoneProvider implements AzArmorBoneProvider {
    @Override
    public AzBone getLeftBootBone(AzBakedModel bakedModel) {
        return null;
    }

    @Override
    public AzBone getLeftLegBone(AzBakedModel bakedModel) {
        return null;
    }

    @Override
    public AzBone getRightBootBone(AzBakedModel bakedModel) {
        return null;
    }

    @Override
    public AzBone getRightLegBone(AzBakedModel bakedModel) {
        return null;
    }
}
