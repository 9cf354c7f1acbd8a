// Stand-in for Minecraft's EntityRenderer (yarn: client.render.entity.EntityRenderer): draws nothing; it
// reports the texture and light an entity would be drawn with.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

    /** render */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** shouldRender: the stand-in frustum sees everything. */
    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        return frustum.method_23093(entity.method_5829());
    }

    /** getBlockLight: full while the entity burns, otherwise the world's block light at the position. */
    protected int method_24087(T entity, class_2338 pos) {
        return entity.method_5809() ? 15 : entity.method_37908().method_8314(class_1944.field_9282, pos);
    }
}
