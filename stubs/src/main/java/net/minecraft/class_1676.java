// Stand-in for Minecraft's ProjectileEntity (yarn: entity.projectile.ProjectileEntity): something shot
// by an owner, which it passes through until it has left the owner's box.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1676 extends class_1297 implements class_8046 {
    @Nullable
    private UUID ownerUuid;
    @Nullable
    private class_1297 owner;
    private boolean leftOwner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /** setOwner */
    public void method_7432(@Nullable class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }

    @Override
    @Nullable
    public class_1297 method_24921() {
        if (owner == null && ownerUuid != null && method_37908() instanceof class_3218 world) {
            owner = world.method_14190(ownerUuid);
        }
        return owner;
    }

    /** setVelocity: toward where the shooter looks, at the speed, spread by the divergence. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = (float) (Math.PI / 180.0);
        float x = -class_3532.method_15374(yaw * rad) * class_3532.method_15362(pitch * rad);
        float y = -class_3532.method_15374((pitch + roll) * rad);
        float z = class_3532.method_15362(yaw * rad) * class_3532.method_15362(pitch * rad);
        method_7485(x, y, z, speed, divergence);
        class_243 shooterVelocity = shooter.method_18798();
        method_18799(method_18798().method_1031(shooterVelocity.field_1352, shooter.method_24828() ? 0.0 : shooterVelocity.field_1351, shooterVelocity.field_1350));
    }

    /** setVelocity */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_243 velocity = new class_243(x, y, z).method_1029()
                .method_1031(field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence,
                        field_5974.method_43059() * 0.0075 * divergence)
                .method_1021(speed);
        method_18799(velocity);
        method_36456((float) (Math.atan2(velocity.field_1352, velocity.field_1350) * 180.0 / Math.PI));
        method_36457((float) (Math.atan2(velocity.field_1351, velocity.method_37268() < 0 ? 0 : Math.sqrt(velocity.method_37268())) * 180.0 / Math.PI));
    }

    @Override
    public void method_5773() {
        if (!leftOwner) {
            class_1297 shooter = method_24921();
            // Only the owner's own box is checked in this stub, unlike Minecraft, which also
            // checks entities sharing the owner's root vehicle and stretches the box by the
            // velocity.
            leftOwner = shooter == null || !shooter.method_5829().method_1014(1.0).method_994(method_5829());
        }
        super.method_5773();
    }

    /** canHit: living, other entities; the owner only once the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        // In this stub, any living entity can be hit, and only the owner itself is spared until
        // the projectile leaves it. Minecraft also skips entities that cannot be hit at all, such
        // as dropped items, and spares entities joined to the owner through vehicles.
        return entity.method_5805() && entity != this && (leftOwner || entity != method_24921());
    }

    /** The first entity the projectile meets on its way this tick, or else the first block, or a miss. */
    protected class_239 collisionThisTick() {
        class_243 start = method_19538();
        class_243 end = start.method_1019(method_18798());
        class_239 hit = method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            end = hit.method_17784();
        }
        class_238 swept = method_5829().method_18804(end.method_1020(start)).method_1014(1.0);
        class_1297 nearest = null;
        double best = Double.MAX_VALUE;
        for (class_1297 entity : method_37908().method_8333(this, swept, this::method_26958)) {
            class_238 box = entity.method_5829().method_1014(0.3);
            double d = crossing(box, start, end);
            if (d >= 0 && d < best) {
                best = d;
                nearest = entity;
            }
        }
        return nearest != null ? new class_3966(nearest) : hit;
    }

    /** How far along the segment it first enters the box, or -1 if it never does. */
    private static double crossing(class_238 box, class_243 from, class_243 to) {
        double t0 = 0.0, t1 = 1.0;
        double[] origin = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (origin[axis] < min[axis] || origin[axis] > max[axis]) {
                    return -1;
                }
                continue;
            }
            double a = (min[axis] - origin[axis]) / delta[axis];
            double b = (max[axis] - origin[axis]) / delta[axis];
            t0 = Math.max(t0, Math.min(a, b));
            t1 = Math.min(t1, Math.max(a, b));
            if (t0 > t1) {
                return -1;
            }
        }
        return t0;
    }

    /** onCollision */
    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) {
            method_7454(entityHit);
        } else if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() == class_239.class_240.field_1332) {
            method_24920(blockHit);
        }
    }

    /** onEntityHit */
    protected void method_7454(class_3966 entityHitResult) {
    }

    /** onBlockHit: the block is told it was hit. */
    protected void method_24920(class_3965 blockHitResult) {
        class_2680 state = method_37908().method_8320(blockHitResult.method_17777());
        state.method_26175(method_37908(), state, blockHitResult, this);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
        nbt.method_10556("LeftOwner", leftOwner);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
        }
        leftOwner = nbt.method_10577("LeftOwner");
    }
}
