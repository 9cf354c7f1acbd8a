// Stand-in for Architectury API's TickEvent: fired by the stand-in server after each world's and each
// player's tick.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_1657;
import net.minecraft.class_3218;

public interface TickEvent {
    Event<Player> PLAYER_POST = new Event<>("TickEvent.PLAYER_POST", listeners -> player -> listeners.forEach(l -> l.tick(player)));
    Event<ServerLevelTick> SERVER_LEVEL_POST = new Event<>("TickEvent.SERVER_LEVEL_POST", listeners -> level -> listeners.forEach(l -> l.tick(level)));

    interface Player {
        void tick(class_1657 player);
    }

    interface ServerLevelTick {
        void tick(class_3218 level);
    }
}
