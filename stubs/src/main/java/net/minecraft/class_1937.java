// Stand-in for Minecraft's World (yarn: world.World): block states in a map over flat stone ground,
// the entities in the world, day time and a random source. The server and client worlds say what
// becomes of sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936, class_1922 {
    /** Blocks below this height are stone unless set otherwise. */
    public static final int SURFACE_Y = 64;

    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(new class_2960("dimension")), new class_2960("overworld"));

    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229 = class_5819.method_43047();

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new java.util.LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private long time;
    private long timeOfDay;

    protected class_1937(boolean client) {
        this.field_9236 = client;
    }

    /** isClient */
    public boolean method_8608() {
        return field_9236;
    }

    /** getServer */
    @Override
    @Nullable
    public MinecraftServer method_8503() {
        return null;
    }

    /** getRandom */
    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    /** getDamageSources */
    public class_8109 method_48963() {
        return damageSources;
    }

    /** getDifficulty: the server's, or Normal for a world without one. */
    @Override
    public class_1267 method_8407() {
        MinecraftServer server = method_8503();
        return server == null ? class_1267.field_5802 : server.method_3722();
    }

    /** getLocalDifficulty */
    @Override
    public class_1266 method_8404(class_2338 pos) {
        return new class_1266(method_8407(), timeOfDay, 0L, 1.0F);
    }

    /** getRegistryKey: the stand-in's worlds are all the overworld. */
    public class_5321<class_1937> method_27983() {
        return field_25179;
    }

    /** getSeaLevel */
    public int method_8615() {
        return 63;
    }

    /** canSetBlock */
    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= method_31607() && pos.method_10264() < method_31600();
    }

    /** getFluidState */
    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** getChunk: the stand-in world is loaded everywhere, so any chunk is there. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818();
    }

    /** isChunkLoaded: the stand-in world is loaded everywhere. */
    public boolean method_22340(class_2338 pos) {
        return true;
    }

    /** isSkyVisible: nothing solid stands above the position. */
    public boolean method_8311(class_2338 pos) {
        for (int y = pos.method_10264(); y < method_31600(); y++) {
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_51367()) {
                return false;
            }
        }
        return true;
    }

    /** getTopY: one above the highest block in the column that counts for the heightmap. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            if (heightmap.method_16402().test(method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return method_31607();
    }

    /** getDimension */
    public class_2874 method_8597() {
        return class_2874.OVERWORLD;
    }

    /**
     * getLightLevel: block light spreads from glowing blocks, one level lost per block; sky light is
     * full where nothing solid stands above.
     */
    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9284) {
            for (int y = pos.method_10264() + 1; y < method_31600(); y++) {
                if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_51367()) {
                    return 0;
                }
            }
            return 15;
        }
        int light = 0;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            int luminance = block.getValue().method_26213();
            if (luminance > 0) {
                light = Math.max(light, luminance - block.getKey().method_19455(pos));
            }
        }
        return light;
    }

    // ── Time ─────────────────────────────────────────────────────────

    /** getTime */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    /** setTimeOfDay */
    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** isDay */
    public boolean method_8530() {
        long t = timeOfDay % 24000L;
        return t < 13000L || t >= 23000L;
    }

    /** One tick of time: the clocks advance and every entity still in the world ticks. */
    protected void tickWorld() {
        time++;
        timeOfDay++;
        tickBlockEntities();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    // ── Blocks ───────────────────────────────────────────────────────

    /** getTopY */
    public int method_31600() {
        return 320;
    }

    /** getBottomY */
    public int method_31607() {
        return -64;
    }

    /** getBlockState */
    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.method_10264();
        return y >= method_31607() && y < SURFACE_Y ? class_2246.field_10340.method_9564() : class_2246.field_10124.method_9564();
    }

    /**
     * setBlockState: the old block hears it is replaced; a block entity stays through a change of
     * state of the same block and is made anew for a new block.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() >= method_31600()) {
            return false;
        }
        class_2338 at = pos.method_10062();
        class_2680 oldState = method_8320(at);
        blocks.put(at, state);
        oldState.method_26204().method_9536(oldState, this, at, state, false);
        class_2586 existing = blockEntities.get(at);
        if (existing != null && oldState.method_26204() == state.method_26204()) {
            existing.method_31664(state);
            return true;
        }
        if (existing != null) {
            blockEntities.remove(at).method_11012();
        }
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(at, state);
            if (blockEntity != null) {
                blockEntity.method_31662(this);
                blockEntities.put(at, blockEntity);
            }
        }
        return true;
    }

    /** updateListeners: tells the clients of a block's change, which the server world sends them. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** getBlockEntity */
    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Where block entities stand. */
    protected java.util.Set<class_2338> blockEntityPositions() {
        return blockEntities.keySet();
    }

    /** Every block entity with a ticker for this side ticks. */
    protected void tickBlockEntities() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
    }

    protected <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2338 pos = blockEntity.method_11016();
        class_2680 state = method_8320(pos);
        if (!blockEntity.method_11015() && state.method_26204() instanceof class_2343 provider) {
            @SuppressWarnings("unchecked")
            class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
            if (ticker != null) {
                ticker.tick(this, pos, state, blockEntity);
            }
        }
    }

    /** setBlockState */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** removeBlock */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** raycast: the first solid block on the segment, or a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        class_243 delta = end.method_1020(start);
        double length = delta.method_1033();
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 point = start.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(point);
            if (pos.equals(last)) {
                continue;
            }
            if (method_8320(pos).method_51367()) {
                class_2350 side = last == null ? class_2350.field_11036 : faceBetween(last, pos);
                return new class_3965(point, side, pos, false);
            }
            last = pos;
        }
        class_2350 side = class_2350.method_10150(Math.toDegrees(Math.atan2(-delta.field_1352, delta.field_1350)));
        return class_3965.method_17778(end, side, class_2338.method_49638(end));
    }

    private static class_2350 faceBetween(class_2338 from, class_2338 into) {
        for (class_2350 direction : class_2350.values()) {
            if (into.method_10093(direction).equals(from)) {
                return direction;
            }
        }
        return class_2350.field_11036;
    }

    // ── Entities ─────────────────────────────────────────────────────

    /** getEntityById */
    @Nullable
    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    /** sendEntityStatus: tells the clients' copies of the entity, which the server world sends them. */
    public void method_8421(class_1297 entity, byte status) {
    }

    /** spawnEntity */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entities.contains(entity)) {
            return false;
        }
        return entities.add(entity);
    }

    /** Every entity in the world. */
    protected List<class_1297> entityList() {
        return entities;
    }

    /** getOtherEntities: those other than the one given whose box meets the box. */
    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity != except && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** getClosestPlayer: the nearest player within the distance that passes the test. */
    @Nullable
    public class_1657 method_8604(double x, double y, double z, double maxDistance, @Nullable Predicate<class_1297> predicate) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && (predicate == null || predicate.test(player))) {
                double d = player.method_19538().method_1025(new class_243(x, y, z));
                if (d < best) {
                    best = d;
                    closest = player;
                }
            }
        }
        return closest;
    }

    /** getClosestPlayer: the nearest player to the entity that is not spectating. */
    @Nullable
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_8604(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, e -> !e.method_7325());
    }

    /** getPlayerByUuid */
    @Nullable
    public class_1657 method_18470(java.util.UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** getNonSpectatingEntities */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }

    /** getClosestPlayer: creative and spectating players left out when asked. */
    @Nullable
    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        return method_8604(x, y, z, maxDistance, e -> e.method_5805() && !e.method_7325()
                && !(ignoreCreative && e instanceof class_1657 p && p.method_7337()));
    }

    /** getBaseLightLevel: the brighter of block light and sky light dimmed by the darkness. */
    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9282, pos), method_8314(class_1944.field_9284, pos) - ambientDarkness);
    }

    /** getEntitiesByClass */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    /**
     * createExplosion: living things within twice the power are hurt, more the closer they are; the
     * stand-in world's blocks are left standing.
     */
    public class_1927 method_8537(@Nullable class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_1927 explosion = new class_1927(this, entity, x, y, z, power);
        double reach = power * 2.0;
        class_243 center = new class_243(x, y, z);
        class_1282 source = entity instanceof class_1309 living ? damageSources.method_48819(entity, living) : damageSources.method_48819(entity, null);
        for (class_1297 target : method_8333(entity, new class_238(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1), e -> true)) {
            double w = Math.sqrt(target.method_19538().method_1025(center)) / reach;
            if (w <= 1.0) {
                double impact = 1.0 - w;
                target.method_5643(source, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            }
        }
        return explosion;
    }

    /** ExplosionSourceType */
    public enum class_7867 {
        /** NONE */
        field_40888,
        /** BLOCK */
        field_40889,
        /** MOB */
        field_40890,
        /** TNT */
        field_40891
    }

    // ── Sounds and particles ─────────────────────────────────────────

    /** playSound: the server world sends it to the players near it, the client world plays it. */
    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    /** playSound: from the middle of the block. */
    @Override
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** addParticle */
    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }
}
