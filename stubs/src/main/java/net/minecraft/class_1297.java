// Stand-in for Minecraft's Entity (yarn: entity.Entity): position, motion, rotation, a bounding box
// sized by the entity type, tracked data, fire and freezing. Only the members this mod calls or overrides.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1297 {
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** dataTracker */
    protected final class_2945 field_6011;
    /** noClip: moves without colliding with blocks. */
    public boolean field_5960;
    /** velocityModified: the motion was changed by something other than the entity itself. */
    public boolean field_6037;
    /** age */
    public int field_6012;
    /** fallDistance */
    public float field_6017;
    /** timeUntilRegen: while above half its length, only a harder hit gets through. */
    public int field_6008;
    /** horizontalCollision: the last move ran into a block sideways. */
    public boolean field_5976;
    /** intersectionChecked: the stand-in never checks whether entities overlap blocks. */
    public boolean field_23807;
    /** prevX, prevY, prevZ: where the entity was when its tick began. */
    public double field_6014;
    public double field_6036;
    public double field_5969;
    /** distanceTraveled: how far the entity has moved, scaled as the game scales it for step sounds. */
    public float field_5994;

    private static int nextId;
    private int id = ++nextId;

    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean sprinting;
    private int fireTicks;
    private int frozenTicks;
    private boolean removed;
    private boolean noGravity;
    @Nullable
    private class_2561 customName;
    private boolean customNameVisible;
    private class_4048 dimensions;
    private float stepHeight = 0.6F;
    private float nextStepSoundDistance = 1.0F;
    @Nullable
    private class_1297 vehicle;
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.dimensions = class_4048.method_18384(type.method_17685(), type.method_17686());
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    /** initDataTracker: an entity with no synced values of its own leaves this empty. */
    protected void method_5693() {
    }

    /** onTrackedDataSet: one of this entity's tracked values changed. */
    public void method_5674(class_2940<?> data) {
    }

    /** readCustomDataFromNbt */
    protected void method_5749(class_2487 nbt) {
    }

    /** writeCustomDataToNbt */
    protected void method_5652(class_2487 nbt) {
    }

    /** writeNbt */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("X", pos.field_1352);
        nbt.method_10549("Y", pos.field_1351);
        nbt.method_10549("Z", pos.field_1350);
        nbt.method_25927("UUID", uuid);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10569("TicksFrozen", frozenTicks);
        if (noGravity) {
            nbt.method_10556("NoGravity", true);
        }
        method_5652(nbt);
        return nbt;
    }

    /** readNbt */
    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"));
        if (nbt.method_25928("UUID")) {
            uuid = nbt.method_25926("UUID");
        }
        fireTicks = nbt.method_10550("Fire");
        frozenTicks = nbt.method_10550("TicksFrozen");
        noGravity = nbt.method_10577("NoGravity");
        method_5749(nbt);
    }

    /** getType */
    public class_1299<?> method_5864() {
        return type;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** getServer */
    @Nullable
    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    /** squaredDistanceTo a point */
    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x;
        double dy = pos.field_1351 - y;
        double dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** requestTeleport */
    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    /**
     * move: along each axis in turn, y first, as far as solid blocks let the box go, in steps of at most
     * a block so that none is passed through; an axis a block stops stays stopped. A move that no-clip
     * entities make goes straight through. One that walks on the ground plays a step sound for the block
     * under it each time the distance it has travelled passes the next whole number, as the game does.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        if (field_5960) {
            method_5814(pos.field_1352 + movement.field_1352, pos.field_1351 + movement.field_1351, pos.field_1350 + movement.field_1350);
            return;
        }
        int steps = Math.max(1, (int) Math.ceil(Math.max(Math.abs(movement.field_1351), Math.sqrt(movement.method_37268()))));
        class_243 step = movement.method_1021(1.0 / steps);
        double fromX = pos.field_1352;
        double fromY = pos.field_1351;
        double fromZ = pos.field_1350;
        boolean blockedX = false;
        boolean blockedY = false;
        boolean blockedZ = false;
        for (int i = 0; i < steps; i++) {
            double y = blockedY ? pos.field_1351 : pos.field_1351 + step.field_1351;
            if (step.field_1351 != 0 && !blockedY && blockedAt(pos.field_1352, y, pos.field_1350)) {
                blockedY = true;
                y = step.field_1351 < 0 ? Math.floor(y) + 1.0 : Math.floor(y + method_17682() - 1.0E-7) - method_17682();
            }
            blockedX = blockedX || blockedAt(pos.field_1352 + step.field_1352, y, pos.field_1350);
            double x = blockedX ? pos.field_1352 : pos.field_1352 + step.field_1352;
            blockedZ = blockedZ || blockedAt(x, y, pos.field_1350 + step.field_1350);
            double z = blockedZ ? pos.field_1350 : pos.field_1350 + step.field_1350;
            method_5814(x, y, z);
        }
        field_5976 = blockedX || blockedZ;
        class_2338 landed = class_2338.method_49637(pos.field_1352, pos.field_1351 - 0.5, pos.field_1350);
        class_2680 ground = world.method_8320(landed);
        boolean onGround = method_24828();
        method_5623(pos.field_1351 - fromY, onGround, ground, landed);
        field_5994 += (float) Math.hypot(pos.field_1352 - fromX, pos.field_1350 - fromZ) * 0.6F;
        if (vehicle == null && onGround && field_5994 > nextStepSoundDistance) {
            nextStepSoundDistance = (int) field_5994 + 1;
            method_5712(landed, ground);
        }
    }

    /** Whether the entity's box, placed with its feet at x, y, z, would take in a solid block. */
    private boolean blockedAt(double x, double y, double z) {
        double half = method_17681() / 2.0;
        for (int bx = (int) Math.floor(x - half); bx <= (int) Math.floor(x + half - 1.0E-7); bx++) {
            for (int by = (int) Math.floor(y); by <= (int) Math.floor(y + method_17682() - 1.0E-7); by++) {
                for (int bz = (int) Math.floor(z - half); bz <= (int) Math.floor(z + half - 1.0E-7); bz++) {
                    if (world.method_8320(new class_2338(bx, by, bz)).method_51367()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** canHit: whether attacks and projectiles can strike it. */
    public boolean method_5863() {
        return false;
    }

    /** getTargetingMargin: how much wider than its box it is to aim at. */
    public float method_5871() {
        return 0.0F;
    }

    /** getId: the number the server and its clients know the entity by. */
    public int method_5628() {
        return id;
    }

    /** shouldRender: within 64 times the box's mean side, as at the default entity distance. */
    public boolean method_5640(double distance) {
        double range = method_5829().method_995() * 64.0;
        return distance < range * range;
    }

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** setUuid */
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    /** setId: a client copy takes the id the server knows its entity by. */
    public void method_5838(int id) {
        this.id = id;
    }

    /** handleStatus: a status the server sent for this entity's client copy; a plain entity heeds none. */
    public void method_5711(byte status) {
    }

    /**
     * A client copy takes up its server entity's position, rotation, motion, name, fire and tracked data,
     * as the game's entity packets give them each tick; its previous position is where it was before.
     */
    void copyServerState(class_1297 server) {
        field_6014 = pos.field_1352;
        field_6036 = pos.field_1351;
        field_5969 = pos.field_1350;
        pos = server.pos;
        velocity = server.velocity;
        yaw = server.yaw;
        pitch = server.pitch;
        sneaking = server.sneaking;
        sprinting = server.sprinting;
        fireTicks = server.fireTicks;
        noGravity = server.noGravity;
        customName = server.customName;
        customNameVisible = server.customNameVisible;
        field_6011.copyFrom(server.field_6011);
    }

    /** getDamageSources */
    public class_8109 method_48923() {
        return world.method_48963();
    }

    /**
     * tick: the entity ages, and burns (a second's worth of fire hurts once) unless immune. On the server
     * it notes where it starts; a client copy's previous position is set as it takes up its entity's.
     */
    public void method_5773() {
        if (!world.method_8608()) {
            field_6014 = pos.field_1352;
            field_6036 = pos.field_1351;
            field_5969 = pos.field_1350;
        }
        field_6012++;
        if (fireTicks > 0) {
            if (method_5753()) {
                fireTicks = Math.max(0, fireTicks - 4);
            } else {
                if (fireTicks % 20 == 0) {
                    method_5643(method_48923().method_48813(), 1.0F);
                }
                fireTicks--;
            }
            if (method_5799()) {
                fireTicks = 0;
            }
        }
    }

    /** isInvulnerableTo */
    public boolean method_5679(class_1282 source) {
        return method_31481();
    }

    /** damage: an entity without health takes none. */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    // ── Position, motion and rotation ────────────────────────────────

    /** getPos */
    public class_243 method_19538() {
        return pos;
    }

    /** getX */
    public double method_23317() {
        return pos.field_1352;
    }

    /** getY */
    public double method_23318() {
        return pos.field_1351;
    }

    /** getZ */
    public double method_23321() {
        return pos.field_1350;
    }

    /** getBodyY: the height at the given fraction of the entity's height. */
    public double method_23323(double heightScale) {
        return pos.field_1351 + method_17682() * heightScale;
    }

    /** getEyeY */
    public double method_23320() {
        return pos.field_1351 + method_5751();
    }

    /** getEyePos */
    public class_243 method_33571() {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    /** getStandingEyeHeight */
    public float method_5751() {
        return dimensions.field_18068 * 0.85F;
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    /** isOnGround: standing on a solid block. */
    public boolean method_24828() {
        double y = pos.field_1351;
        return Math.abs(y - Math.floor(y)) < 1.0E-6 && world.method_8320(class_2338.method_49637(pos.field_1352, y - 0.5, pos.field_1350)).method_51367();
    }

    /** getBlockY */
    public int method_31478() {
        return method_24515().method_10264();
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return class_2338.method_49638(pos);
    }

    /** getWidth */
    public float method_17681() {
        return dimensions.field_18067;
    }

    /** getHeight */
    public float method_17682() {
        return dimensions.field_18068;
    }

    /** getDimensions: the size for a pose, by default the type's. */
    public class_4048 method_18377(class_4050 pose) {
        return class_4048.method_18384(type.method_17685(), type.method_17686());
    }

    /** calculateDimensions: takes up the size of the standing pose again. */
    public void method_18382() {
        dimensions = method_18377(class_4050.field_18076);
    }

    /** setStepHeight: how high a step the entity walks up; the stand-in's entities do not climb. */
    public void method_49477(float stepHeight) {
        this.stepHeight = stepHeight;
    }

    /** getStepHeight */
    public float method_49476() {
        return stepHeight;
    }

    // ── Riding ───────────────────────────────────────────────────────

    /** startRiding */
    public boolean method_5804(class_1297 vehicle) {
        if (vehicle == this || this.vehicle != null) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** stopRiding */
    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /** getVehicle */
    @Nullable
    public class_1297 method_5854() {
        return vehicle;
    }

    /** getPassengerList */
    public java.util.List<class_1297> method_5685() {
        return java.util.List.copyOf(passengers);
    }

    /** hasPassengers */
    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    /** removeAllPassengers */
    public void method_5772() {
        for (class_1297 passenger : method_5685()) {
            passenger.method_5848();
        }
    }

    /** getControllingPassenger: by default nothing steers. */
    @Nullable
    public class_1309 method_5642() {
        return null;
    }

    /** teleport: to the world and position; the stand-in server has one world, so the entity stays in it. */
    public boolean method_48105(class_3218 world, double x, double y, double z, java.util.Set<?> flags, float yaw, float pitch) {
        if (world != this.world) {
            return false;
        }
        method_5848();
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    /** getBoundingBox */
    public class_238 method_5829() {
        double half = method_17681() / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + method_17682(), pos.field_1350 + half);
    }

    /** getVelocity */
    public class_243 method_18798() {
        return velocity;
    }

    /** setVelocity */
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** setVelocity */
    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    /** addVelocity */
    public void method_5762(double x, double y, double z) {
        velocity = velocity.method_1031(x, y, z);
    }

    /** refreshPositionAndAngles */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    /** distanceTo */
    public float method_5739(class_1297 entity) {
        return (float) Math.sqrt(method_5858(entity));
    }

    /** squaredDistanceTo */
    public double method_5858(class_1297 entity) {
        return pos.method_1025(entity.method_19538());
    }

    /** getParticleX */
    public double method_23322(double widthScale) {
        return pos.field_1352 + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
    }

    /** getParticleZ */
    public double method_23325(double widthScale) {
        return pos.field_1350 + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
    }

    /** getRandomBodyY */
    public double method_23319() {
        return method_23323(field_5974.method_43058());
    }

    /** setNoGravity */
    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** hasNoGravity */
    public boolean method_5740() {
        return noGravity;
    }

    /** hasCustomName */
    public boolean method_16914() {
        return customName != null;
    }

    /** getCustomName */
    @Nullable
    public class_2561 method_5797() {
        return customName;
    }

    /** setCustomName */
    public void method_5665(@Nullable class_2561 name) {
        this.customName = name;
    }

    /** isCustomNameVisible */
    public boolean method_5807() {
        return customNameVisible;
    }

    /** setCustomNameVisible */
    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    /** playSound: heard by the players near the entity, from where it stands. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, class_3419.field_15254, volume, pitch);
    }

    /** playStepSound */
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    /** dropItem */
    @Nullable
    public class_1542 method_5706(class_1935 item) {
        return method_5775(new class_1799(item));
    }

    /** dropStack: the stack lands in the world where this entity stands. */
    @Nullable
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960() || world.method_8608()) {
            return null;
        }
        class_1542 item = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, stack);
        world.method_8649(item);
        return item;
    }

    /** getYaw */
    public float method_36454() {
        return yaw;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return pitch;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** getRotationVector: where the entity looks. */
    public class_243 method_5720() {
        return class_243.method_1030(pitch, yaw);
    }

    /** setHeadYaw: an entity without a head turns none. */
    public void method_5847(float headYaw) {
    }

    /** getRotationVec: the look direction; the stand-in has no motion between ticks to blend. */
    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    // ── State ────────────────────────────────────────────────────────

    /** isSneaking */
    public boolean method_5715() {
        return sneaking;
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** isSprinting */
    public boolean method_5624() {
        return sprinting;
    }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /** isInSneakingPose */
    public boolean method_18276() {
        return sneaking;
    }

    /** isTeammate: the stand-in host has no scoreboard teams. */
    public boolean method_5722(class_1297 other) {
        return false;
    }

    /** isInsideWaterOrBubbleColumn: the stand-in has no bubble columns. */
    public boolean method_5816() {
        return method_5799();
    }

    /** isTouchingWater: the box, drawn in by 0.001, reaches below the surface of a water block it meets. */
    public boolean method_5799() {
        class_238 box = method_5829().method_1014(-0.001);
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    class_2338 at = new class_2338(x, y, z);
                    class_3610 fluid = world.method_8316(at);
                    if (fluid.method_39360(class_3612.field_15910) && y + fluid.method_15763(world, at) >= box.field_1322) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** isWet */
    public boolean method_5637() {
        return method_5799();
    }

    /** isFireImmune */
    public boolean method_5753() {
        return type.method_19946();
    }

    /** extinguish */
    public void method_5646() {
        fireTicks = 0;
    }

    /** setOnFireFor */
    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** getFireTicks */
    public int method_20802() {
        return fireTicks;
    }

    /** isOnFire */
    public boolean method_5809() {
        return !method_5753() && fireTicks > 0;
    }

    /** onStruckByLightning */
    public void method_5800(class_3218 world, class_1538 lightning) {
        fireTicks++;
        if (fireTicks == 0) {
            method_5639(8);
        }
        method_5643(method_48923().method_48809(), 5.0F);
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** isPushable */
    public boolean method_5810() {
        return false;
    }

    /**
     * pushAwayFrom: this entity and the one whose box it meets are pushed apart sideways, each that can
     * be by up to 0.05 a tick, unless one rides the other or either passes through things.
     */
    public void method_5697(class_1297 entity) {
        if (rootVehicle() == entity.rootVehicle() || field_5960 || entity.field_5960) {
            return;
        }
        double dx = entity.pos.field_1352 - pos.field_1352;
        double dz = entity.pos.field_1350 - pos.field_1350;
        double distance = Math.max(Math.abs(dx), Math.abs(dz));
        if (distance >= 0.01) {
            distance = Math.sqrt(distance);
            double scale = Math.min(1.0, 1.0 / distance) * 0.05 / distance;
            if (!method_5782() && method_5810()) {
                method_5762(-dx * scale, 0.0, -dz * scale);
            }
            if (!entity.method_5782() && entity.method_5810()) {
                entity.method_5762(dx * scale, 0.0, dz * scale);
            }
        }
    }

    /** getRootVehicle: what this entity rides at the bottom of the stack, or itself. */
    private class_1297 rootVehicle() {
        return vehicle == null ? this : vehicle.rootVehicle();
    }

    /** handleFallDamage */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    /**
     * fall: the distance fallen adds up until the entity lands, which hands it to handleFallDamage; water
     * breaks the fall.
     */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (method_5799()) {
            field_6017 = 0.0F;
        } else if (onGround) {
            if (field_6017 > 0.0F) {
                method_5747(field_6017, 1.0F, method_48923().method_48827());
            }
            field_6017 = 0.0F;
        } else if (heightDifference < 0.0) {
            field_6017 -= (float) heightDifference;
        }
    }

    /** interact: what a player's use on this entity does. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** onPlayerCollision: a player walked into this entity. */
    public void method_5694(class_1657 player) {
    }

    /** getFrozenTicks */
    public int method_32312() {
        return frozenTicks;
    }

    /** setFrozenTicks */
    public void method_32317(int frozenTicks) {
        this.frozenTicks = frozenTicks;
    }

    /** getMinFreezeDamageTicks */
    public int method_32315() {
        return 140;
    }

    /** isFrozen */
    public boolean method_32314() {
        return method_32312() >= method_32315();
    }

    /** canFreeze */
    public boolean method_32316() {
        return true;
    }

    /** equipStack: only living entities hold equipment. */
    public void method_5673(class_1304 slot, class_1799 stack) {
    }

    // ── Removal ──────────────────────────────────────────────────────

    /** getDisplayName: the custom name, or the name of the entity's type. */
    public class_2561 method_5476() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        return customName != null ? customName : class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /** onStartedTrackingBy: a player's client begins to be told of this entity. */
    public void method_5837(class_3222 player) {
    }

    /** onStoppedTrackingBy */
    public void method_5742(class_3222 player) {
    }

    /** remove */
    public void method_5650(class_5529 reason) {
        removed = true;
    }

    /** Stand-in for Entity.RemovalReason. */
    public enum class_5529 {
        /** KILLED */
        field_26998,
        /** DISCARDED */
        field_26999
    }

    /** isRemoved */
    public boolean method_31481() {
        return removed;
    }

    /** discard */
    public void method_31472() {
        removed = true;
    }

    /** kill */
    public void method_5768() {
        method_31472();
    }

    /** isAlive */
    public boolean method_5805() {
        return !removed;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + class_7923.field_41177.method_10221(type) + " at " + pos + "]";
    }
}
