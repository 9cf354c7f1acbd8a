/*
 * Right-clicking the scroll launches an EarthwakeWaveEntity from the player toward the enemy
 * chosen by findTargetInCone, plays two sounds and spends durability, all on the server only. The
 * cooldown and the usage stat are applied on both sides, and the result reports success for
 * whichever side ran it. Whether the player wears the Kohga mask is checked once per use and sets
 * both the wave damage and the cooldown. Repair accepts three fixed items on top of the parent's
 * rule, and the tooltip switches between a short and a full form when Shift is held.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.entity.projectile.EarthwakeWaveEntity;
import net.cyvotra.hyrule_terrors.item.armor.sets.KohgaMaskItem;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;

/**
 * Earthwake Scroll.
 *
 * Right-click to send an earthwake wave from the player toward the enemy in
 * front of them. Wearing the Kohga mask raises the damage and shortens the cooldown.
 */
public class EarthwakeScrollItem extends class_1792 {

    /**
     * No defaults are added here, so any durability the scroll loses must be set on the properties
     * passed in.
     */
    public EarthwakeScrollItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        boolean masked = KohgaMaskItem.isWearingMask(player);
        // The cooldown is in ticks: 40 with the mask and 60 without, which is two or three seconds
        // at the normal 20 ticks per second.
        int cooldown = masked ? 40 : 60;

        // Server side: spawn the wave projectile
        if (!level.field_9236) {
            // Find the facing target for directional lock-on approximation
            class_1309 locked = findTargetInCone(level, player);

            // Damage is handed to the wave instead of being dealt here, and the mask raises it by
            // 3, from 12 to 15.
            float damage = masked ? 15f : 12f;
            // locked is null when no entity passes the cone test, and the wave is still spawned in
            // that case.
            level.method_8649(new EarthwakeWaveEntity(level, player, locked, masked, damage));

            // Both sounds play at the player's position with no player excluded, and their
            // different volume and pitch (1.0/0.78, then 1.1/0.62) layer into one cast sound.
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14858, class_3419.field_15248,
                    1.0F, 0.78F);
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15026, class_3419.field_15248,
                    1.1F, 0.62F);

            // Creative players lose no durability; everyone else loses one point, and the callback
            // plays the break event for the hand used if the scroll breaks.
            if (!player.method_31549().field_7477) {
                stack.method_7956(1, player, p -> p.method_20236(hand));
            }
        }

        // Cooldown and stat on both sides
        player.method_7357().method_7906(this, cooldown);
        // Each cast counts once in the item-used statistic for this item.
        player.method_7259(class_3468.field_15372.method_14956(this));
        // The same stack is returned, and the flag is whether this is the client, so each side
        // reports its own kind of success.
        return class_1271.method_29237(stack, level.method_8608());
    }

    /** Returns the nearest living enemy within ~22 blocks in the player's look direction, or null. */
    @Nullable
    private class_1309 findTargetInCone(class_1937 level, class_1657 player) {
        // Distance and angle are measured eye to eye, and the look vector is normalised so that
        // the dot product below is a pure cosine.
        class_243 eye  = player.method_33571();
        class_243 look = player.method_5720().method_1029();

        // The search box reaches 22 blocks horizontally and 8 vertically around the player, and it
        // keeps only candidates that are alive, are not the player, are not allied with the player
        // and are in line of sight.
        var candidates = level.method_8390(class_1309.class,
                player.method_5829().method_1009(22, 8, 22),
                e -> e.method_5805() && e != player && !e.method_5722(player) && player.method_6057(e));

        // Starting at null with MAX_VALUE means the first candidate that passes both filters
        // becomes the best.
        class_1309 best = null;
        double bestScore  = Double.MAX_VALUE;

        for (class_1309 cand : candidates) {
            class_243 to   = cand.method_33571().method_1020(eye);
            double d  = to.method_1033();
            // A box corner can lie farther than 22 blocks away, so distance is checked again;
            // targets nearer than 0.5 are skipped, which also keeps the division by d away from
            // zero.
            if (d < 0.5 || d > 22) continue;
            // Dividing to by d makes it a unit vector, so dot is the cosine of the angle to the
            // target, and 0.78 is the cosine of about 38.7 degrees.
            double dot = look.method_1026(to.method_1021(1.0 / d));
            if (dot < 0.78) continue;                          // within ~38 degree cone
            // The factor runs from 1.0 when dead centre to 1.22 at the cone edge: a target 10
            // blocks away at dot 1 scores 10, while one 9 blocks away at dot 0.78 scores 10.98, so
            // the centred one wins.
            double score = d * (2.0 - dot);                    // prefer closer + more centered
            // Strict less-than keeps the earlier candidate when two scores tie.
            if (score < bestScore) {
                bestScore = score;
                best      = cand;
            }
        }
        // Null if no candidate passed both the distance and the cone checks.
        return best;
    }

    /**
     * Any of the three listed stacks counts as repair material whatever toRepair is, and the
     * parent's rule decides all other stacks.
     */
    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Repair with Mighty Bananas, Red Rupees, or one vanilla item
        return repair.method_31574(ItemRegistry.MIGHTY_BANANAS.get())
                || repair.method_31574(ItemRegistry.RUPEE_RED.get())
                || repair.method_31574(class_1802.field_27063)
                || super.method_7878(toRepair, repair);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // With Shift held, four lines appear (description, ability, mask synergy and repair), each
        // in its own colour; without it, the shared hint and a one-line summary appear.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.earthwake_scroll.tooltip")
                    .method_27692(class_124.field_1061));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.earthwake_scroll.tooltip_ability")
                    .method_27692(class_124.field_1065));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.earthwake_scroll.tooltip_synergy")
                    .method_27692(class_124.field_1054));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.earthwake_scroll.tooltip_repair")
                    .method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.hold_shift")
                    .method_27692(class_124.field_1063));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.earthwake_scroll.tooltip_1")
                    .method_27695(class_124.field_1056, class_124.field_1061));
        }
    }
}
