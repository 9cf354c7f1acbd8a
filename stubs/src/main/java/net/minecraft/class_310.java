// Stand-in for Minecraft's MinecraftClient (yarn: client.MinecraftClient): the client attached to the
// stand-in server, with its world, its player, its options, a text renderer, a sound manager and the
// music. Tasks handed to it run at the start of its next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import dev.architectury.event.events.client.ClientTickEvent;

public class class_310 {
    private static class_310 instance;

    /** world */
    public class_638 field_1687;
    /** player */
    public class_746 field_1724;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** currentScreen: the stand-in client never opens a menu. */
    @org.jetbrains.annotations.Nullable
    public class_437 field_1755;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();

    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142(this);
    private class_332 lastFrame = new class_332();
    private final net.minecraft.server.MinecraftServer server;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** The client of a newly started server becomes the running one; the player of the one before leaves. */
    public class_310(class_638 world, class_746 player, net.minecraft.server.MinecraftServer server) {
        if (instance != null) {
            dev.architectury.event.events.client.ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().quit(instance.field_1724);
        }
        this.field_1687 = world;
        this.field_1724 = player;
        this.server = server;
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getServer: the integrated server this client plays on. */
    public net.minecraft.server.MinecraftServer method_1576() {
        return server;
    }

    /** getMusicTracker */
    public class_1142 method_1538() {
        return musicTracker;
    }

    /** The HUD of the last frame the client drew. */
    public class_332 lastFrame() {
        return lastFrame;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** isPaused: an integrated server's client with no menu open is never paused. */
    public boolean method_1493() {
        return false;
    }

    /** execute: runs the task on the client's next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** tick: queued tasks, then the world and the music, then the end-of-tick listeners; then a frame with its HUD. */
    public void method_1574() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        if (field_1687 != null) {
            field_1687.tick();
        }
        musicTracker.method_18669();
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
        lastFrame = new class_332();
        dev.architectury.event.events.client.ClientGuiEvent.RENDER_HUD.invoker().renderHud(lastFrame, 0.0F);
    }
}
