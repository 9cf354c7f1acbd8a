/*
 * A ground mob that targets class_1657 and any class_1309 accepted by
 * TerrorTargeting::isWhitelistedTarget, and plays an attack animation when its melee goal strikes.
 * On the server it changes type depending on its state. method_5809 triggers a hand-built
 * ChuchuRed; failing that, method_32314 triggers a ChuchuWhite through method_29243. Lightning
 * produces a charged ChuchuYellow. Spawning is refused on field_5801 difficulty and wherever
 * field_9282 light exceeds 4.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class Chuchu extends AbstractTerrorMob {

    /**
     * The melee goal reaches this field through field_6503 to play the attack animation.
     */
    public AnimationDispatcher dispatcher = new AnimationDispatcher(this);

    public Chuchu(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
    }

    /* ---------------------------
       🧠 Attributes
    --------------------------- */
    public static class_5132.class_5133 createAttributes() {
        // Health and damage are read from HyruleTerrorsMod.config at the moment this builder is
        // created.
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.chuchuHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.chuchuAttackDamage)
                .method_26868(class_5134.field_23723, 1.0)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, 0.3);
    }

    /* ---------------------------
       🎯 Goals & Behaviors
    --------------------------- */
    @Override
    protected void method_5959() {
        // Core movement and behavior goals
        field_6201.method_6277(0, new class_1347(this));
        // Lower numbers win when goals compete, and registration order does not matter. So the
        // priority-5 goal added last still ranks above those at 6 and 8.
        field_6201.method_6277(1, new class_1374(this, 1.25));
        field_6201.method_6277(2, new class_1366(this, 1.3, false) {
            @Override
            protected void method_6288(class_1309 enemy, double distSqr) {
                // The strike happens only when distSqr is within method_6289's reach and
                // method_28348 is at or below 0. The animation follows super.method_6288, so it
                // plays only on ticks that pass both checks.
                double reach = this.method_6289(enemy);
                if (distSqr <= reach && this.method_28348() <= 0) {
                    super.method_6288(enemy, distSqr);
                    // The pattern match guards the cast, because the anonymous goal's owner is
                    // typed as a general mob.
                    if (this.field_6503 instanceof Chuchu chuchu) {
                        chuchu.dispatcher.attack();
                    }
                }
            }
        });
        field_6201.method_6277(6, new class_1376(this));
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        field_6201.method_6277(5, new class_1394(this, 0.8));

        // Targeting goals
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        // This ranks below the priority-2 class_1657 goal. The predicate filters which class_1309
        // targets qualify.
        field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false, TerrorTargeting::isWhitelistedTarget));
        // class_1399 at priority 1 outranks both target goals.
        field_6185.method_6277(1, new class_1399(this));
    }

    /* ---------------------------
       ⚙️ Tick Logic
    --------------------------- */
    @Override
    public void method_6007() {
        super.method_6007();

        // Conversions run only where method_8608 is false, so the client never spawns
        // replacements.
        if (method_37908().method_8608()) return; // Server-side only logic

        // method_5809 is checked first, so when both conditions hold, the Red conversion wins that
        // tick.
        if (method_5809()) {
            convertToRed();
        } else if (method_32314()) {
            // A null result leaves this entity unchanged. Otherwise the new ChuchuWhite's
            // method_32317 value is reset to 0.
            ChuchuWhite whiteChuchu = this.method_29243(EntityRegistry.CHUCHU_WHITE.get(), true);
            if (whiteChuchu != null) {
                whiteChuchu.method_32317(0);
            }
        }
    }

    @Override
    public void method_5800(class_3218 level, class_1538 lightningBolt) {
        // If the conversion yields null, the default lightning handling runs instead.
        ChuchuYellow chuchuYellow = this.method_29243(EntityRegistry.CHUCHU_YELLOW.get(), true);
        if (chuchuYellow != null) {
            chuchuYellow.setCharged(true);
        } else {
            super.method_5800(level, lightningBolt);
        }
    }

    /* ---------------------------
       🔥 Conversion Helper
    --------------------------- */
    private void convertToRed() {
        // The replacement is built by hand rather than through method_29243, so only the
        // properties copied below carry over.
        if (!(this.method_37908() instanceof class_3218 serverLevel)) return;
        // A Chuchu that is already removed spawns no replacement.
        if (this.method_31481()) return;

        ChuchuRed chuchuRed = EntityRegistry.CHUCHU_RED.get().method_5883(serverLevel);
        if (chuchuRed == null) return;

        // Copy position and motion
        chuchuRed.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
        chuchuRed.method_18799(this.method_18798());

        // Copy name and age
        if (this.method_16914()) {
            chuchuRed.method_5665(this.method_5797());
            chuchuRed.method_5880(this.method_5807());
        }
        chuchuRed.method_7217(this.method_6109());

        // Scale health proportionally
        float healthPercentage = this.method_6032() / Math.max(1.0F, this.method_6063());
        chuchuRed.method_6033(chuchuRed.method_6063() * healthPercentage);

        // The new entity starts without fire
        chuchuRed.method_5646();

        // Replace this entity
        if (serverLevel.method_8649(chuchuRed)) {
            // The original is removed only after method_8649 succeeds, so a failed add leaves it
            // in place to retry next tick.
            this.method_31472();
        }
    }

    /* ---------------------------
       🟢 Spawn Logic
    --------------------------- */
    @Override
    public boolean method_5979(class_1936 level, class_3730 reason) {
        // super.method_5979 is consulted only after both local rules pass.
        if (level.method_8407() == class_1267.field_5801) return false;

        class_2338 blockPos = this.method_24515();
        int blockLight = level.method_8314(class_1944.field_9282, blockPos);
        // Light 4 or below passes, and 5 or above refuses.
        if (blockLight > 4) return false;

        return super.method_5979(level, reason);
    }

    /* ---------------------------
       🔊 Sounds
    --------------------------- */
    @Override protected class_3414 method_5994() { return class_3417.field_15095; }
    @Override protected class_3414 method_6011(class_1282 damageSource) { return class_3417.field_15014; }
    @Override protected class_3414 method_6002() { return class_3417.field_14763; }
    @Override protected void method_5712(class_2338 blockPos, class_2680 blockState) {
        // Plays field_14919 at volume 0.15 and pitch 1.0 on every step, ignoring blockState.
        this.method_5783(class_3417.field_14919, 0.15f, 1.0f);
    }
}
