// Stand-in for Minecraft's Blocks (yarn: block.Blocks): only the blocks this mod names, and the stand-in world's ground.
package net.minecraft;

public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
    /** STONE */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    /** GLOWSTONE */
    public static final class_2248 field_10171 = register("glowstone", new class_2248(class_4970.class_2251.method_9637().method_9631(state -> 15)));
    /** The block whose particles the Earthwake wave shows over air. */
    public static final class_2248 field_10344 = new class_2248(class_4970.class_2251.method_9637());

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    private class_2246() {
    }
}
