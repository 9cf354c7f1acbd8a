// Stand-in for Minecraft's LootTables (yarn: loot.LootTables): the chest tables this mod adds to. The names
// table gives them no yarn names, so their ids are their field names, grouped by what the mod adds.
package net.minecraft;

public final class class_39 {
    /** The chest that may hold the Master Sword. */
    public static final class_2960 field_38438 = new class_2960("chests/field_38438");
    /** The chests that may hold the Hylian Shield. */
    public static final class_2960 field_842 = new class_2960("chests/field_842");
    public static final class_2960 field_800 = new class_2960("chests/field_800");
    /** The chests that get Mighty Bananas and the mixed pool. */
    public static final class_2960 field_803 = new class_2960("chests/field_803");
    public static final class_2960 field_885 = new class_2960("chests/field_885");
    /** The chests that get only the mixed pool. */
    public static final class_2960 field_356 = new class_2960("chests/field_356");
    public static final class_2960 field_472 = new class_2960("chests/field_472");

    private class_39() {
    }
}
