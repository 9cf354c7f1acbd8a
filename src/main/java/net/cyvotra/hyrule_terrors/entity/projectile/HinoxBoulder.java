/*
 * Carries a one-count copy of a block stack, hits the struck entity with its stored damage and
 * knockback, then on any impact except the owner splashes nearby living entities and shatters.
 * super.method_7488 reaches method_7454 for entity results, so the direct hit is dealt before the
 * splash, which skips that target. shatter plays particles and sounds and removes the boulder,
 * also when method_5773 finds it too old. The per-boulder damage is saved and reloaded, keeping
 * both direct and splash strength.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public class HinoxBoulder extends class_3857 {
    /**
     * Past this age the boulder shatters with no splash damage.
     */
    private static final int MAX_LIFETIME = 120;
    /**
     * Direct-hit damage, 14 unless a constructor or save data sets another; method_7454 falls back
     * to the config at 0 or below, and splash uses 55 percent of it, at least 4.
     */
    private float damage = 14.0F;

    public HinoxBoulder(class_1299<? extends HinoxBoulder> type, class_1937 level) {
        super(type, level);
    }

    public HinoxBoulder(class_1937 level, class_1309 owner, class_1799 thrownBlock, float damage) {
        super(EntityRegistry.HINOX_BOULDER.get(), owner, level);
        // An empty thrownBlock is replaced by a default item; otherwise a one-count copy is used,
        // so the caller's stack keeps its count.
        this.method_16940(thrownBlock.method_7960() ? new class_1799(class_1802.field_20392) : thrownBlock.method_46651(1));
        this.damage = damage;
    }

    @Override
    protected class_1792 method_16942() {
        return class_1802.field_20392;
    }

    @Override
    protected float method_7490() {
        // Nonzero here, while the laser and sword beam return 0.
        return 0.055F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Server only, once field_6012 exceeds 120.
        if (!this.method_37908().field_9236 && this.field_6012 > MAX_LIFETIME) {
            this.shatter();
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);

        class_1297 target = result.method_17782();
        class_1297 owner = this.method_24921();

        // The owner takes no damage from its own boulder.
        if (target == owner) {
            return;
        }

        // Example: damage 14 hits for 14; damage 0 uses config hinoxAttackDamage or, with no
        // config, 14.
        float hitDamage = this.damage > 0.0F ? this.damage : HyruleTerrorsMod.config != null
                ? HyruleTerrorsMod.config.hinoxAttackDamage : 14.0F;

        // Knockback only when method_5643 reports success: 1.1 along the horizontal heading plus
        // 0.45 upward.
        if (target.method_5643(this.method_48923().method_48811(this, owner), hitDamage)) {
            class_243 push = this.method_18798().method_1029();
            target.method_5762(push.field_1352 * 1.1, 0.45, push.field_1350 * 1.1);
        }
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);

        if (this.method_37908().field_9236) {
            return;
        }

        // Touching the owner neither splashes nor shatters the boulder here.
        if (result instanceof class_3966 entityResult && entityResult.method_17782() == this.method_24921()) {
            return;
        }

        // Splash damage and knockback to everything around the impact except the owner and the direct target
        class_1297 owner = this.method_24921();
        class_238 splash = this.method_5829().method_1014(2.5);
        // The area is the boulder's box grown by 2.5 on every side; only living entities other
        // than the owner count.
        List<class_1309> nearby = this.method_37908().method_8390(class_1309.class, splash, e -> e != owner && e.method_5805());
        for (class_1309 entity : nearby) {
            // The direct target already took damage in method_7454 and is skipped so it is not hit
            // twice.
            if (result instanceof class_3966 entityResult && entityResult.method_17782() == entity) {
                continue;
            }

            // Example: damage 14 gives max(4, 7.7) = 7.7; damage 5 gives max(4, 2.75) = 4.
            entity.method_5643(this.method_48923().method_48811(this, owner), Math.max(4.0F, this.damage * 0.55F));
            class_243 away = entity.method_19538().method_1020(this.method_19538());
            // The 0.1 floor keeps the division finite for an entity straight above or below; the
            // push is 0.75 outward horizontally plus 0.35 up.
            double horiz = Math.max(0.1, Math.hypot(away.field_1352, away.field_1350));
            entity.method_5762(away.field_1352 / horiz * 0.75, 0.35, away.field_1350 / horiz * 0.75);
        }

        this.shatter();
    }

    private void shatter() {
        if (this.method_37908() instanceof class_3218 serverLevel) {
            // A field_8583 stack uses field_10431 debris and the field_15215 sound; anything else
            // uses field_9989 and field_15026.
            boolean isLog = this.method_7495().method_31574(class_1802.field_8583);
            class_2680 blockState = isLog ? class_2246.field_10431.method_9564() : class_2246.field_9989.method_9564();

            serverLevel.method_14199(new class_2388(class_2398.field_11217, blockState),
                    this.method_23317(), this.method_23318(), this.method_23321(), 26, 0.55, 0.45, 0.55, 0.15);
            serverLevel.method_14199(class_2398.field_17430, this.method_23317(), this.method_23318(), this.method_23321(), 6, 0.35, 0.25, 0.35, 0.03);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    isLog ? class_3417.field_15215 : class_3417.field_15026, class_3419.field_15251, 1.6F, 0.65F);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_15152, class_3419.field_15251, 0.65F, 0.8F);
        }
        this.method_31472();
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10548("BoulderDamage", this.damage);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // Data without BoulderDamage keeps the current value, 14 by default.
        if (tag.method_10545("BoulderDamage")) {
            this.damage = tag.method_10583("BoulderDamage");
        }
    }
}
