// Stand-in for Minecraft's ServerWorld (yarn: server.world.ServerWorld): one dimension on the stand-in server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;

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

    /** One game tick of this world. */
    public void tick() {
        tickWorld();
    }
}
