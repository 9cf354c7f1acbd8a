/*
 * Sword-wind projectile whose damage, collisions and removal run only on the server. The
 * owner-based constructor places it just ahead of the owner's eyes, gives it a fixed velocity, and
 * stores the yaw, pitch and empowered flag in tracked data so clients see the same orientation and
 * colour. Each server tick it sweeps a box along this tick's velocity, damages and knocks back
 * each new living or boulder target once, then stops at the first block collision shape or when
 * its lifetime runs out. Clients only move it forward and emit dust. Owner, damage and tracked
 * values round-trip through NBT, and the owner is looked up again from its UUID on every server
 * tick.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class WindSlashEntity extends class_1297 {

    /**
     * Age in ticks after which the server discards the slash; at 1.62 blocks per tick that is a
     * reach of roughly 14 × 1.62 ≈ 22.7 blocks, or about 25.5 blocks when empowered.
     */
    private static final int MAX_LIFETIME = 14;

    /**
     * Dust particle options given as RGB in the 0–1 range plus a scale; crimson marks a normal
     * slash and the slightly larger gold one an empowered slash, both for the trail and for impact
     * bursts.
     */
    private static final class_2390 CRIMSON_WIND = new class_2390(new Vector3f(0.92F, 0.16F, 0.22F), 1.15F);
    private static final class_2390 GOLD_WIND = new class_2390(new Vector3f(1.0F, 0.78F, 0.24F), 1.25F);

    /**
     * Tracked values registered on this class so the server's state reaches clients; they get
     * defaults in method_5693 and are set in the owner constructor and when loading from NBT.
     */
    private static final class_2940<Boolean> DATA_EMPOWERED =
            class_2945.method_12791(WindSlashEntity.class, class_2943.field_13323);
    private static final class_2940<Float> DATA_YAW =
            class_2945.method_12791(WindSlashEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DATA_PITCH =
            class_2945.method_12791(WindSlashEntity.class, class_2943.field_13320);

    @Nullable
    private UUID ownerUuid;
    /**
     * Default damage for slashes built from the type-and-level constructor; the owner constructor
     * and saved NBT override it.
     */
    private float damage = 9.0F;
    /**
     * UUIDs of entities already struck, so a slash that overlaps a target over several ticks
     * damages it only once.
     */
    private final Set<UUID> hitEntities = new HashSet<>();

    public WindSlashEntity(class_1299<? extends WindSlashEntity> type, class_1937 level) {
        super(type, level);
        // Turns off the entity's own block collision; block contact is found instead by the
        // explicit raycast in the tick.
        this.field_5960 = true;
    }

    public WindSlashEntity(class_1937 level, class_1309 owner, boolean empowered, float damage) {
        this(EntityRegistry.WIND_SLASH.get(), level);
        this.ownerUuid = owner.method_5667();
        this.damage = damage;
        this.field_6011.method_12778(DATA_EMPOWERED, empowered);

        // Normalized look vector: the spawn point is 1.1 blocks ahead of the eyes and 0.18 lower,
        // and speed is 1.62 blocks per tick, or 1.82 when empowered.
        class_243 look = owner.method_5720().method_1029();
        class_243 start = owner.method_33571().method_1019(look.method_1021(1.1D)).method_1023(0.0D, 0.18D, 0.0D);
        method_5814(start.field_1352, start.field_1351, start.field_1350);
        method_18799(look.method_1021(empowered ? 1.82D : 1.62D));

        // Converts the look vector to degrees. Yaw is atan2(z, x) minus 90, so looking along +Z
        // (0,0,1) gives 90 − 90 = 0. Pitch is the negated elevation angle, so looking straight
        // down (0,−1,0) gives −(−90) = 90.
        float yaw = (float)(class_3532.method_15349(look.field_1350, look.field_1352) * (180.0F / Math.PI)) - 90.0F;
        float pitch = (float)-(class_3532.method_15349(look.field_1351, Math.hypot(look.field_1352, look.field_1350)) * (180.0F / Math.PI));
        // Stored both in tracked data, which clients read through getSlashYaw and getSlashPitch,
        // and as the entity's own rotation.
        this.field_6011.method_12778(DATA_YAW, yaw);
        this.field_6011.method_12778(DATA_PITCH, pitch);
        method_36456(yaw);
        method_36457(pitch);
    }

    @Override
    protected void method_5693() {
        // Registers the three tracked values with their defaults; this must happen before the
        // constructors write them.
        this.field_6011.method_12784(DATA_EMPOWERED, false);
        this.field_6011.method_12784(DATA_YAW, 0.0F);
        this.field_6011.method_12784(DATA_PITCH, 0.0F);
    }

    public boolean isEmpowered() {
        return this.field_6011.method_12789(DATA_EMPOWERED);
    }

    public float getSlashYaw() {
        return this.field_6011.method_12789(DATA_YAW);
    }

    public float getSlashPitch() {
        return this.field_6011.method_12789(DATA_PITCH);
    }

    public int getMaxLifetime() {
        return MAX_LIFETIME;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The segment from the current position to position plus velocity is this tick's path,
        // used both for the block raycast and for the entity sweep.
        class_243 vel = method_18798();
        class_243 start = method_19538();
        class_243 end = start.method_1019(vel);

        // The client only advances the position and spawns one dust particle within ±0.7 blocks
        // horizontally and ±0.15 around 0.25 up, then returns, so damage, collisions and removal
        // happen only on the server.
        if (method_37908().field_9236) {
            method_5814(end.field_1352, end.field_1351, end.field_1350);
            method_37908().method_8406(
                    isEmpowered() ? GOLD_WIND : CRIMSON_WIND,
                    method_23317() + (this.field_5974.method_43058() - 0.5D) * 1.4D,
                    method_23318() + 0.25D + (this.field_5974.method_43058() - 0.5D) * 0.30D,
                    method_23321() + (this.field_5974.method_43058() - 0.5D) * 1.4D,
                    0.0D,
                    0.02D,
                    0.0D
            );
            return;
        }

        // The server removes the slash once its age passes MAX_LIFETIME, or when its squared speed
        // falls below 0.0001 (about 0.01 blocks per tick).
        if (this.field_6012 > MAX_LIFETIME || vel.method_1027() < 0.0001D) {
            method_31472();
            return;
        }

        // Raycast against block collision shapes along the path, ignoring fluids.
        class_239 blockHit = method_37908().method_17742(new class_3959(
                start,
                end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                this
        ));

        // The owner is looked up fresh each tick; it is null when its UUID is unset or it is not a
        // loaded living entity, and then no entity is excluded as the owner.
        class_1309 owner = resolveOwner();
        // Box swept over the whole step and grown 0.55 sideways and 0.35 vertically, so a fast
        // slash does not skip entities between its positions.
        class_238 sliceBox = method_5829().method_18804(vel).method_1009(0.55D, 0.35D, 0.55D);
        List<class_1297> targets = method_37908().method_8333(this, sliceBox, entity ->
                entity.method_5805()
                        && (entity instanceof class_1309 || entity instanceof KohgaBoulderEntity)
                        && (owner == null || entity != owner)
                        && !hitEntities.contains(entity.method_5667())
        );

        // Damage is attributed as a player attack, as a mob attack, or, with no owner, as a
        // generic source.
        class_1282 src = owner instanceof class_1657 player
                ? method_48923().method_48802(player)
                : (owner != null ? method_48923().method_48812(owner) : method_48923().method_48831());

        for (class_1297 victim : targets) {
            // Recorded before damage is applied, so a target that refuses the damage is not tried
            // again on later ticks.
            hitEntities.add(victim.method_5667());
            if (victim.method_5643(src, damage)) {
                // Knockback applies only when damage landed: 0.65 along the direction of travel
                // horizontally plus 0.24 upward, so a slash moving along +X pushes by (0.65, 0.24,
                // 0).
                class_243 push = vel.method_1029();
                victim.method_5762(push.field_1352 * 0.65D, 0.24D, push.field_1350 * 0.65D);
                if (method_37908() instanceof class_3218 serverLevel) {
                    serverLevel.method_14199(
                            class_2398.field_11227,
                            victim.method_23317(),
                            victim.method_23318() + victim.method_17682() * 0.55D,
                            victim.method_23321(),
                            1,
                            0.0D,
                            0.0D,
                            0.0D,
                            0.0D
                    );
                    serverLevel.method_14199(
                            isEmpowered() ? GOLD_WIND : CRIMSON_WIND,
                            victim.method_23317(),
                            victim.method_23318() + victim.method_17682() * 0.50D,
                            victim.method_23321(),
                            10,
                            0.35D,
                            0.35D,
                            0.35D,
                            0.05D
                    );
                }
            }
        }

        // Checked after the entity hits, so targets in this tick's swept box are still damaged
        // when a block stops the slash. A block hit bursts 12 dust particles and plays a sound at
        // the impact point before the slash is removed.
        if (blockHit.method_17783() != class_239.class_240.field_1333) {
            if (method_37908() instanceof class_3218 serverLevel) {
                class_243 loc = blockHit.method_17784();
                serverLevel.method_14199(
                        isEmpowered() ? GOLD_WIND : CRIMSON_WIND,
                        loc.field_1352,
                        loc.field_1351,
                        loc.field_1350,
                        12,
                        0.4D,
                        0.25D,
                        0.4D,
                        0.06D
                );
                serverLevel.method_43128(
                        null,
                        loc.field_1352,
                        loc.field_1351,
                        loc.field_1350,
                        class_3417.field_14706,
                        class_3419.field_15248,
                        0.45F,
                        1.45F
                );
            }
            method_31472();
            return;
        }

        // With no block in the way, the move to the end of the path is committed.
        method_5814(end.field_1352, end.field_1351, end.field_1350);
    }

    @Nullable
    private class_1309 resolveOwner() {
        if (method_37908() instanceof class_3218 serverLevel && ownerUuid != null) {
            class_1297 entity = serverLevel.method_14190(ownerUuid);
            if (entity instanceof class_1309 livingOwner) {
                return livingOwner;
            }
        }
        return null;
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Owner and damage keep their current values when their keys are absent; the tracked
        // values fall back to false and 0 through the tag getters' defaults.
        if (tag.method_25928("Owner")) {
            ownerUuid = tag.method_25926("Owner");
        }
        if (tag.method_10545("Damage")) {
            damage = tag.method_10583("Damage");
        }
        this.field_6011.method_12778(DATA_EMPOWERED, tag.method_10577("Empowered"));
        this.field_6011.method_12778(DATA_YAW, tag.method_10583("SlashYaw"));
        this.field_6011.method_12778(DATA_PITCH, tag.method_10583("SlashPitch"));
    }

    @Override
    protected void method_5652(class_2487 tag) {
        // The owner is written only when known, matching the presence check on load.
        if (ownerUuid != null) {
            tag.method_25927("Owner", ownerUuid);
        }
        tag.method_10548("Damage", damage);
        tag.method_10556("Empowered", isEmpowered());
        tag.method_10548("SlashYaw", getSlashYaw());
        tag.method_10548("SlashPitch", getSlashPitch());
    }
}
