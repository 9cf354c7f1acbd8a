// Stand-in for Architectury API's PlayerEvent: fired when a player joins the stand-in server, and on a change
// of dimension, which the one-world stand-in never makes.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = new Event<>("PlayerEvent.PLAYER_JOIN", listeners -> player -> listeners.forEach(l -> l.join(player)));
    Event<ChangeDimension> CHANGE_DIMENSION = new Event<>("PlayerEvent.CHANGE_DIMENSION",
            listeners -> (player, oldLevel, newLevel) -> listeners.forEach(l -> l.change(player, oldLevel, newLevel)));

    interface PlayerJoin {
        void join(class_3222 player);
    }

    interface ChangeDimension {
        void change(class_3222 player, class_5321<class_1937> oldLevel, class_5321<class_1937> newLevel);
    }
}
