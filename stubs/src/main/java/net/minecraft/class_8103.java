// Stand-in for Minecraft's DamageTypeTags (yarn: registry.tag.DamageTypeTags): the damage type tags this
// mod names, with the vanilla damage types each holds.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public final class class_8103 {
    /** BYPASSES_ARMOR */
    public static final class_6862<class_8110> field_42241 = tag("bypasses_armor");
    /** BYPASSES_INVULNERABILITY */
    public static final class_6862<class_8110> field_42242 = tag("bypasses_invulnerability");
    /** IS_FIRE */
    public static final class_6862<class_8110> field_42246 = tag("is_fire");
    /** IS_EXPLOSION */
    public static final class_6862<class_8110> field_42249 = tag("is_explosion");
    /** IS_FREEZING */
    public static final class_6862<class_8110> field_42252 = tag("is_freezing");
    /** IS_LIGHTNING */
    public static final class_6862<class_8110> field_42253 = tag("is_lightning");

    /**
     * Tag contents are fixed here; Minecraft loads damage type tags from data packs, which can
     * change them.
     */
    private static final Map<class_6862<class_8110>, Set<String>> MEMBERS = Map.of(
            field_42241, Set.of("magic", "indirect_magic", "starve", "drown", "freeze", "fall", "out_of_world", "generic_kill", "wither"),
            field_42242, Set.of("out_of_world", "generic_kill"),
            field_42246, Set.of("in_fire", "on_fire", "lava", "hot_floor", "fireball", "unattributed_fireball"),
            field_42249, Set.of("explosion", "player_explosion", "fireworks", "bad_respawn_point"),
            field_42252, Set.of("freeze"),
            field_42253, Set.of("lightning_bolt"));

    private static class_6862<class_8110> tag(String id) {
        return class_6862.method_40092(class_8111.REGISTRY, new class_2960(id));
    }

    /**
     * Only the path of the type's id is compared.
     */
    static boolean contains(class_6862<class_8110> tag, class_5321<class_8110> type) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(type.method_29177().method_12832());
    }

    private class_8103() {
    }
}
