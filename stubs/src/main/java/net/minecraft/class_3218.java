// Stand-in for Minecraft's ServerWorld (yarn: server.world.ServerWorld): one dimension on the stand-in server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 implements class_5425 {
    /** Players this close to an entity track it, as within a view distance of 8 chunks. */
    private static final double TRACKING_DISTANCE = 128.0;

    private final MinecraftServer server;
    private final class_26 persistentStateManager = new class_26();
    private final java.util.Map<class_1297, java.util.Set<class_3222>> trackers = new java.util.HashMap<>();
    private final class_3215 chunkManager = new class_3215(this);
    /** The client attached to this world, once it is made. */
    @Nullable
    class_638 client;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** getPlayers */
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entityList()) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    /** getEntity */
    @Nullable
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entityList()) {
            if (entity.method_5667().equals(uuid) && !entity.method_31481()) {
                return entity;
            }
        }
        return null;
    }

    /** spawnParticles: sent to the players within 32 blocks, whose clients show them; gives how many were sent to. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                    double deltaX, double deltaY, double deltaZ, double speed) {
        int sent = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) {
                sent++;
                send(player, c -> c.onParticles(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed));
            }
        }
        return sent;
    }

    /** playSound: sent to the players within 16 blocks, or farther for a louder sound, but the one left out. */
    @Override
    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        double range = volume > 1.0F ? 16.0 * volume : 16.0;
        for (class_3222 player : method_18456()) {
            if (player != except && player.method_5649(x, y, z) < range * range) {
                send(player, c -> c.method_43207(x, y, z, sound, category, volume, pitch, false, 0L));
            }
        }
    }

    /** sendEntityStatus: to the copies of the entity on the clients that track it. */
    @Override
    public void method_8421(class_1297 entity, byte status) {
        sendToTrackers(entity, copy -> copy.method_5711(status));
    }

    /** updateListeners: the block entity's update packet, if it sends one, reaches the clients. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null && blockEntity.method_38235() instanceof class_2622 packet) {
            for (class_3222 player : method_18456()) {
                send(player, c -> c.onBlockEntityUpdate(packet));
            }
        }
    }

    /** Sends a packet about the entity to the clients whose players track it or are it; each handles it on its copy. */
    public void sendToTrackers(class_1297 entity, java.util.function.Consumer<class_1297> packet) {
        int id = entity.method_5628();
        List<class_3222> players = new ArrayList<>(trackers.getOrDefault(entity, java.util.Set.of()));
        if (entity instanceof class_3222 self) {
            players.add(self);
        }
        for (class_3222 player : players) {
            send(player, c -> {
                class_1297 copy = c.method_8469(id);
                if (copy != null) {
                    packet.accept(copy);
                }
            });
        }
    }

    /** A packet to the player's client, which handles it at its next tick. */
    private void send(class_3222 player, java.util.function.Consumer<class_638> packet) {
        class_638 world = client;
        if (world != null && world.serverPlayer == player) {
            world.receive(() -> packet.accept(world));
        }
    }

    /** getPersistentStateManager */
    public class_26 method_17983() {
        return persistentStateManager;
    }

    /**
     * One game tick of this world: then players start or stop tracking the entities near them (their
     * clients get or drop a copy), and the world's tick listeners hear of it.
     */
    public void tick() {
        tickWorld();
        for (class_1297 entity : new ArrayList<>(trackers.keySet())) {
            if (!entityList().contains(entity)) {
                trackers.remove(entity).forEach(player -> stopTracking(entity, player));
            }
        }
        List<class_3222> players = method_18456();
        for (class_1297 entity : entityList()) {
            java.util.Set<class_3222> watching = trackers.computeIfAbsent(entity, e -> new java.util.LinkedHashSet<>());
            for (class_3222 player : players) {
                boolean near = player != entity && player.method_5858(entity) <= TRACKING_DISTANCE * TRACKING_DISTANCE;
                if (near && watching.add(player)) {
                    entity.method_5837(player);
                    send(player, c -> c.spawnCopy(entity));
                } else if (!near && watching.remove(player)) {
                    stopTracking(entity, player);
                }
            }
        }
        dev.architectury.event.events.common.TickEvent.SERVER_LEVEL_POST.invoker().tick(this);
    }

    private void stopTracking(class_1297 entity, class_3222 player) {
        entity.method_5742(player);
        send(player, c -> c.method_2945(entity.method_5628(), class_1297.class_5529.field_26999));
    }
}
