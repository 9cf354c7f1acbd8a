// Stand-in for Minecraft's Blocks (yarn: block.Blocks): only the blocks this mod names, the stand-in world's ground, water and lava.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
    /** STONE */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    /** WATER: a still source, which the Fire Keese, the Zora set and the Great Fairy Fountain feel. */
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634()));
    /** LAVA: a still source, where a summoned Ancient horse never lands. */
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, class_4970.class_2251.method_9637().method_9634().method_9631(state -> 15)));
    /** GLOWSTONE */
    public static final class_2248 field_10171 = register("glowstone", new class_2248(class_4970.class_2251.method_9637().method_9631(state -> 15)));
    /** POPPY */
    public static final class_2248 field_10449 = register("poppy", new class_2248(class_4970.class_2251.method_9637()));
    /** The log a thrown Hinox boulder shatters into when it is one. */
    public static final class_2248 field_10431 = register("oak_log", new class_2465(class_4970.class_2251.method_9637()));
    /** The stone a thrown Hinox boulder shatters into otherwise. */
    public static final class_2248 field_9989 = register("mossy_cobblestone", new class_2248(class_4970.class_2251.method_9637()));
    /** The ground a Hinox's blows show where they land on air. */
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
    /** The debris a shattered iron boulder of Master Kohga's scatters. */
    public static final class_2248 field_10085 = new class_2248(class_4970.class_2251.method_9637());
    /** The debris a shattered stone boulder of Master Kohga's scatters. */
    public static final class_2248 field_23869 = new class_2248(class_4970.class_2251.method_9637());
    /** The leaves that may drop Mighty Bananas. */
    public static final class_2248 field_10335 = register("field_10335", new class_2397(class_4970.class_2251.method_9637()));
    /** The flower the Korok flower bud becomes once given one. */
    public static final class_2248 field_10182 = new class_2248(class_4970.class_2251.method_9637());
    /** The flower the Korok flower bud becomes once ringed by flowers. */
    public static final class_2248 field_10554 = new class_2248(class_4970.class_2251.method_9637());
    /** Canopy blocks a Korok camp or boss arena clears away. */
    public static final class_2248 field_10597 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_20421 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10302 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10580 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10240 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10556 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10477 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10108 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10211 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_37546 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_37547 = new class_2248(class_4970.class_2251.method_9637());
    /** Blocks a boss arena clears from its core only. */
    public static final class_2248 field_10029 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10424 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_28682 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_28683 = new class_2248(class_4970.class_2251.method_9637());
    /** The block whose particles the Earthwake wave shows over air. */
    public static final class_2248 field_10344 = new class_2248(class_4970.class_2251.method_9637());

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    private class_2246() {
    }
}
