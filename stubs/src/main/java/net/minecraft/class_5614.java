// Stand-in for Minecraft's BlockEntityRendererFactory (yarn: client.render.block.entity.BlockEntityRendererFactory):
// makes a block entity renderer from the context; a test builds the context with {@code new class_5614.class_5615()}.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create (unobfuscated) */
    class_827<T> create(class_5615 context);

    /** Context: what block entity renderers are built with; the stand-in's holds an item renderer that draws nothing. */
    class class_5615 {
        private final class_918 itemRenderer = new class_918();

        /** getItemRenderer */
        public class_918 method_43335() {
            return itemRenderer;
        }
    }
}
