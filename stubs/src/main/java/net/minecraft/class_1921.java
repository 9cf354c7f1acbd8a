// Stand-in for Minecraft's RenderLayer (yarn: client.render.RenderLayer): a named way of drawing.
package net.minecraft;

public class class_1921 {
    private static final class_1921 LIGHTNING = new class_1921("lightning");

    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    private static final class_1921 CUTOUT = new class_1921("cutout");

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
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
