/*
 * Defines a ground wave that the server moves a fixed distance per tick along the surface,
 * steering toward an optional locked target, then erupts to damage and launch nearby living
 * entities. The wave has two phases, travelling and erupting, shared through a synced flag that
 * clients can read along with the empowered flag. Travel ends when the wave reaches its target,
 * when something living is underfoot, when the terrain drops or rises too sharply, or when the
 * travel time runs out. The eruption then runs once, and the entity is removed a few ticks later.
 * Owner and target are kept as UUIDs, resolved each tick, and saved with the direction, damage and
 * both flags.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import java.util.List;
import java.util.UUID;

import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class EarthwakeWaveEntity extends class_1297 {

    /**
     * Synced to clients so they can read the wave's phase and variant; both flags default to false
     * in the registration method below.
     */
    private static final class_2940<Boolean> DATA_EMPOWERED =
            class_2945.method_12791(EarthwakeWaveEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DATA_ERUPTING =
            class_2945.method_12791(EarthwakeWaveEntity.class, class_2943.field_13323);

    /**
     * This limit is on the entity's age. At 0.78 blocks per tick, 26 ticks is about 20.3 blocks of
     * travel, or about 22.9 blocks at the empowered speed of 0.88.
     */
    private static final int MAX_TRAVEL_TICKS = 26;
    private static final class_2390 CRIMSON_DUST =
            new class_2390(new Vector3f(0.92F, 0.14F, 0.18F), 1.45F);
    private static final class_2390 GOLD_DUST =
            new class_2390(new Vector3f(1.00F, 0.78F, 0.24F), 1.55F);

    /**
     * Owner and target are stored as UUIDs and looked up each tick, so they survive a save and
     * return null once the entity is gone or unloaded.
     */
    @Nullable private UUID ownerUuid;
    @Nullable private UUID targetUuid;
    private double dirX;
    private double dirZ;
    /**
     * Used when the wave is loaded from a tag that has no Damage key.
     */
    private float damage = 12.0F;
    /**
     * Counts ticks since the eruption began; it is kept only in memory.
     */
    private int eruptTicks = 0;

    public EarthwakeWaveEntity(class_1299<? extends EarthwakeWaveEntity> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
    }

    /**
     * The owner must not be null because it is read right away, while a null locked target makes
     * the wave travel in a straight line.
     */
    public EarthwakeWaveEntity(class_1937 level, class_1309 owner, @Nullable class_1309 lockedTarget, boolean empowered, float damage) {
        this(EntityRegistry.EARTHWAKE_WAVE.get(), level);
        this.ownerUuid = owner.method_5667();
        this.targetUuid = lockedTarget == null ? null : lockedTarget.method_5667();
        this.damage = damage;
        this.field_6011.method_12778(DATA_EMPOWERED, empowered);

        // Travel direction is the owner's horizontal look direction
        class_243 look = owner.method_5720();
        class_243 flat = new class_243(look.field_1352, 0.0D, look.field_1350);
        // Looking almost straight up or down leaves a horizontal vector shorter than 0.01, too
        // short to normalize well, so the wave falls back to travelling along +Z.
        if (flat.method_1027() < 0.0001D) {
            flat = new class_243(0.0D, 0.0D, 1.0D);
        } else {
            flat = flat.method_1029();
        }

        this.dirX = flat.field_1352;
        this.dirZ = flat.field_1350;

        // The wave starts 1.4 blocks in front of the owner, placed on the ground near the owner's
        // height.
        double sx = owner.method_23317() + flat.field_1352 * 1.4D;
        double sz = owner.method_23321() + flat.field_1350 * 1.4D;
        double sy = snapToSurface(sx, owner.method_23318(), sz);
        this.method_5814(sx, sy, sz);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(DATA_EMPOWERED, false);
        this.field_6011.method_12784(DATA_ERUPTING, false);
    }

    public boolean isEmpowered() {
        return this.field_6011.method_12789(DATA_EMPOWERED);
    }

    public boolean isErupting() {
        return this.field_6011.method_12789(DATA_ERUPTING);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // All movement, steering and damage run only on the server; clients just receive the
        // position and flags.
        if (this.method_37908().field_9236) {
            return;
        }

        if (this.method_37908() instanceof class_3218 sl) {
            if (this.isErupting()) {
                this.eruptTicks++;
                // The eruption happens once, on the first erupting tick, and the entity stays
                // until the eighth tick, leaving 7 quiet ticks.
                if (this.eruptTicks == 1) {
                    performEruption(sl);
                }
                if (this.eruptTicks >= 8) {
                    this.method_31472();
                }
                return;
            }

            class_1309 owner = resolveLiving(sl, this.ownerUuid);
            class_1309 target = resolveLiving(sl, this.targetUuid);

            // Steer towards a locked target and erupt once close enough
            if (target != null && target.method_5805()) {
                double dx = target.method_23317() - this.method_23317();
                double dz = target.method_23321() - this.method_23321();
                double dist = Math.hypot(dx, dz);

                // Within 1.35 blocks horizontally, the wave jumps onto the target and erupts on
                // the next tick.
                if (dist <= 1.35D) {
                    this.method_5814(target.method_23317(), snapToSurface(target.method_23317(), target.method_23318(), target.method_23321()), target.method_23321());
                    this.field_6011.method_12778(DATA_ERUPTING, true);
                    return;
                }

                // Each tick the direction moves 32% of the way toward the target and is then
                // normalized again. For example, heading (0,1) with the target toward (1,0) gives
                // (0.32,0.68), which has length 0.75 and becomes about (0.43,0.90).
                if (dist > 0.05D) {
                    double ndx = dx / dist;
                    double ndz = dz / dist;
                    this.dirX = class_3532.method_16436(0.32D, this.dirX, ndx);
                    this.dirZ = class_3532.method_16436(0.32D, this.dirZ, ndz);
                    // The 0.01 floor keeps the division from blowing up if the blended vector
                    // comes out near zero.
                    double len = Math.max(0.01D, Math.hypot(this.dirX, this.dirZ));
                    this.dirX /= len;
                    this.dirZ /= len;
                }
            }

            double speed = this.isEmpowered() ? 0.88D : 0.78D;
            double nx = this.method_23317() + this.dirX * speed;
            double nz = this.method_23321() + this.dirZ * speed;
            // If no surface is found, the current height is kept, which counts as no height change
            // for the check below.
            double ny = snapToSurface(nx, this.method_23318(), nz);
            // Too steep a height change ends the wave early
            if (Math.abs(ny - this.method_23318()) > 3.5D) {
                this.field_6011.method_12778(DATA_ERUPTING, true);
                return;
            }

            this.method_5814(nx, ny, nz);

            // The block just under the wave provides the particle texture, with a fixed block used
            // instead when that spot is air.
            class_2680 ground = sl.method_8320(class_2338.method_49637(nx, ny - 0.5D, nz));
            if (ground.method_26215()) ground = class_2246.field_10344.method_9564();

            sl.method_14199(new class_2388(class_2398.field_11217, ground), nx, ny + 0.15D, nz, 8, 0.35D, 0.15D, 0.35D, 0.14D);
            sl.method_14199(this.isEmpowered() ? GOLD_DUST : CRIMSON_DUST, nx, ny + 0.25D, nz, 6, 0.40D, 0.12D, 0.40D, 0.03D);
            // The rumble sound plays on every third tick of the age counter, not on every tick.
            if ((this.field_6012 % 3) == 0) {
                sl.method_43128(null, nx, ny, nz, class_3417.field_14921, class_3419.field_15248, 0.9F, 0.55F);
            }

            // Contact checks start at age 2, so things right at the spawn point do not set the
            // wave off at once. The box is 2.3 blocks wide and reaches from 0.5 below to 2.2 above
            // the wave; it excludes the owner only when the owner resolves, and contact only
            // starts the eruption, doing no damage itself.
            if (this.field_6012 >= 2) {
                List<class_1309> underfoot = sl.method_8390(class_1309.class,
                        new class_238(nx - 1.15D, ny - 0.5D, nz - 1.15D, nx + 1.15D, ny + 2.2D, nz + 1.15D),
                        e -> e.method_5805() && (owner == null || e != owner));
                if (!underfoot.isEmpty()) {
                    this.field_6011.method_12778(DATA_ERUPTING, true);
                    return;
                }
            }

            if (this.field_6012 >= MAX_TRAVEL_TICKS) {
                this.field_6011.method_12778(DATA_ERUPTING, true);
            }
        }
    }

    private void performEruption(class_3218 sl) {
        double x = this.method_23317();
        double y = this.method_23318();
        double z = this.method_23321();

        class_2680 ground = sl.method_8320(class_2338.method_49637(x, y - 0.5D, z));
        if (ground.method_26215()) ground = class_2246.field_10344.method_9564();

        sl.method_14199(new class_2388(class_2398.field_11217, ground), x, y + 1.1D, z, 46, 0.65D, 1.35D, 0.65D, 0.28D);
        sl.method_14199(this.isEmpowered() ? GOLD_DUST : CRIMSON_DUST, x, y + 1.4D, z, 28, 0.65D, 1.25D, 0.65D, 0.08D);
        sl.method_14199(class_2398.field_17430, x, y + 0.5D, z, 10, 0.55D, 0.35D, 0.55D, 0.04D);
        sl.method_43128(null, x, y, z, class_3417.field_28033, class_3419.field_15248, 1.45F, 0.55F);
        sl.method_43128(null, x, y, z, class_3417.field_15152, class_3419.field_15248, 0.8F, 1.15F);

        class_1309 owner = resolveLiving(sl, this.ownerUuid);
        // The damage source credits a player owner or a mob owner, and uses a source with no
        // attacker when no owner resolves.
        class_1282 src = owner instanceof class_1657 p
                ? this.method_48923().method_48802(p)
                : owner != null
                ? this.method_48923().method_48812(owner)
                : this.method_48923().method_48831();

        // The blast box is 4.5 blocks wide, or 5.3 when empowered, and reaches from 0.8 below to
        // 3.4 above the eruption point.
        double radius = this.isEmpowered() ? 2.65D : 2.25D;
        class_238 hitBox = new class_238(x - radius, y - 0.8D, z - radius, x + radius, y + 3.4D, z + radius);
        List<class_1309> victims = sl.method_8390(class_1309.class, hitBox,
                e -> e.method_5805() && (owner == null || e != owner));

        // Damaged victims are launched upwards and slowed
        for (class_1309 victim : victims) {
            if (victim.method_5643(src, this.damage)) {
                // Only victims that accepted the damage are launched, by 0.82 upward or 0.96 when
                // empowered. The flag set next makes the new velocity reach clients, and the
                // status effect lasts 60 ticks at level 0.
                victim.method_5762(0.0D, this.isEmpowered() ? 0.96D : 0.82D, 0.0D);
                victim.field_6037 = true;
                victim.method_6092(new class_1293(class_1294.field_5909, 60, 0));
            }
        }
    }

    // Finds the top of the nearest solid block within a few blocks of refY, or returns refY
    private double snapToSurface(double x, double refY, double z) {
        int bx = class_3532.method_15357(x);
        int bz = class_3532.method_15357(z);
        // The scan runs from 3 above to 4 below the floored reference height, kept inside the
        // world's limits, so a reference of 64.3 scans 67 down to 60. The top stays 2 below the
        // limit so the block above the cursor can still be read. With a solid block at 63 and a
        // non-solid one at 64, the result is 64.0.
        int topY = Math.min(this.method_37908().method_31600() - 2, class_3532.method_15357(refY) + 3);
        int minY = Math.max(this.method_37908().method_31607() + 1, class_3532.method_15357(refY) - 4);

        class_2338.class_2339 cursor = new class_2338.class_2339(bx, topY, bz);
        for (int y = topY; y >= minY; y--) {
            cursor.method_33098(y);
            class_2680 state = this.method_37908().method_8320(cursor);
            class_2680 above = this.method_37908().method_8320(cursor.method_10084());
            if (state.method_51367() && !above.method_51367()) {
                return y + 1.0D;
            }
        }
        return refY;
    }

    @Nullable
    private class_1309 resolveLiving(class_3218 sl, @Nullable UUID uuid) {
        if (uuid == null) return null;
        class_1297 e = sl.method_14190(uuid);
        // Entities that are missing, unloaded or not living all resolve to null.
        return e instanceof class_1309 living ? living : null;
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Missing UUIDs stay null, missing direction keys read as 0, and a missing Damage key
        // keeps the current value.
        if (tag.method_25928("Owner")) this.ownerUuid = tag.method_25926("Owner");
        if (tag.method_25928("Target")) this.targetUuid = tag.method_25926("Target");
        this.dirX = tag.method_10574("DirX");
        this.dirZ = tag.method_10574("DirZ");
        if (tag.method_10545("Damage")) this.damage = tag.method_10583("Damage");
        this.field_6011.method_12778(DATA_EMPOWERED, tag.method_10577("Empowered"));
        this.field_6011.method_12778(DATA_ERUPTING, tag.method_10577("Erupting"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // The save writes the same keys that the load above reads, and leaves out null UUIDs.
        if (ownerUuid != null) tag.method_25927("Owner", ownerUuid);
        if (targetUuid != null) tag.method_25927("Target", targetUuid);
        tag.method_10549("DirX", dirX);
        tag.method_10549("DirZ", dirZ);
        tag.method_10548("Damage", this.damage);
        tag.method_10556("Empowered", this.isEmpowered());
        tag.method_10556("Erupting", this.isErupting());
    }
}
