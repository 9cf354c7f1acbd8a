/*
 * An undead hostile melee mob with config-driven health, damage and speed, a melee goal that also
 * plays an attack animation, and wander, look and target goals. While the daylight option is
 * enabled, each movement tick may set it alight before the parent movement logic runs. On initial
 * spawn, a roll from 0 to 9 picks its main-hand item and that item's drop chance. Its voice pitch
 * is scaled down from the parent's value.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

/**
 * Stalmoblin: skeletal undead, hostile. Spawns with a spiked club, a Bokoblin arm
 * or a bow, or empty-handed. Burns in daylight when enabled in the config.
 */
public class Stalmoblin extends AbstractTerrorMob {

    public Stalmoblin(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
        // This assigns 8 to the inherited field_6194 after the parent constructor has finished.
        this.field_6194 = 8;
    }

    @Override
    public class_1310 method_6046() {
        return class_1310.field_6289;
    }

    public static class_5132.class_5133 createAttributes() {
        // The config supplies health, damage and speed; the other four values, including 28.0 and
        // 0.3, are fixed for this mob type.
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.stalmoblinHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.stalmoblinAttackDamage)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23722, 1.2)
                .method_26868(class_5134.field_23718, 0.3)
                .method_26868(class_5134.field_23717, 28.0)
                .method_26868(class_5134.field_23719, HyruleTerrorsMod.config.stalmoblinMovementSpeed);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.25D, false) {
            @Override
            protected void method_6288(class_1309 target, double distSqr) {
                // The animation plays only when the range and cooldown test passes, that is, when
                // super is asked to strike. The animationDispatcher field comes from the parent
                // class.
                if (distSqr <= this.method_6289(target) && this.method_28348() <= 0) {
                    super.method_6288(target, distSqr);
                    ((Stalmoblin) this.field_6503).animationDispatcher.attack();
                }
            }
        });
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 10.0F));

        // Lower numbers take precedence: class_1399 at 1, then the player search at 2, then living
        // entities accepted by TerrorTargeting::isWhitelistedTarget at 3.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false, TerrorTargeting::isWhitelistedTarget));
    }

    @Override
    public void method_6007() {
        // This is checked on every movement tick. While the mob is alive, the config flag is on
        // and method_5972 holds, method_5639(8) is called again each tick rather than once.
        if (this.method_5805() && HyruleTerrorsMod.config.stalmoblinBurnsInDaylight && this.method_5972()) {
            this.method_5639(8);
        }
        super.method_6007();
    }

    /* ----------- Sound hooks ----------- */

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15200;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15069;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14877;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // The step sound is heavier than the Lizalfos's: volume 0.2 and pitch 0.8, regardless of
        // the block.
        this.method_5783(class_3417.field_14548, 0.2F, 0.8F);
    }

    /* ----------- Spawn equipment ----------- */

    @Override
    public @Nullable class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                            class_3730 reason, @Nullable class_1315 spawnData,
                                            @Nullable class_2487 dataTag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, dataTag);
        // Rolls 0-4 (50 %) give the spiked club, 5-6 (20 %) the Bokoblin arm and 7 (10 %) a
        // vanilla item. Rolls 8-9 (20 %) give the empty stack, and the isEmpty check below then
        // skips equipping.
        int roll = this.field_5974.method_43048(10);
        class_1799 weapon = switch (roll) {
            case 0, 1, 2, 3, 4 -> new class_1799(ItemRegistry.SPIKED_MOBLIN_CLUB.get());
            case 5, 6          -> new class_1799(ItemRegistry.BOKOBLIN_ARM.get());
            case 7             -> new class_1799(class_1802.field_8062);
            default            -> class_1799.field_8037;
        };
        if (!weapon.method_7960()) {
            this.method_5673(class_1304.field_6173, weapon);
            // Club rolls (0-4) get a 0.15 drop chance, while the arm and the vanilla item get
            // 0.08.
            this.method_5946(class_1304.field_6173, roll <= 4 ? 0.15F : 0.08F);
        }
        return data;
    }

    @Override
    public float method_6017() {
        // Lower-pitched voice than the default.
        return super.method_6017() * 0.7F;
    }
}
