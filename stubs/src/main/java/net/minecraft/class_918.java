// Stand-in for Minecraft's ItemRenderer (yarn: client.render.item.ItemRenderer): draws nothing.
package net.minecraft;

public class class_918 {
    /** renderItem */
    public void method_23178(class_1799 stack, class_811 transformationMode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
    }
}
