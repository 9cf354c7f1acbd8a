// Stand-in for Minecraft's Items (yarn: item.Items): the vanilla items this mod names, the foods among them
// with the game's food data.
package net.minecraft;

/**
 * Vanilla Items declares every item in the game, but this stub declares only those listed here.
 * Some of them also differ from the game. The wooden and stone swords and axes are all swords made
 * of field_8923, because no wood or stone tier exists. The log, planks, mushrooms, fungi, kelp,
 * pumpkin, wool and cobblestone entries are plain items, where vanilla makes them block items. The
 * air, lead, glass bottle and goat horn entries are also plain items, although vanilla gives each
 * of them its own item class.
 */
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
    public static final class_1792 field_8279 = register("apple", food(4, 0.3F));
    /** GOLDEN_APPLE */
    public static final class_1792 field_8463 = register("golden_apple", food(4, 1.2F).method_19240()
            .method_19239(new class_1293(class_1294.field_5924, 100, 1), 1.0F).method_19239(new class_1293(class_1294.field_5898, 2400, 0), 1.0F));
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
    /** OAK_PLANKS */
    public static final class_1792 field_8118 = register("oak_planks", new class_1792(new class_1792.class_1793()));

    /** The tool that keeps leaves from dropping Mighty Bananas. */
    public static final class_1792 field_8868 = register("field_8868", new class_1792(new class_1792.class_1793()));
    // Meats the Cooking Pot counts.
    public static final class_1792 field_8046 = register("field_8046", food(3, 0.3F).method_19236());
    public static final class_1792 field_8176 = register("field_8176", food(8, 0.8F).method_19236());
    public static final class_1792 field_8389 = register("field_8389", food(3, 0.3F).method_19236());
    public static final class_1792 field_8261 = register("field_8261", food(8, 0.8F).method_19236());
    public static final class_1792 field_8748 = register("field_8748", food(2, 0.3F).method_19236());
    public static final class_1792 field_8347 = register("field_8347", food(6, 0.8F).method_19236());
    public static final class_1792 field_8726 = register("field_8726", food(2, 0.3F).method_19236().method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.3F));
    public static final class_1792 field_8544 = register("field_8544", food(6, 0.6F).method_19236());
    public static final class_1792 field_8504 = register("field_8504", food(3, 0.3F).method_19236());
    public static final class_1792 field_8752 = register("field_8752", food(5, 0.6F).method_19236());
    // Seafood the Cooking Pot counts.
    public static final class_1792 field_8429 = register("field_8429", food(2, 0.1F));
    public static final class_1792 field_8373 = register("field_8373", food(5, 0.6F));
    public static final class_1792 field_8209 = register("field_8209", food(2, 0.1F));
    public static final class_1792 field_8509 = register("field_8509", food(6, 0.8F));
    public static final class_1792 field_8846 = register("field_8846", food(1, 0.1F));
    public static final class_1792 field_8551 = register("field_8551", food(1, 0.3F).method_19241());
    /** KELP */
    public static final class_1792 field_17532 = register("kelp", new class_1792(new class_1792.class_1793()));
    // Mushrooms the Cooking Pot counts.
    /** RED_MUSHROOM */
    public static final class_1792 field_17517 = register("red_mushroom", new class_1792(new class_1792.class_1793()));
    /** BROWN_MUSHROOM */
    public static final class_1792 field_17516 = register("brown_mushroom", new class_1792(new class_1792.class_1793()));
    /** CRIMSON_FUNGUS */
    public static final class_1792 field_21987 = register("crimson_fungus", new class_1792(new class_1792.class_1793()));
    /** WARPED_FUNGUS */
    public static final class_1792 field_21988 = register("warped_fungus", new class_1792(new class_1792.class_1793()));
    // Fruits and vegetables the Cooking Pot counts.
    public static final class_1792 field_16998 = register("field_16998", food(2, 0.1F));
    public static final class_1792 field_28659 = register("field_28659", food(2, 0.1F));
    public static final class_1792 field_8497 = register("field_8497", food(2, 0.3F));
    public static final class_1792 field_8233 = register("field_8233", food(4, 0.3F).method_19240());
    public static final class_1792 field_8179 = register("field_8179", food(3, 0.6F));
    public static final class_1792 field_8567 = register("field_8567", food(1, 0.3F));
    public static final class_1792 field_8512 = register("field_8512", food(5, 0.6F));
    public static final class_1792 field_8186 = register("field_8186", food(1, 0.6F));
    /** PUMPKIN */
    public static final class_1792 field_17518 = register("pumpkin", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_20417 = register("field_20417", food(6, 0.1F));
    public static final class_1792 field_8479 = register("field_8479", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8861 = register("field_8861", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8229 = register("field_8229", food(5, 0.6F));
    public static final class_1792 field_8803 = register("field_8803", new class_1792(new class_1792.class_1793()));
    // Hearty boosters.
    public static final class_1792 field_8367 = register("field_8367", food(4, 1.2F).method_19240()
            .method_19239(new class_1293(class_1294.field_5924, 400, 1), 1.0F).method_19239(new class_1293(class_1294.field_5907, 6000, 0), 1.0F)
            .method_19239(new class_1293(class_1294.field_5918, 6000, 0), 1.0F).method_19239(new class_1293(class_1294.field_5898, 2400, 3), 1.0F));
    public static final class_1792 field_8071 = register("field_8071", food(6, 1.2F));
    public static final class_1792 field_8597 = register("field_8597", new class_1792(new class_1792.class_1793()));
    // Mighty boosters.
    public static final class_1792 field_8183 = register("field_8183", new class_1792(new class_1792.class_1793()));
    // Tough boosters.
    public static final class_1792 field_8675 = register("field_8675", new class_1792(new class_1792.class_1793()));
    // What the Cooking Pot turns to Dubious Food.
    public static final class_1792 field_8511 = register("field_8511", food(4, 0.1F).method_19236().method_19239(new class_1293(class_1294.field_5903, 600, 0), 0.8F));
    public static final class_1792 field_8680 = register("field_8680", food(2, 0.8F).method_19239(new class_1293(class_1294.field_5899, 100, 0), 1.0F));
    public static final class_1792 field_8635 = register("field_8635", food(2, 0.3F).method_19239(new class_1293(class_1294.field_5899, 100, 0), 0.6F));
    public static final class_1792 field_8323 = register("field_8323", food(1, 0.1F).method_19239(new class_1293(class_1294.field_5899, 1200, 1), 1.0F)
            .method_19239(new class_1293(class_1294.field_5903, 300, 2), 1.0F).method_19239(new class_1293(class_1294.field_5916, 300, 0), 1.0F));
    public static final class_1792 field_8713 = register("field_8713", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8665 = register("field_8665", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8777 = register("field_8777", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8054 = register("field_8054", new class_1792(new class_1792.class_1793()));
    /** COBBLESTONE */
    public static final class_1792 field_20412 = register("cobblestone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("field_8600", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        // Each id string is registered exactly as given, so entries such as field_8606 carry that
        // literal name rather than the game's own item id.
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }

    /** A plain item with the given food data. */
    private static class_1792 register(String id, class_4174.class_4175 food) {
        return register(id, new class_1792(new class_1792.class_1793().method_19265(food.method_19242())));
    }

    private static class_4174.class_4175 food(int hunger, float saturationModifier) {
        return new class_4174.class_4175().method_19238(hunger).method_19237(saturationModifier);
    }

    private class_1802() {
    }
}
