// Stand-in for Minecraft's VertexConsumer (yarn: client.render.VertexConsumer): takes vertices and draws
// nothing.
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    /** vertex */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    /** color */
    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    /** next */
    default void method_1344() {
    }
}
