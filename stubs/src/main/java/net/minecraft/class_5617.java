// Stand-in for Minecraft's EntityRendererFactory (yarn: client.render.entity.EntityRendererFactory): makes an
// entity renderer from the renderers' context; a test builds the context with {@code new class_5617.class_5618()}.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create (unobfuscated) */
    class_897<T> create(class_5618 context);

    /** Context: what renderers are built with; the stand-in's carries nothing, as nothing is drawn. */
    class class_5618 {
    }
}
