// Stand-in for Minecraft's RenderLayers (yarn: client.render.RenderLayers), with the setRenderLayer Forge adds:
// which layer each block is drawn in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_4696 {
    private static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();

    private class_4696() {
    }

    public static void setRenderLayer(class_2248 block, class_1921 layer) {
        BLOCKS.put(block, layer);
    }

    /** getBlockLayer: the block's layer, solid unless one was set. */
    public static class_1921 method_23679(class_2680 state) {
        return BLOCKS.getOrDefault(state.method_26204(), class_1921.method_23577());
    }
}
