// Stand-in for Minecraft's EntityDimensions (yarn: entity.EntityDimensions): an entity's width and height.
package net.minecraft;

public final class class_4048 {
    /** width */
    public final float field_18067;
    /** height */
    public final float field_18068;

    private class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }

    /** changing */
    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height);
    }
}
