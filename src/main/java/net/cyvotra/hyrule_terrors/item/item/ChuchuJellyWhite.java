/*
 * Implements a consumable jelly item. On a server class_3218 it sends out a pulse that raises
 * frozen ticks and applies slowness to class_1569 entities around the player, then puts the item
 * on a 160-tick cooldown and uses one up unless field_7477 is set. A cooldown check at the start
 * blocks reuse until it expires. The tooltip shows its details only while
 * TooltipHelper.hasShiftDown is true.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Area pulse that freezes and slows nearby hostile mobs.
 */
public class ChuchuJellyWhite extends class_1792 {

    /**
     * Added to every side of the player's bounding box, so the search area is a box reaching 5
     * blocks past each face, not a sphere.
     */
    private static final double RADIUS = 5.0;
    private static final int    COOLDOWN = 160; // 8 s

    public ChuchuJellyWhite(class_1792.class_1793 properties) { super(properties); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // While the cooldown is active the use fails at once through method_22431, with no effects
        // and nothing consumed.
        if (player.method_7357().method_7904(this))
            return class_1271.method_22431(stack);

        if (level instanceof class_3218 serverLevel) {
            List<class_1309> targets = serverLevel.method_8390(
                    class_1309.class,
                    player.method_5829().method_1014(RADIUS),
                    e -> e != player && e.method_5805() && e instanceof class_1569
            );
            for (class_1309 target : targets) {
                // Push the frozen ticks past the freeze threshold
                if (target.method_32316()) {
                    target.method_32317(target.method_32315() + 100);
                }
                // Slowness III for 4 s
                target.method_6092(new class_1293(class_1294.field_5909, 80, 2));
                serverLevel.method_14199(class_2398.field_28013,
                        target.method_23317(), target.method_23323(0.5), target.method_23321(), 12, 0.3, 0.4, 0.3, 0.02);
            }
            serverLevel.method_14199(class_2398.field_28013,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 1.5, 0.6, 1.5, 0.05);
            serverLevel.method_8396(null, player.method_24515(), class_3417.field_27848, class_3419.field_15248, 1.0f, 0.8f);
            serverLevel.method_8396(null, player.method_24515(), class_3417.field_15081, class_3419.field_15248, 0.6f, 1.5f);

            // The cooldown and consumption happen even when no targets were found, so an empty
            // pulse still costs one jelly.
            player.method_7357().method_7906(this, COOLDOWN);
            if (!player.method_31549().field_7477) stack.method_7934(1);
        }

        // Runs on both client and server, outside the class_3218 check.
        player.method_23667(hand, true);
        // The flag comes from method_8608, so it differs between the client and server calls.
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltip, class_1836 flag) {
        if (TooltipHelper.hasShiftDown()) {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.chuchu_jelly_white.tooltip").method_27692(class_124.field_1068));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.chuchu_jelly_white.tooltip1").method_27692(class_124.field_1080));
        } else {
            // Without shift, only the shared hold_shift hint line is shown.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }

    /**
     * Returns true for every stack, whatever its state.
     */
    @Override public boolean method_7886(class_1799 stack) { return true; }
}
