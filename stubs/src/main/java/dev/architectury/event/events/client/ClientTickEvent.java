// Stand-in for Architectury API's ClientTickEvent: fired by the stand-in client after each of its ticks.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>("ClientTickEvent.CLIENT_POST", listeners -> client -> listeners.forEach(l -> l.tick(client)));

    interface Client {
        void tick(class_310 client);
    }
}
