// Stand-in for Minecraft's integrated server (MinecraftServer): an overworld with one player at spawn, ticked on demand.
package net.minecraft.server;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final class_3218 overworld;

    public MinecraftServer() {
        this.overworld = new class_3218(this);
        this.overworld.method_8649(new class_3222(overworld, "Player"));
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return overworld;
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    public void tick() {
        for (class_3218 world : method_3738()) {
            world.tick();
        }
    }
}
