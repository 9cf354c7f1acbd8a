// Stand-in for Architectury API's TickEvent: fired by the stand-in server after each world's tick.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_3218;

public interface TickEvent {
    Event<ServerLevelTick> SERVER_LEVEL_POST = new Event<>("TickEvent.SERVER_LEVEL_POST", listeners -> level -> listeners.forEach(l -> l.tick(level)));

    interface ServerLevelTick {
        void tick(class_3218 level);
    }
}
