// Stand-in for Minecraft's ServerWorld (yarn: server.world.ServerWorld): the entities of one dimension, ticked by the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_1297> entities = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }

    /** spawnEntity */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** getPlayers */
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    /** One game tick: every entity still in the world ticks, and removed ones leave it. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
