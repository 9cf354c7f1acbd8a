// Stand-in for Minecraft's ClientWorld (yarn: client.world.ClientWorld): the attached client's view of a
// server world. It sees the server's blocks and entities and keeps client block entities of its own, which
// it ticks with their client tickers.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_3218 server;
    private final java.util.List<class_2394> particles = new java.util.ArrayList<>();

    public class_638(class_3218 server) {
        super(true);
        this.server = server;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    /** getSkyColor: a clear day's blue, the stand-in having no weather or sunset. */
    public class_243 method_23777(class_243 cameraPos, float tickDelta) {
        return new class_243(0.47, 0.65, 1.0);
    }

    /** getCloudsColor */
    public class_243 method_23785(float tickDelta) {
        return new class_243(1.0, 1.0, 1.0);
    }

    /** getStarBrightness: none by day. */
    public float method_23787(float tickDelta) {
        return 0.0F;
    }

    /** addParticle: kept, as the particles the client shows; nothing is drawn. */
    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(particle);
    }

    /** The particles shown so far, oldest first. */
    public java.util.List<class_2394> particles() {
        return particles;
    }

    /** getEntitiesByClass: the client sees the server's entities where they are. */
    @Override
    public <T extends class_1297> java.util.List<T> method_8390(Class<T> type, class_238 box, java.util.function.Predicate<? super T> predicate) {
        return server.method_8390(type, box, predicate);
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
