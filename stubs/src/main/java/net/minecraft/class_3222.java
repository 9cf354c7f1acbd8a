// Stand-in for Minecraft's ServerPlayerEntity (yarn: server.network.ServerPlayerEntity): a player on the stand-in server.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String toString() {
        return "ServerPlayer[" + name + "]";
    }
}
