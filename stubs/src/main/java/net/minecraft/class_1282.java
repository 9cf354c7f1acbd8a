// Stand-in for Minecraft's DamageSource (yarn: entity.damage.DamageSource): a kind of damage and who dealt it.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final class_5321<class_8110> type;
    @Nullable
    private final class_1297 source;
    @Nullable
    private final class_1297 attacker;

    public class_1282(class_5321<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
    }

    /** getSource: the entity that struck, such as an arrow. */
    @Nullable
    public class_1297 method_5526() {
        return source;
    }

    /** getAttacker: the entity the damage is credited to. */
    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }

    /** isOf */
    public boolean method_49708(class_5321<class_8110> type) {
        return this.type.equals(type);
    }

    /** isIn */
    public boolean method_48789(class_6862<class_8110> tag) {
        return class_8103.contains(tag, type);
    }

    /** getName */
    public String method_5525() {
        return type.method_29177().method_12832();
    }

    @Override
    public String toString() {
        return "DamageSource (" + method_5525() + ")";
    }
}
