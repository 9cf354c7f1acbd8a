/*
 * Stronger bow. On release it checks for ammo or infinity, turns the draw time into a power value,
 * and builds the arrow from the ammo item. It then scales the arrow's damage and speed, applies
 * Power, Punch and Flame, and spawns it with a particle and sound burst. Spawning happens only
 * when world.field_9236 is false, but the bow sound, arrow consumption and use statistic run on
 * both sides. Repair accepts Ancient Gear in addition to the base bow's repair rule.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;

public class AncientBowItem extends class_1753 {

    // Give the base bow more potential power (vanilla full draw at 3.0).
    private static final float VELOCITY_MULTIPLIER = 1.32f;
    /**
     * Applied once, before the Power bonus is added. For example, a base damage of 2.0 becomes
     * 2.7, and Power III then adds 0.5 + 1.5, giving 4.7.
     */
    private static final double DAMAGE_MULTIPLIER = 1.35;

    public AncientBowItem(class_1792.class_1793 props) {
        super(props);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 shooter, int timeLeft) {
        if (!(shooter instanceof class_1657 player)) return;

        // Does the user have a creative or infinity
        boolean hasInfinity = player.method_31549().field_7477 || class_1890.method_8225(class_1893.field_9125, stack) > 0;

        // Ammo found in the player's inventory
        class_1799 ammo = player.method_18808(stack);
        // Without ammo, only creative or infinity lets the shot go ahead, using a fresh arrow
        // stack that never comes from the inventory.
        if (ammo.method_7960() && !hasInfinity) return;
        // If using infinity or limitless shoot with a vanilla arrow.
        if (ammo.method_7960()) ammo = new class_1799(class_1802.field_8107);

        // Elapsed draw ticks are the item's maximum use time minus the ticks left when the player
        // let go.
        int useTime = this.method_7881(stack) - timeLeft;
        float rawPower = method_7722(useTime);
        // Draws whose power is below 0.1 end here, so nothing is fired, consumed or counted.
        if (rawPower < 0.1f) return;

        // Only plain arrows are free under infinity or creative; Ancient Arrows fired with
        // infinity are still consumed below.
        boolean isLimitless = hasInfinity && ammo.method_31574(class_1802.field_8107);
        // Spawn the arrow.
        if (!world.field_9236) {
            // Ammo whose item is not a class_1744 is fired as the default arrow item instead.
            class_1744 ammoItem = (ammo.method_7909() instanceof class_1744 item) ? item : (class_1744) class_1802.field_8107;
            class_1665 entityArrow = ammoItem.method_7702(world, ammo, player);

            // Increase base arrow damage.
            entityArrow.method_7438(entityArrow.method_7448() * DAMAGE_MULTIPLIER);

            // Speed is rawPower times 3.0 times 1.32: a full draw gives 3.96 and a half draw gives
            // 1.98, with inaccuracy 0.15.
            entityArrow.method_24919(player, player.method_36455(), player.method_36454(),
                    0.0f, rawPower * 3.0f * VELOCITY_MULTIPLIER, 0.15f);

            // The critical flag is set only when power is exactly 1.0, that is, a complete draw.
            if (rawPower == 1.0f) entityArrow.method_7439(true);

            // Power enchant: + 0.5 + Level * 0.5 damage.
            int power = class_1890.method_8225(class_1893.field_9103, stack);
            if (power > 0) entityArrow.method_7438(entityArrow.method_7448() + (double) power * 0.5 + 0.5);
            // Punch
            int punch = class_1890.method_8225(class_1893.field_9116, stack);
            if (punch > 0) entityArrow.method_7449(punch);
            // Flame
            if (class_1890.method_8225(class_1893.field_9126, stack) > 0) entityArrow.method_5639(100);
            // Damage the bow.
            stack.method_7956(1, player, p -> p.method_20236(player.method_6058()));
            // No item drop for creative.
            if (isLimitless || player.method_31549().field_7477) entityArrow.field_7572 = class_1665.class_1666.field_7594;

            world.method_8649(entityArrow);

            // Bow release burst plus hit sound.
            if (world instanceof class_3218 serverWorld) {
                class_243 eye = player.method_33571();
                class_243 look = player.method_5720();
                // The burst point lies 0.85 blocks ahead of the eye along the look vector, so both
                // particles and sound start just in front of the player.
                class_243 burst = eye.method_1019(look.method_1021(0.85));
                serverWorld.method_14199(
                        class_2398.field_22246,
                        burst.field_1352, burst.field_1351, burst.field_1350,
                        5, 0.08, 0.08, 0.08, 0.03
                );
                // A quiet, high-pitched hit sound (volume 0.38, pitch 1.55) is played at the burst
                // point for all nearby players, since the source player is null.
                serverWorld.method_43128(
                        null,
                        burst.field_1352, burst.field_1351, burst.field_1350,
                        SoundRegistry.ANCIENT_ARROW_HIT.get(),
                        class_3419.field_15248,
                        0.38f, 1.55f
                );
            }
        }

        // Bow sound.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600, class_3419.field_15248,
                1.0f, 1.0f / (world.method_8409().method_43057() * 0.4f + 1.2f) + rawPower * 0.5f);

        // Consume one arrow.
        if (!isLimitless && !player.method_31549().field_7477) {
            ammo.method_7934(1);
            // An emptied ammo stack is also removed from the inventory.
            if (ammo.method_7960()) player.method_31548().method_7378(ammo);
        }
        // Count the bow use.
        player.method_7259(class_3468.field_15372.method_14956(this));
    }

    // Projectile range.
    @Override
    public int method_24792() {
        return 24;
    }

    // Anvil repair.
    @Override
    public boolean method_7878(class_1799 stack, class_1799 material) {
        // Using Ancient Gear
        return material.method_31574(ItemRegistry.ANCIENT_GEAR.get()) || super.method_7878(stack, material);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                         List<class_2561> tooltip, class_1836 context) {
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_bow.tooltip").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_bow.tooltip_precision").method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_bow.tooltip_repair").method_27692(class_124.field_1080));

        } else {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_bow.tooltip_1").method_27695(class_124.field_1056, class_124.field_1080));
        }
    }
}
