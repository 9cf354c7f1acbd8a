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

    /** spawnParticles: sent to every player in the world; the stand-in shows none. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                    double deltaX, double deltaY, double deltaZ, double speed) {
        return method_18456().size();
    }

    /** getPersistentStateManager */
    public class_26 method_17983() {
        return persistentStateManager;
    }

    /**
     * One game tick of this world: then players start or stop tracking the entities near them,
     * and the world's tick listeners hear of it.
     */
    public void tick() {
        tickWorld();
        for (class_1297 entity : new ArrayList<>(trackers.keySet())) {
            if (!entityList().contains(entity)) {
                trackers.remove(entity).forEach(entity::method_5742);
            }
        }
        List<class_3222> players = method_18456();
        for (class_1297 entity : entityList()) {
            java.util.Set<class_3222> watching = trackers.computeIfAbsent(entity, e -> new java.util.LinkedHashSet<>());
            for (class_3222 player : players) {
                boolean near = player != entity && player.method_5858(entity) <= TRACKING_DISTANCE * TRACKING_DISTANCE;
                if (near && watching.add(player)) {
                    entity.method_5837(player);
                } else if (!near && watching.remove(player)) {
                    entity.method_5742(player);
                }
            }
        }
        dev.architectury.event.events.common.TickEvent.SERVER_LEVEL_POST.invoker().tick(this);
    }
}
