package net.cyvotra.hyrule_terrors;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import standin.Launch;

/**
 * Starts the game the way Launch does: once per test run, or afresh in a class loader of its own.
 */
public final class TestGame {
    private static MinecraftServer server;

    private TestGame() {
    }

    /** The mod loaded the Forge way, with the integrated server running. */
    public static synchronized MinecraftServer forge() {
        if (server == null) {
            server = Launch.start("forge");
        }
        return server;
    }

    /** A fresh world on a new integrated server, with the mod loaded. */
    public static MinecraftServer freshServer() {
        forge();
        return new MinecraftServer();
    }

    /** The one player of a fresh world. */
    public static net.minecraft.class_3222 freshPlayer() {
        return freshServer().method_30002().method_18456().get(0);
    }

    /** A new entity of the type standing on the ground at x, z. */
    public static <T extends net.minecraft.class_1297> T spawn(net.minecraft.class_1299<T> type, net.minecraft.class_1937 world, double x, double z) {
        T entity = type.method_5883(world);
        entity.method_5814(x, net.minecraft.class_1937.SURFACE_Y, z);
        world.method_8649(entity);
        return entity;
    }

    /** The running client's copy of a server entity, or null while the client holds none. */
    @SuppressWarnings("unchecked")
    public static <T extends net.minecraft.class_1297> T clientCopy(T entity) {
        return (T) net.minecraft.class_310.method_1551().field_1687.method_8469(entity.method_5628());
    }

    /** Runs the server for the given number of ticks. */
    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** A new start of the program: nothing loaded by an earlier start is seen by this one. */
    public static ClassLoader restart(String loader) throws ReflectiveOperationException, MalformedURLException {
        String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[paths.length];
        for (int i = 0; i < paths.length; i++) {
            urls[i] = Path.of(paths[i]).toUri().toURL();
        }
        ClassLoader game = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader());
        game.loadClass(Launch.class.getName()).getMethod("start", String.class).invoke(null, loader);
        return game;
    }
}
