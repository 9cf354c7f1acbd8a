/*
 * A hostile melee mob whose health, damage and speed come from the mod config, with goals for
 * swimming, a sneaky approach, melee, wandering and looking around. The melee goal is subclassed
 * so that each strike also triggers the attack animation on the mob's AnimationDispatcher. The
 * per-tick update sends the same dispatcher into a crawl while the mob flees at low health. Spawns
 * are refused on peaceful difficulty and in bright light, and initial spawn setup may give it a
 * Lizal Spear.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.SneakyCrawlGoal;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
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
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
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
 * Lizalfos: a hostile melee mob.
 * <ul>
 *   <li>Spawns holding the Lizal Spear 25 % of the time.</li>
 *   <li>Plays an {@code attack} animation on every melee swing via
 *       {@link AnimationDispatcher#attack()}.</li>
 *   <li>Below 30 % HP, scurries to random nearby spots.</li>
 * </ul>
 */
public class Lizalfos extends AbstractTerrorMob {

    /**
     * Each mob has its own dispatcher, which the melee goal and the low-health tick both drive, so
     * their animations go through one object.
     */
    public AnimationDispatcher dispatcher = new AnimationDispatcher(this);

    public Lizalfos(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // Health, attack damage and movement speed are read from the config when this builder
        // runs; the other two values are fixed here.
        return class_1588.method_26828()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.lizalfosHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.lizalfosAttackDamage)
                .method_26868(class_5134.field_23723, 1.3)
                .method_26868(class_5134.field_23722, 1.0)
                .method_26868(class_5134.field_23719, HyruleTerrorsMod.config.lizalfosMovementSpeed);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Creeps up on a target 2 to 6 blocks away before the melee goal takes over.
        this.field_6201.method_6277(1, new SneakyCrawlGoal(this, 0.9D));
        this.field_6201.method_6277(2, new class_1366(this, 1.3D, false) {
            @Override
            protected void method_6288(class_1309 target, double distSqr) {
                // This repeats the range and cooldown test so that super is reached, and the
                // animation plays, only on ticks where a strike is due. Without it the animation
                // would fire on every tick the target is chased.
                if (distSqr <= this.method_6289(target) && this.method_28348() <= 0) {
                    super.method_6288(target, distSqr);
                    // The goal's field_6503 mob is this Lizalfos; the pattern match binds it for
                    // the dispatcher call.
                    if (this.field_6503 instanceof Lizalfos liz) {
                        liz.dispatcher.attack();
                    }
                }
            }
        });
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        // Priority numbers, not registration order, set precedence, and lower numbers win. So this
        // goal at 5 ranks above the goals at 6 and 8 that were registered before it.
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));

        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, new class_1400<>(this, class_1309.class, 10, true, false, TerrorTargeting::isWhitelistedTarget));
        // class_1399 at 1 outranks the player search at 2 and the search at 3, which only accepts
        // living entities passing TerrorTargeting::isWhitelistedTarget.
        this.field_6185.method_6277(1, new class_1399(this));
    }

    @Override
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        if (level.method_8407() == class_1267.field_5801) return false;
        class_2338 pos = method_24515();
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        // A light reading of 5 or more at the mob's position rejects the spawn; 4 or less leaves
        // the decision to the parent's checks.
        if (blockLight > 4) return false;
        return super.method_5979(level, spawnType);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // This runs only server-side, below 30 % of max health, once every 10 ticks, and only
        // while navigation is idle, so no new spot is chosen until the last move ends. For
        // example, with 20 max health it starts below 6.
        if (!this.method_37908().method_8608()
                && this.method_6032() < this.method_6063() * 0.3F
                && this.field_6012 % 10 == 0
                && this.method_5942().method_6357()) {
            dispatcher.crawl();
            // Each horizontal offset is a separate coin flip of +4 or -4, so the target is one of
            // four diagonal points at the current height, reached at speed 1.2.
            this.method_5942().method_6337(
                    this.method_23317() + (field_5974.method_43056() ? 4 : -4),
                    this.method_23318(),
                    this.method_23321() + (field_5974.method_43056() ? 4 : -4),
                    1.2);
        }
    }

    /* ----------- Sound hooks ----------- */

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_28290;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15183;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14856;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // The step sound ignores the block and plays at volume 0.15 and pitch 1.0.
        this.method_5783(class_3417.field_14549, 0.15F, 1.0F);
    }

    /* ----------- Spawn equipment ----------- */

    @Override
    public @Nullable class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                            class_3730 reason, @Nullable class_1315 spawnData,
                                            @Nullable class_2487 dataTag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, dataTag);
        // A roll of 0 out of 0..3 gives the 1-in-4 spear chance, and the spear's drop chance is
        // then set to 0.25.
        if (this.field_5974.method_43048(4) == 0) {
            this.method_5673(class_1304.field_6173,
                    new class_1799(ItemRegistry.LIZAL_SPEAR.get()));
            this.method_5946(class_1304.field_6173, 0.25F);
        }
        return data;
    }
}
