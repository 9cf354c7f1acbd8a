// Stand-in for Minecraft's ModelPart (yarn: client.model.ModelPart): a part of an entity model; the stand-in
// draws nothing.
package net.minecraft;

public class class_630 {
    /** rotate: moves the matrices to the part's pivot and rotation. */
    public void method_22703(class_4587 matrices) {
    }

    /** render */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
