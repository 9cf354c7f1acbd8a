// Stand-in for Forge's EntityRenderersEvent: posted on the mod bus of a client for its renderers, which go
// into the game's renderer tables.
package net.minecraftforge.client.event;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends class_1297> void registerEntityRenderer(class_1299<? extends T> type, class_5617<T> factory) {
            class_5619.method_32173(type, factory);
        }

        public <T extends class_2586> void registerBlockEntityRenderer(class_2591<? extends T> type, class_5614<T> factory) {
            class_5616.method_32144(type, factory);
        }
    }
}
