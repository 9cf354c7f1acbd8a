// Stand-in for AzureLib's AzPoseContext: what a pose modifier works on in one frame.
package mod.azure.azurelib.animation.pose;

import mod.azure.azurelib.model.AzBakedModel;

import org.jetbrains.annotations.Nullable;

public class AzPoseContext<T> {
    private final T animatable;
    private final float partialTick;
    @Nullable
    private final AzBakedModel model;

    public AzPoseContext(T animatable, float partialTick, @Nullable AzBakedModel model) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.model = model;
    }

    public T animatable() {
        return animatable;
    }

    public float partialTick() {
        return partialTick;
    }

    /** The named bone; one that does not exist when the model has no such bone. */
    public AzPoseBone bone(String name) {
        return new AzPoseBone(model == null ? null : model.getBoneOrNull(name));
    }
}
