// Stand-in for Minecraft's PlayerManager (yarn: server.PlayerManager): the players on the server.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayerList */
    public List<class_3222> method_14571() {
        // Only the players of the world method_30002 gives, unlike vanilla, whose list spans every
        // dimension.
        return server.method_30002().method_18456();
    }

    /** getPlayer */
    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : method_14571()) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}
