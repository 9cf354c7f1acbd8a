// Stand-in for Minecraft's DamageSources (yarn: entity.damage.DamageSources): makes the damage sources of one world.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_8109 {
    private static class_5321<class_8110> key(String id) {
        return class_5321.method_29179(class_8111.REGISTRY, new class_2960(id));
    }

    /** create */
    public class_1282 method_48797(class_5321<class_8110> type, @Nullable class_1297 source, @Nullable class_1297 attacker) {
        // The key is used as given; the game's class first looks it up in the damage type
        // registry, failing on a missing one.
        return new class_1282(type, source, attacker);
    }

    /** playerAttack */
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(key("player_attack"), attacker, attacker);
    }

    /** mobAttack */
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(key("mob_attack"), attacker, attacker);
    }

    /** indirectMagic */
    public class_1282 method_48815(class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(key("indirect_magic"), source, attacker);
    }

    /** arrow */
    public class_1282 method_48803(class_1665 source, @Nullable class_1297 attacker) {
        return new class_1282(key("arrow"), source, attacker);
    }

    /** thrown */
    public class_1282 method_48811(class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(key("thrown"), source, attacker);
    }

    /** fall */
    public class_1282 method_48827() {
        // Fixed sources like this are made anew per call; the game's class hands back ones it
        // built once.
        return new class_1282(key("fall"), null, null);
    }

    /** fallingBlock */
    public class_1282 method_48798(class_1297 source) {
        return new class_1282(key("falling_block"), source, null);
    }

    /** explosion */
    public class_1282 method_48819(@Nullable class_1297 source, @Nullable class_1297 attacker) {
        return new class_1282(key(attacker != null ? "player_explosion" : "explosion"), source, attacker);
    }

    /** onFire */
    public class_1282 method_48813() {
        return new class_1282(key("on_fire"), null, null);
    }

    /** drown */
    public class_1282 method_48824() {
        return new class_1282(key("drown"), null, null);
    }

    /** magic */
    public class_1282 method_48831() {
        return new class_1282(key("magic"), null, null);
    }

    /** generic */
    public class_1282 method_48830() {
        return new class_1282(key("generic"), null, null);
    }

    /** lightningBolt */
    public class_1282 method_48809() {
        return new class_1282(key("lightning_bolt"), null, null);
    }

    /** freeze */
    public class_1282 method_48836() {
        return new class_1282(class_8111.field_42354, null, null);
    }
}
