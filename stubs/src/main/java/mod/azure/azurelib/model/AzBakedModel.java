// Stand-in for AzureLib's AzBakedModel: a model's bones by name.
package mod.azure.azurelib.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class AzBakedModel {
    private final Map<String, AzBone> bones = new LinkedHashMap<>();

    public AzBakedModel(List<AzBone> bones) {
        for (AzBone bone : bones) {
            this.bones.put(bone.getName(), bone);
        }
    }

    @Nullable
    public AzBone getBoneOrNull(String name) {
        return bones.get(name);
    }

    public Optional<AzBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }
}
