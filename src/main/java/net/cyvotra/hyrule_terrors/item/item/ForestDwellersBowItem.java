/*
 * Bow whose release fires one arrow, or three fanned out by yaw when drawn to at least half power,
 * with the bow's enchantments applied by hand to each arrow. Release settles infinity and ammo and
 * turns draw time into power; then, on the server, it spawns the arrows, spends one durability and
 * sends muzzle particles. Sounds, ammo use and the stat follow on both sides, and only one ammo
 * item is spent per release however many arrows fly. Repair also accepts a vanilla item tag and
 * Korok Seeds, and the tooltip follows the same Shift pattern as the other items.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3489;

import org.jetbrains.annotations.Nullable;

/**
 * Forest Dweller's Bow
 *
 * A Korok bow that fires three arrows at once (triple shot) when drawn at
 * least halfway, with a slight spread on each side of the center arrow.
 * Hold and release at full charge for critical arrows.  Repairs with Korok
 * Seeds or items from a vanilla tag.
 */
public class ForestDwellersBowItem extends class_1753 {

    /** Half-angle of the spread in degrees (each side of center). */
    private static final float SPREAD_ANGLE_DEGREES = 8.5f;

    public ForestDwellersBowItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 level, class_1309 entityLiving, int timeLeft) {
        // Only players can fire, so any other user releases without effect.
        if (!(entityLiving instanceof class_1657 player)) return;

        // Creative mode counts as infinity here, so empty ammo is allowed and the centre arrow
        // gets the same pickup handling as the side arrows.
        boolean hasInfinity = player.method_31549().field_7477
                || class_1890.method_8225(class_1893.field_9125, stack) > 0;

        class_1799 ammo = player.method_18808(stack);
        // With no ammo and no infinity nothing happens; with infinity a plain arrow stands in for
        // the ammo.
        if (ammo.method_7960() && !hasInfinity) return;
        if (ammo.method_7960()) ammo = new class_1799(class_1802.field_8107);

        // Draw ticks are the total use duration minus the ticks left, so releasing at once gives
        // 0.
        int drawTicks = this.method_7881(stack) - timeLeft;
        float power   = method_7722(drawTicks);

        // Below 0.1 power nothing is fired, played or spent.
        if (power < 0.1f) return;

        // Infinity saves only plain arrows, so tipped or other special ammo is still spent unless
        // the player is in creative, which the check near the end covers.
        boolean consumeAmmo = !hasInfinity || !ammo.method_31574(class_1802.field_8107);

        if (!level.field_9236) {
            // Ammo that is not an arrow item falls back to the plain arrow item for creating
            // projectiles.
            class_1744 arrowItem = ammo.method_7909() instanceof class_1744 ai
                    ? ai : (class_1744) class_1802.field_8107;

            // At ≥50% charge fire the full triple spread; below that fire single
            float[] yawOffsets = power >= 0.5f
                    ? new float[]{ 0f, -SPREAD_ANGLE_DEGREES, SPREAD_ANGLE_DEGREES }
                    : new float[]{ 0f };

            // Enchantment levels are read from the bow once and then applied to each arrow below.
            int powerLvl     = class_1890.method_8225(class_1893.field_9103, stack);
            int punchLvl     = class_1890.method_8225(class_1893.field_9116, stack);
            boolean flaming  = class_1890.method_8225(class_1893.field_9126, stack) > 0;

            for (int i = 0; i < yawOffsets.length; i++) {
                class_1665 arrow = arrowItem.method_7702(level, ammo, player);
                // Each arrow uses the player's pitch with its yaw shifted by its offset, at speed
                // power × 3 (3.0 at full draw, 1.5 at half) and inaccuracy 0.85.
                arrow.method_24919(
                        player,
                        player.method_36455(),
                        player.method_36454() + yawOffsets[i],
                        0f,
                        power * 3.0f,   // base speed similar to vanilla
                        0.85f);

                // Full-charge arrows are critical
                if (power == 1.0f) arrow.method_7439(true);

                // Power adds 0.5 per level plus 0.5 to base damage, so level 3 adds 2.0.
                if (powerLvl  > 0) arrow.method_7438(arrow.method_7448() + powerLvl * 0.5 + 0.5);
                // Punch sets the arrow's knockback to its level.
                if (punchLvl  > 0) arrow.method_7449(punchLvl);
                if (flaming)       arrow.method_5639(100);

                // Only the center arrow is actually collectible/consumed
                if (i > 0 || (!consumeAmmo) || player.method_31549().field_7477) {
                    // Side arrows always get this pickup status, and the centre arrow gets it when
                    // it costs no ammo or the player is in creative, so the status marks every
                    // arrow that did not use up an item.
                    arrow.field_7572 = class_1665.class_1666.field_7594;
                }

                level.method_8649(arrow);
            }

            // Durability: one use regardless of triple shot
            stack.method_7956(1, player,
                    p -> p.method_20236(player.method_6058()));

            // Particles go through the server level, so this block runs only when level is one;
            // the muzzle is 0.8 blocks ahead of the eye along the look direction, and it gets 6
            // particles spread 0.15/0.12/0.15 at speed 0.04.
            if (level instanceof class_3218 sl) {
                // Particles at the bow's muzzle
                class_243 muzzle = player.method_33571().method_1019(player.method_5720().method_1021(0.8));
                sl.method_14199(class_2398.field_43379,
                        muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                        6, 0.15, 0.12, 0.15, 0.04);
            }
        }

        // Pitch is 1/(r·0.4 + 1.2) + power·0.5 with r in [0,1), so it is between about 0.63 and
        // 0.83 before power, and a full draw adds 0.5.
        level.method_43128(null,
                player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14600, class_3419.field_15248,
                1.0f, 1.0f / (level.method_8409().method_43057() * 0.4f + 1.2f) + power * 0.5f);

        // Extra sound when the triple spread fires
        if (power >= 0.5f) {
            level.method_43128(null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_28565, class_3419.field_15248,
                    0.55f, 1.45f);
        }

        // Ammo is spent on both sides, one item for all arrows of the shot, and an emptied stack
        // is removed from the inventory.
        if (consumeAmmo && !player.method_31549().field_7477) {
            ammo.method_7934(1);
            if (ammo.method_7960()) player.method_31548().method_7378(ammo);
        }

        // Each release counts once as use of this bow.
        player.method_7259(class_3468.field_15372.method_14956(this));
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // A stack in the tag or a Korok Seed repairs whatever toRepair is, and the parent decides
        // all other stacks.
        return repair.method_31573(class_3489.field_15539)
                || repair.method_31574(ItemRegistry.KOROK_SEED.get())
                || super.method_7878(toRepair, repair);

    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // With Shift held, three lines appear; without it, the hint and a one-line summary appear.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.forest_dwellers_bow.tooltip")
                    .method_27692(class_124.field_1060));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.forest_dwellers_bow.tooltip_triple")
                    .method_27692(class_124.field_1065));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.forest_dwellers_bow.tooltip_repair")
                    .method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.hold_shift")
                    .method_27692(class_124.field_1063));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.forest_dwellers_bow.tooltip_1")
                    .method_27695(class_124.field_1056, class_124.field_1060));
        }
    }
}
