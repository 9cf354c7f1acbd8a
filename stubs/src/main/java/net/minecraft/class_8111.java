// Stand-in for Minecraft's DamageTypes (yarn: entity.damage.DamageTypes): the damage type keys this mod names.
package net.minecraft;

public final class class_8111 {
    /** The damage type registry's key. */
    static final class_5321<class_2378<class_8110>> REGISTRY = class_5321.method_29180(new class_2960("damage_type"));

    /** OUT_OF_WORLD */
    public static final class_5321<class_8110> field_42347 = class_5321.method_29179(REGISTRY, new class_2960("out_of_world"));
    /** GENERIC_KILL */
    public static final class_5321<class_8110> field_44869 = class_5321.method_29179(REGISTRY, new class_2960("generic_kill"));
    /** FREEZE */
    public static final class_5321<class_8110> field_42354 = class_5321.method_29179(REGISTRY, new class_2960("freeze"));

    private class_8111() {
    }
}
