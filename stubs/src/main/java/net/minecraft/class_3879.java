// Stand-in for Minecraft's Model (yarn: client.model.Model): something drawn from model parts.
package net.minecraft;

public abstract class class_3879 {
    /** render: the stand-in draws nothing. */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
