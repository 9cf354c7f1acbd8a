/*
 * A short-lived beam from its owner that deals flat damage to the first entity it strikes, with a
 * bonus against targets MasterSword.isEvilTarget accepts when empowered, and then fizzles. The
 * empowered flag is set at construction, kept in DATA_EMPOWERED so the client can pick its trail
 * particle, and saved so reloads keep it. Any collision except with the owner, or an age past
 * MAX_LIFETIME, ends in fizzle.
 */
package net.cyvotra.hyrule_terrors.entity.projectile;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.item.item.MasterSword;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

public class SwordBeam extends class_3857 {
    /**
     * Checked against field_6012 on the server only; the beam fizzles once it passes 20.
     */
    private static final int MAX_LIFETIME = 20;
    // Tracked, so the client's copy draws the empowered trail.
    private static final class_2940<Boolean> DATA_EMPOWERED = class_2945.method_12791(SwordBeam.class, class_2943.field_13323);

    public SwordBeam(class_1299<? extends SwordBeam> type, class_1937 level) {
        super(type, level);
    }

    public SwordBeam(class_1937 level, class_1309 owner, boolean empowered) {
        super(EntityRegistry.SWORD_BEAM.get(), owner, level);
        // Written after super construction has registered DATA_EMPOWERED through method_5693.
        this.field_6011.method_12778(DATA_EMPOWERED, empowered);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Starts false, so beams built from the type-only constructor stay plain unless
        // method_5749 loads the flag.
        this.field_6011.method_12784(DATA_EMPOWERED, false);
    }

    private boolean isEmpowered() {
        return this.field_6011.method_12789(DATA_EMPOWERED);
    }

    @Override
    protected class_1792 method_16942() {
        return ItemRegistry.SWORD_BEAM.get();
    }

    @Override
    protected float method_7490() {
        return 0.0F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            // Client: one particle per tick at the beam, field_22246 when empowered and
            // field_11207 otherwise; expiry is left to the server branch.
            this.method_37908().method_8406(isEmpowered() ? class_2398.field_22246 : class_2398.field_11207,
                    this.method_23317(), this.method_23318(), this.method_23321(), 0.0, 0.0, 0.0);
        } else if (this.field_6012 > MAX_LIFETIME) {
            this.fizzle();
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);
        class_1297 target = result.method_17782();
        class_1297 owner = this.method_24921();

        // Hitting the owner deals nothing, and method_7488 skips fizzle for that case too, so the
        // beam goes on.
        if (target == owner) return;

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // 8 without config. The bonus needs an empowered beam, a loaded config, a living target
        // and isEvilTarget true. Example: base 8 with bonus 6 gives 14 against such a target, 8
        // otherwise.
        float damage = cfg != null ? cfg.masterSwordBeamDamage : 8.0F;
        if (isEmpowered() && cfg != null && target instanceof class_1309 living && MasterSword.isEvilTarget(living, cfg)) {
            damage += cfg.masterSwordBonusDamageVsEvil;
        }

        target.method_5643(this.method_48923().method_48815(this, owner), damage);
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);
        // Server only, and either a non-entity result or an entity that is not the owner.
        if (!this.method_37908().field_9236
                && (!(result instanceof class_3966 entityResult) || entityResult.method_17782() != this.method_24921())) {
            fizzle();
        }
    }

    private void fizzle() {
        // Particles and sound need a server level; removal happens either way.
        if (this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11207, this.method_23317(), this.method_23318(), this.method_23321(), 8, 0.2, 0.2, 0.2, 0.05);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_26979, class_3419.field_15248, 0.6F, 1.8F);
        }
        this.method_31472();
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("Empowered", isEmpowered());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A missing Empowered key reads as false.
        this.field_6011.method_12778(DATA_EMPOWERED, tag.method_10577("Empowered"));
    }
}
