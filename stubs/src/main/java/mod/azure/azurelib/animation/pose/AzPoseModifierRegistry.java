// Stand-in for AzureLib's AzPoseModifierRegistry: an animator's pose modifiers, by id, run in order.
package mod.azure.azurelib.animation.pose;

import java.util.LinkedHashMap;
import java.util.Map;

import mod.azure.azurelib.model.AzBakedModel;

import org.jetbrains.annotations.Nullable;

public class AzPoseModifierRegistry<T> {
    private final Map<String, AzPoseModifier<T>> modifiers = new LinkedHashMap<>();

    public void add(String id, AzPoseModifier<T> modifier) {
        modifiers.put(id, modifier);
    }

    /** Runs every modifier on the model's bones (none without a model). */
    public void applyAll(T animatable, float partialTick, @Nullable AzBakedModel model) {
        AzPoseContext<T> pose = new AzPoseContext<>(animatable, partialTick, model);
        for (AzPoseModifier<T> modifier : modifiers.values()) {
            modifier.apply(pose);
        }
    }
}
