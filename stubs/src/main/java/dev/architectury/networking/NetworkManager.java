// Stand-in for Architectury API's NetworkManager: a packet's bytes go to the receiver registered for its
// channel on the other side, in the same process. What the receiver queues runs on the client's next tick.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class NetworkManager {
    private static final Map<Side, Map<class_2960, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);

    private NetworkManager() {
    }

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    /** To the client of the player; a channel the client has no receiver for is dropped. */
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(Side.S2C, Map.of()).get(id);
        if (receiver != null) {
            receiver.receive(new class_2540(Unpooled.wrappedBuffer(buf.copy())), class_310.method_1551()::execute);
        }
    }

    public enum Side {
        S2C,
        C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    @FunctionalInterface
    public interface PacketContext {
        void queue(Runnable task);
    }
}
