// Stand-in for Minecraft's BlockTags (yarn: registry.tag.BlockTags): the block tags this mod names. Their
// members come from the data packs on the class path.
package net.minecraft;

public final class class_3481 {
    /** PICKAXE_MINEABLE */
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    /** NEEDS_DIAMOND_TOOL */
    public static final class_6862<class_2248> field_33717 = of("needs_diamond_tool");
    /** NEEDS_IRON_TOOL */
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");
    /** NEEDS_STONE_TOOL */
    public static final class_6862<class_2248> field_33719 = of("needs_stone_tool");

    /** LEAVES */
    public static final class_6862<class_2248> field_15503 = of("leaves");
    /** LOGS */
    public static final class_6862<class_2248> field_15475 = of("logs");
    /** A plant tag a boss arena clears away; it has no yarn name, so it goes by its field's. */
    public static final class_6862<class_2248> field_15462 = of("field_15462");
    /** FLOWERS */
    public static final class_6862<class_2248> field_20339 = of("flowers");

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960(id));
    }

    private class_3481() {
    }
}
