/*
 * Points the default armor bone provider at this model's own boot and leg bone names for both
 * sides, overriding only those four lookups.
 */
package net.cyvotra.hyrule_terrors.item.armor.client.bone;

import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.armor.bone.AzDefaultArmorBoneProvider;

public class BarbarianBoneProvider extends AzDefaultArmorBoneProvider {

    @Override
    public AzBone getLeftBootBone(AzBakedModel bakedModel) {
        // Returns null instead of throwing when the baked model has no bone with that name.
        return bakedModel.getBone("armorLeftBoot").orElse(null);
    }

    @Override
    public AzBone getLeftLegBone(AzBakedModel bakedModel) {
        return bakedModel.getBone("armorLeftLeg").orElse(null);
    }

    @Override
    public AzBone getRightBootBone(AzBakedModel bakedModel) {
        return bakedModel.getBone("armorRightBoot").orElse(null);
    }

    @Override
    public AzBone getRightLegBone(AzBakedModel bakedModel) {
        return bakedModel.getBone("armorRightLeg").orElse(null);
    }
}
