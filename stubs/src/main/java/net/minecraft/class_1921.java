// Stand-in for Minecraft's RenderLayer (yarn: client.render.RenderLayer): a named way of drawing.
package net.minecraft;

public class class_1921 {
    private static final class_1921 LIGHTNING = new class_1921("lightning");

    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    private static final class_1921 SOLID = new class_1921("solid");
    private static final class_1921 CUTOUT = new class_1921("cutout");

    /** getSolid */
    public static class_1921 method_23577() {
        return SOLID;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getEyes: a texture drawn at full light. */
    public static class_1921 method_23026(class_2960 texture) {
        return new class_1921("eyes " + texture);
    }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull " + texture);
    }

    /** getLightning */
    public static class_1921 method_23593() {
        return LIGHTNING;
    }

    @Override
    public String toString() {
        return name;
    }
}
