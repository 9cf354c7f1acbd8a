// Stand-in for Architectury API's NetworkManager: a packet's bytes go to the receiver registered for its
// channel on the other side, in the same process. What the receiver queues runs on that side's next tick.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class NetworkManager {
    private static final Map<Side, Map<class_2960, NetworkReceiver>> RECEIVERS = new EnumMap<>(Side.class);

    private NetworkManager() {
    }

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(id, receiver);
    }

    /** The channels with a receiver, by side, for the launcher to show. */
    public static java.util.List<String> receivers() {
        java.util.List<String> out = new java.util.ArrayList<>();
        RECEIVERS.forEach((side, channels) -> channels.keySet().forEach(id -> out.add(side + " " + id)));
        return out;
    }

    /** To the client of the player; a channel the client has no receiver for is dropped. */
    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(Side.S2C, Map.of()).get(id);
        if (receiver != null) {
            class_310 client = class_310.method_1551();
            receiver.receive(new class_2540(Unpooled.wrappedBuffer(buf.copy())), new Context(client::execute, client.field_1724));
        }
    }

    /** From this client to the server, as the player the server knows for it. */
    public static void sendToServer(class_2960 id, class_2540 buf) {
        NetworkReceiver receiver = RECEIVERS.getOrDefault(Side.C2S, Map.of()).get(id);
        MinecraftServer server = class_310.method_1551().method_1576();
        if (receiver != null) {
            receiver.receive(new class_2540(Unpooled.wrappedBuffer(buf.copy())),
                    new Context(server::execute, server.method_3760().method_14571().get(0)));
        }
    }

    private record Context(Consumer<Runnable> queue, class_1657 player) implements PacketContext {
        @Override
        public void queue(Runnable task) {
            queue.accept(task);
        }

        @Override
        public class_1657 getPlayer() {
            return player;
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

    public interface PacketContext {
        void queue(Runnable task);

        class_1657 getPlayer();
    }
}
