// Stand-in for Minecraft's ClientWorld (yarn: client.world.ClientWorld): the attached client's view of a
// server world. It sees the server's blocks and keeps client block entities of its own, which it ticks
// with their client tickers.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_3218 server;

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    /** One client tick: block entities the server has appear here too, and tick. */
    public void tick() {
        for (class_2338 pos : server.blockEntityPositions()) {
            class_2680 state = server.method_8320(pos);
            if (method_8321(pos) == null) {
                super.method_8652(pos, state, 0);
            }
        }
        tickWorld();
    }
}
