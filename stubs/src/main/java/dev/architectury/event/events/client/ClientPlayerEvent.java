// Stand-in for Architectury API's ClientPlayerEvent: fired when the client's player leaves the world.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public interface ClientPlayerEvent {
    Event<ClientPlayerQuit> CLIENT_PLAYER_QUIT = new Event<>("ClientPlayerEvent.CLIENT_PLAYER_QUIT", listeners -> player -> listeners.forEach(l -> l.quit(player)));

    interface ClientPlayerQuit {
        void quit(@Nullable class_746 player);
    }
}
