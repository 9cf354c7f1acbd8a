// Stand-in for Minecraft's ClientWorld (yarn: client.world.ClientWorld): the attached client's view of a
// server world. It sees the server's blocks and holds copies of the entities and block entities the server
// has, which take up the server's state and tick on the client. What the server sends arrives as packets,
// handled at the client's next tick.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_638 extends class_1937 {
    private final class_3218 server;
    /** The server's player this client plays as. */
    final class_3222 serverPlayer;
    private final java.util.List<class_2394> particles = new java.util.ArrayList<>();
    private final Queue<Runnable> packets = new ArrayDeque<>();

    public class_638(class_3218 server, class_3222 serverPlayer) {
        super(true);
        this.server = server;
        this.serverPlayer = serverPlayer;
        server.client = this;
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

    /** playSound: the client plays only what its own player makes; the rest the server sends. */
    @Override
    public void method_43128(@org.jetbrains.annotations.Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (except != null && except == class_310.method_1551().field_1724) {
            method_43207(x, y, z, sound, category, volume, pitch, false, 0L);
        }
    }

    /** playSound: the client's sound manager plays it where it is. */
    public void method_43207(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance, long seed) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound, category, volume, pitch, field_9229, x, y, z));
    }

    /** A packet from the server, handled at the start of the client's next tick. */
    void receive(Runnable packet) {
        packets.add(packet);
    }

    /** The entity spawn packet: a copy made by the entity's type, with its id and uuid, where the entity is. */
    void spawnCopy(class_1297 entity) {
        class_1297 copy = entity.method_5864().method_5883(this);
        if (copy != null) {
            copy.method_5826(entity.method_5667());
            copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
            copy.copyServerState(entity);
            method_2942(entity.method_5628(), copy);
        }
    }

    /** addEntity */
    public void method_2942(int id, class_1297 entity) {
        entity.method_5838(id);
        method_8649(entity);
    }

    /** removeEntity: the copy is gone from the client. */
    public void method_2945(int id, class_1297.class_5529 reason) {
        class_1297 entity = method_8469(id);
        if (entity != null) {
            entity.method_31472();
        }
    }

    /** The block entity update packet: the client's copy reads the data. */
    void onBlockEntityUpdate(class_2622 packet) {
        class_2586 blockEntity = method_8321(packet.method_11293());
        if (blockEntity != null) {
            blockEntity.method_11014(packet.method_11290());
        }
    }

    /** The particle packet: one particle moving as given, or a burst spread about the point. */
    void onParticles(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        if (count == 0) {
            method_8406(particle, x, y, z, deltaX * speed, deltaY * speed, deltaZ * speed);
        }
        for (int i = 0; i < count; i++) {
            method_8406(particle, x + field_9229.method_43059() * deltaX, y + field_9229.method_43059() * deltaY, z + field_9229.method_43059() * deltaZ,
                    field_9229.method_43059() * speed, field_9229.method_43059() * speed, field_9229.method_43059() * speed);
        }
    }

    /**
     * One client tick: the packets that came, then the copies of block entities the server no longer has
     * go and copies of new ones come (with the data the server sends first), then every entity copy takes
     * up its server entity's state, then all tick.
     */
    public void tick() {
        while (!packets.isEmpty()) {
            packets.poll().run();
        }
        blockEntityPositions().removeIf(pos -> server.method_8321(pos) == null);
        for (class_2338 pos : server.blockEntityPositions()) {
            class_2680 state = server.method_8320(pos);
            if (method_8321(pos) == null) {
                super.method_8652(pos, state, 0);
                class_2586 copy = method_8321(pos);
                if (copy != null) {
                    copy.method_11014(server.method_8321(pos).method_16887());
                }
            }
        }
        for (class_1297 copy : entityList()) {
            class_1297 original = server.method_8469(copy.method_5628());
            if (original != null) {
                copy.copyServerState(original);
            }
        }
        tickWorld();
    }
}
