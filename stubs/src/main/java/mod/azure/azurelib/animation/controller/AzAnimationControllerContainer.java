// Stand-in for AzureLib's AzAnimationControllerContainer: an animator's controllers, by name.
package mod.azure.azurelib.animation.controller;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    public void add(AzAnimationController<T> controller) {
        controllers.put(controller.name(), controller);
    }

    @Nullable
    public AzAnimationController<T> getOrNull(String name) {
        return controllers.get(name);
    }

    public Collection<AzAnimationController<T>> getAll() {
        return Collections.unmodifiableCollection(controllers.values());
    }
}
