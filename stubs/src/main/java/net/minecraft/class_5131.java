// Stand-in for Minecraft's AttributeContainer (yarn: entity.attribute.AttributeContainer): an entity's attribute instances.
package net.minecraft;

import com.google.common.collect.Multimap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();

    public class_5131(class_5132 defaults) {
        defaults.baseValues().forEach((attribute, base) -> {
            // Each default attribute gets its own instance here, made up front; Minecraft makes
            // one only on first request and also tracks changed instances for syncing, which this
            // stub never does.
            class_1324 instance = new class_1324(attribute);
            instance.method_6192(base);
            instances.put(attribute, instance);
        });
    }

    /** getCustomInstance: null for an attribute the entity does not have. */
    @Nullable
    public class_1324 method_26842(class_1320 attribute) {
        return instances.get(attribute);
    }

    /** hasAttribute */
    public boolean method_27306(class_1320 attribute) {
        return instances.containsKey(attribute);
    }

    /** getValue */
    public double method_26852(class_1320 attribute) {
        class_1324 instance = instances.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + class_7923.field_41190.method_10221(attribute));
        }
        return instance.method_6194();
    }

    /** removeModifiers */
    public void method_26847(Multimap<class_1320, class_1322> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = instances.get(attribute);
            if (instance != null) {
                instance.method_6202(modifier);
            }
        });
    }

    /** addTemporaryModifiers */
    public void method_26854(Multimap<class_1320, class_1322> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = instances.get(attribute);
            if (instance != null) {
                instance.method_6202(modifier);
                instance.method_26835(modifier);
            }
        });
    }
}
