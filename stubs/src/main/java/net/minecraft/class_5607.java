// Stand-in for Minecraft's TexturedModelData (yarn: client.model.TexturedModelData): model data with the size
// of its texture, made into a model part.
package net.minecraft;

public class class_5607 {
    /** of */
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607();
    }

    /** createModel */
    public class_630 method_32109() {
        return new class_630();
    }
}
