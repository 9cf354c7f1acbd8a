// Stand-in for Architectury API's ClientGuiEvent: fired when the HUD is drawn; the stand-in client draws nothing.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_332;

public interface ClientGuiEvent {
    Event<RenderHud> RENDER_HUD = new Event<>("ClientGuiEvent.RENDER_HUD", listeners -> (graphics, tickDelta) -> listeners.forEach(l -> l.renderHud(graphics, tickDelta)));

    interface RenderHud {
        void renderHud(class_332 graphics, float tickDelta);
    }
}
