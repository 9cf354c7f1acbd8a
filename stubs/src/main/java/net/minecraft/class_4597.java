// Stand-in for Minecraft's VertexConsumerProvider (yarn: client.render.VertexConsumerProvider): hands out a
// vertex consumer per render layer; a test can pass {@code layer -> new class_4588() {}}.
package net.minecraft;

@FunctionalInterface
public interface class_4597 {
    /** getBuffer (unobfuscated) */
    class_4588 getBuffer(class_1921 layer);
}
