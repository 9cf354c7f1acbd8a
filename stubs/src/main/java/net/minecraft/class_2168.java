// Stand-in for Minecraft's ServerCommandSource (yarn: server.command.ServerCommandSource): who runs a command,
// at what permission level, and where its answers go.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final MinecraftServer server;
    @Nullable
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, @Nullable class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** sendFeedback: to the player who typed the command, or the server log. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get());
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        send(message.method_27661().method_27692(class_124.field_1061));
    }

    private void send(class_2561 message) {
        if (player != null) {
            player.method_43496(message);
        } else {
            System.out.println(message.getString());
        }
    }
}
