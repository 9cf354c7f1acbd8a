// Stand-in for AzureLib's AzIdentityRegistry: the items whose stacks each get an identity of their own, so an Az
// renderer can tell one stack from another.
package mod.azure.azurelib.animation.cache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;

public final class AzIdentityRegistry {
    private static final Set<class_1792> ITEMS = new HashSet<>();

    private AzIdentityRegistry() {
    }

    public static synchronized void register(class_1792 first, class_1792... rest) {
        ITEMS.add(first);
        ITEMS.addAll(List.of(rest));
    }
}
