// Stand-in for Minecraft's StatusEffect (yarn: entity.effect.StatusEffect): a kind of effect, its
// attribute modifiers and its per-tick or instant work. Only the members this mod calls or overrides.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_1320, class_1322> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getCategory */
    public class_4081 method_18792() {
        return category;
    }

    /** getColor */
    public int method_5556() {
        return color;
    }

    /** isInstant */
    public boolean method_5561() {
        return false;
    }

    /** getTranslationKey: "effect.namespace.path" of the registry id. */
    public String method_5567() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return "effect." + id.method_12836() + "." + id.method_12832();
    }

    /** canApplyUpdateEffect: whether this tick of the effect does its work. */
    public boolean method_5552(int duration, int amplifier) {
        if (this == class_1294.field_5924) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return false;
    }

    /** applyUpdateEffect */
    public void method_5572(class_1309 entity, int amplifier) {
        if (this == class_1294.field_5924 && entity.method_6032() < entity.method_6063()) {
            entity.method_6025(1.0F);
        }
    }

    /** applyInstantEffect: the effect's work done once. */
    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) {
        method_5572(target, amplifier);
    }

    /** addAttributeModifier: applied per level while the effect lasts; a null id is made from the attribute. */
    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        UUID id = uuid != null ? UUID.fromString(uuid)
                : UUID.nameUUIDFromBytes((attribute.method_26830() + "/" + amount).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        attributeModifiers.put(attribute, new class_1322(id, "effect", amount, operation));
        return this;
    }

    /** onApplied */
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, modifier) -> {
            class_1324 instance = attributes.method_26842(attribute);
            if (instance != null) {
                instance.method_6202(modifier);
                instance.method_26837(new class_1322(modifier.method_6189(), modifier.method_6185(),
                        modifier.method_6186() * (amplifier + 1), modifier.method_6182()));
            }
        });
    }

    /** onRemoved */
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, modifier) -> {
            class_1324 instance = attributes.method_26842(attribute);
            if (instance != null) {
                instance.method_6202(modifier);
            }
        });
    }
}
