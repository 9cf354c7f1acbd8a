// Stand-in for Minecraft's Items (yarn: item.Items): the vanilla items this mod names.
package net.minecraft;

public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    /** ARROW */
    public static final class_1792 field_8107 = register("arrow", new class_1744(new class_1792.class_1793()));
    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /** DIAMOND */
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    /** IRON_INGOT */
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    /** EMERALD */
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    /** LEATHER */
    public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
    /** GREEN_WOOL */
    public static final class_1792 field_19057 = register("green_wool", new class_1792(new class_1792.class_1793()));
    /** NETHERITE_INGOT */
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));
    /** NETHERITE_SCRAP */
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(new class_1792.class_1793()));
    /** AMETHYST_SHARD */
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    /** WOODEN_SWORD */
    public static final class_1792 field_8091 = register("wooden_sword", new class_1829(class_1834.field_8923, 3, -2.4F, new class_1792.class_1793()));
    /** WOODEN_AXE */
    public static final class_1792 field_8406 = register("wooden_axe", new class_1829(class_1834.field_8923, 6, -3.2F, new class_1792.class_1793()));
    /** STONE_SWORD */
    public static final class_1792 field_8528 = register("stone_sword", new class_1829(class_1834.field_8923, 3, -2.4F, new class_1792.class_1793()));
    /** STONE_AXE */
    public static final class_1792 field_8062 = register("stone_axe", new class_1829(class_1834.field_8923, 7, -3.2F, new class_1792.class_1793()));
    /** GOAT_HORN */
    public static final class_1792 field_39057 = register("goat_horn", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** APPLE */
    public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793()
            .method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.3F).method_19242())));
    /** GOLDEN_APPLE */
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(new class_1792.class_1793()
            .method_19265(new class_4174.class_4175().method_19238(4).method_19237(1.2F).method_19240().method_19242())));
    /** LEAD */
    public static final class_1792 field_8719 = register("lead", new class_1792(new class_1792.class_1793()));
    /** POPPY */
    public static final class_1792 field_8880 = register("poppy", new class_1747(class_2246.field_10449, new class_1792.class_1793()));
    /** The item that repairs the mod's Bokoblin-tier weapons. */
    public static final class_1792 field_8606 = register("field_8606", new class_1792(new class_1792.class_1793()));

    /** MOSSY_COBBLESTONE */
    public static final class_1792 field_20392 = register("mossy_cobblestone", new class_1792(new class_1792.class_1793()));
    /** OAK_LOG */
    public static final class_1792 field_8583 = register("oak_log", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }

    private class_1802() {
    }
}
