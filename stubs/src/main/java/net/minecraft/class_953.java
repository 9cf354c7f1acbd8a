// Stand-in for Minecraft's FlyingItemEntityRenderer (yarn: client.render.entity.FlyingItemEntityRenderer):
// shows a flying entity as its item stack; draws nothing.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private final float scale;
    private final boolean lit;

    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
        this.scale = scale;
        this.lit = lit;
    }

    /** getTexture: the item atlas, which every flying item is drawn from. */
    @Override
    public class_2960 method_3931(T entity) {
        return new class_2960("textures/atlas/blocks.png");
    }

    /** getBlockLight: full when the renderer was made lit. */
    @Override
    protected int method_24087(T entity, class_2338 pos) {
        return lit ? 15 : super.method_24087(entity, pos);
    }
}
