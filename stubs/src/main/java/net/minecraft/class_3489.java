// Stand-in for Minecraft's ItemTags (yarn: registry.tag.ItemTags): the item tags this mod names. Their
// members come from the data packs on the class path.
package net.minecraft;

public final class class_3489 {
    /** PLANKS */
    public static final class_6862<class_1792> field_15537 = of("planks");
    /** LOGS */
    public static final class_6862<class_1792> field_15539 = of("logs");

    /** FLOWERS */
    public static final class_6862<class_1792> field_20344 = of("flowers");

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, new class_2960(id));
    }

    private class_3489() {
    }
}
