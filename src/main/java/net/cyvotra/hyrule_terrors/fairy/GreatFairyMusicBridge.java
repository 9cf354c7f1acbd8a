/*
 * Static hook that forwards fountain positions to whichever handler is registered, doing nothing
 * by default.
 */
package net.cyvotra.hyrule_terrors.fairy;

import java.util.function.Consumer;

import net.minecraft.class_2338;

/**
 * Forwards nearby fountain notifications to a registered handler.
 */
public final class GreatFairyMusicBridge {

    private static Consumer<class_2338> fountainHeartbeat = pos -> {
    };

    private GreatFairyMusicBridge() {
    }

    public static void setHeartbeatHandler(Consumer<class_2338> handler) {
        // A null handler resets to the no-op, so notifyNearbyFountain never needs a null check.
        fountainHeartbeat = handler != null ? handler : pos -> {
        };
    }

    public static void notifyNearbyFountain(class_2338 pos) {
        fountainHeartbeat.accept(pos);
    }
}
