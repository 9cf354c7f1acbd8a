// Stand-in for Minecraft's EntityAttributeInstance (yarn: entity.attribute.EntityAttributeInstance):
// a base value and the modifiers on it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_1324 {
    private final class_1320 type;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_1320 type) {
        this.type = type;
        this.baseValue = type.method_6169();
    }

    /** getAttribute */
    public class_1320 method_6198() {
        return type;
    }

    /** getBaseValue */
    public double method_6201() {
        return baseValue;
    }

    /** setBaseValue */
    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    /** getModifiers */
    public Set<class_1322> method_6195() {
        return Set.copyOf(modifiers.values());
    }

    /** getModifier */
    @Nullable
    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    /** hasModifier */
    public boolean method_6196(class_1322 modifier) {
        return modifiers.containsKey(modifier.method_6189());
    }

    /** addTemporaryModifier */
    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** addPersistentModifier */
    public void method_26837(class_1322 modifier) {
        // This counts as a temporary modifier here, whereas Minecraft also records persistent
        // modifiers separately so that they are written to NBT.
        method_26835(modifier);
    }

    /** removeModifier */
    public void method_6202(class_1322 modifier) {
        modifiers.remove(modifier.method_6189());
    }

    /** removeModifier(UUID) */
    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    /** getValue: additions, then base multipliers, then total multipliers, clamped. */
    public double method_6194() {
        // The value is recomputed on every call, whereas Minecraft caches it and recalculates only
        // after a change.
        double value = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6328) {
                value += m.method_6186();
            }
        }
        double result = value;
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6330) {
                result += value * m.method_6186();
            }
        }
        for (class_1322 m : modifiers.values()) {
            if (m.method_6182() == class_1322.class_1323.field_6331) {
                result *= 1.0 + m.method_6186();
            }
        }
        return type.method_6165(result);
    }
}
