// Stand-in for Minecraft's integrated server (MinecraftServer): an overworld with one player at spawn and
// its client attached, ticked on demand, and the advancements of the data packs on the class path.
package net.minecraft.server;

import java.util.List;

import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    /** What the loader does as each server starts. */
    private static final List<Runnable> STARTING = new java.util.ArrayList<>();
    private final class_3218 overworld;
    private final net.minecraft.class_310 client;
    private final class_2989 advancementLoader = new class_2989();
    private final net.minecraft.class_2170 commandManager;
    private final java.util.Map<class_3222, Integer> permissionLevels = new java.util.HashMap<>();
    private final net.minecraft.class_60 lootManager = new net.minecraft.class_60();
    private final net.minecraft.class_3324 playerManager = new net.minecraft.class_3324(this);
    private final java.util.Queue<Runnable> tasks = new java.util.ArrayDeque<>();
    private class_1267 difficulty = class_1267.field_5802;

    public MinecraftServer() {
        STARTING.forEach(Runnable::run);
        this.overworld = new class_3218(this);
        class_3222 player = new class_3222(overworld, "Player");
        player.method_5814(0.5, class_1937.SURFACE_Y, 0.5);
        overworld.method_8649(player);
        net.minecraft.class_638 clientWorld = new net.minecraft.class_638(overworld, player);
        net.minecraft.class_746 clientPlayer = new net.minecraft.class_746(clientWorld);
        clientPlayer.method_5826(player.method_5667());
        clientPlayer.method_5814(0.5, class_1937.SURFACE_Y, 0.5);
        clientWorld.method_2942(player.method_5628(), clientPlayer);
        this.client = new net.minecraft.class_310(clientWorld, clientPlayer, this);
        this.commandManager = new net.minecraft.class_2170(net.minecraft.class_2170.class_5364.field_25421, new net.minecraft.class_7157());
        dev.architectury.event.events.common.PlayerEvent.PLAYER_JOIN.invoker().join(player);
    }

    /** getPlayerManager */
    public net.minecraft.class_3324 method_3760() {
        return playerManager;
    }

    /** getWorld: the stand-in server has the overworld alone. */
    @org.jetbrains.annotations.Nullable
    public class_3218 method_3847(net.minecraft.class_5321<class_1937> key) {
        return key.equals(class_1937.field_25179) ? overworld : null;
    }

    /** execute: runs the task at the start of the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** The loot tables. */
    public net.minecraft.class_60 lootManager() {
        return lootManager;
    }

    /** The loader's part in starting a server, e.g. Forge loading the trades. */
    public static void onStarting(Runnable hook) {
        STARTING.add(hook);
    }

    /** getCommandManager */
    public net.minecraft.class_2170 method_3734() {
        return commandManager;
    }

    /** The permission level of a player: 0 until made an operator, as in a world without cheats. */
    public int permissionLevel(class_3222 player) {
        return permissionLevels.getOrDefault(player, 0);
    }

    /** Makes the player an operator of the given level, as /op does. */
    public void setPermissionLevel(class_3222 player, int level) {
        permissionLevels.put(player, level);
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return overworld;
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    /** getDefaultDifficulty: the difficulty the worlds play at. */
    public class_1267 method_3722() {
        return difficulty;
    }

    /** setDifficulty */
    public void method_3776(class_1267 difficulty, boolean forceUpdate) {
        this.difficulty = difficulty;
    }

    /** getAdvancementLoader */
    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** One game tick of every world. */
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        for (class_3218 world : method_3738()) {
            world.tick();
        }
        client.method_1574();
    }
}
