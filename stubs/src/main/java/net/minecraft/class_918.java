// Stand-in for Minecraft's ItemRenderer (yarn: client.render.item.ItemRenderer): draws nothing, but keeps the
// stacks it was asked to draw.
package net.minecraft;

public class class_918 {
    private final java.util.List<class_1799> drawn = new java.util.ArrayList<>();

    /** renderItem */
    public void method_23178(class_1799 stack, class_811 transformationMode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        drawn.add(stack);
    }

    /** The stacks drawn so far, in order. */
    public java.util.List<class_1799> drawn() {
        return drawn;
    }
}
