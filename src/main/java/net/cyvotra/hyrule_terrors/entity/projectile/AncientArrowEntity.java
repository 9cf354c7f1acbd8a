/*
 * Defines a heavy arrow that flies flatter than its base class, leaves a particle trail on the
 * client, and disappears on the first block or entity it hits. On the server, a hit on a living
 * entity replaces the base class's damage with a fixed amount. Player and boss types take 22 and
 * get the smaller burst, and every other living entity takes 48 and gets the larger one. The
 * server-only burst helper plays a sound and spawns particles scaled by hit size. Hits on
 * GuardianStalker and non-living targets, and all client-side hits, keep the base class's
 * handling.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_7260;

public class AncientArrowEntity extends class_1665 {
    public AncientArrowEntity(class_1299<? extends AncientArrowEntity> type, class_1937 level) {
        super(type, level);
        // All three constructors apply the same two settings, so an arrow behaves the same however
        // it is created.
        this.field_7572 = class_1665.class_1666.field_7594;
        this.method_7438(6.5D);
    }

    public AncientArrowEntity(class_1937 level, class_1309 shooter) {
        super(EntityRegistry.ANCIENT_ARROW.get(), shooter, level);
        this.field_7572 = class_1665.class_1666.field_7594;
        this.method_7438(6.5D);
    }

    public AncientArrowEntity(class_1937 level, double x, double y, double z) {
        super(EntityRegistry.ANCIENT_ARROW.get(), x, y, z, level);
        this.field_7572 = class_1665.class_1666.field_7594;
        this.method_7438(6.5D);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Counteracts part of the gravity so the arrow flies flatter
        if (!this.field_7588 && !this.method_5740()) {
            class_243 v = this.method_18798();
            this.method_18800(v.field_1352, v.field_1351 + 0.025D, v.field_1350);
        }
        // The trail runs only on the client and only while the arrow is flying, and the second
        // particle is added only on even ticks of the age counter.
        if (this.method_37908().field_9236 && !this.field_7588) {
            this.method_37908().method_8406(class_2398.field_22246, this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
            if ((this.field_6012 % 2) == 0) {
                this.method_37908().method_8406(class_2398.field_11207, this.method_23317(), this.method_23318(), this.method_23321(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        class_1297 target = result.method_17782();

        // GuardianStalker takes the base class's normal hit, and the server then removes the arrow
        // so it cannot linger afterwards.
        if (target instanceof GuardianStalker) {
            super.method_7454(result);
            if (!this.method_37908().field_9236) {
                this.method_31472();
            }
            return;
        }

        // On the client, or for a target that is not living, the base class handles the hit
        // unchanged.
        if (this.method_37908().field_9236 || !(target instanceof class_1309 living)) {
            super.method_7454(result);
            return;
        }

        // Players and bosses take reduced damage and get the smaller burst
        boolean boss = living instanceof class_1657
                || living instanceof class_1510
                || living instanceof class_1528
                || living instanceof class_7260
                || living instanceof class_1550
                || living instanceof Hinox;

        // These fixed values replace the base class's damage path, so the 6.5 set in the
        // constructors does not apply to this hit.
        float ancientDamage = boss ? 22.0F : 48.0F;

        class_1297 owner = this.method_24921();
        // The damage is credited to the shooter, or to the arrow itself when it has no owner.
        boolean hurt = living.method_5643(this.method_48923().method_48803(this, owner != null ? owner : this), ancientDamage);

        if (hurt) {
            // The burst plays only when the target accepted the damage, for example not while it
            // is immune, and non-boss targets get the larger burst.
            spawnSheikahBurst(result.method_17784(), !boss);
        }

        // The arrow is removed even when the damage was refused, so it never stays on a living
        // target.
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 result) {
        // On a block hit the base class runs first, then the server plays the small burst and
        // removes the arrow instead of leaving it in the ground.
        super.method_24920(result);
        if (!this.method_37908().field_9236) {
            spawnSheikahBurst(result.method_17784(), false);
            this.method_31472();
        }
    }

    private void spawnSheikahBurst(class_243 pos, boolean bigHit) {
        // Sound and particles need a server world, so a call from the client does nothing.
        if (!(this.method_37908() instanceof class_3218 sl)) {
            return;
        }

        // A big hit plays louder and higher, at volume 1.25 and pitch 1.12, than a small one at
        // 0.90 and 1.00.
        sl.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350,
                SoundRegistry.ANCIENT_ARROW_HIT.get(), class_3419.field_15248,
                bigHit ? 1.25F : 0.90F, bigHit ? 1.12F : 1.00F);

        // A big hit spawns 28 particles of the first kind and 18 of the second, against 12 and 8
        // for a small hit.
        sl.method_14199(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350,
                bigHit ? 28 : 12, 0.45D, 0.45D, 0.45D, 0.14D);

        sl.method_14199(class_2398.field_11207, pos.field_1352, pos.field_1351, pos.field_1350,
                bigHit ? 18 : 8, 0.35D, 0.35D, 0.35D, 0.12D);

        // Only a big hit adds one particle of a third kind at the exact hit point.
        if (bigHit) {
            sl.method_14199(class_2398.field_17909, pos.field_1352, pos.field_1351, pos.field_1350,
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(ItemRegistry.ANCIENT_ARROW.get());
    }
}
