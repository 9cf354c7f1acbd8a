/*
 * Wearable Bokoblin head that can be placed as a standing or wall block. On use, sneaking equips
 * it straight into the head slot. Otherwise the base item's use runs first, and the item is
 * equipped only if that result is not accepted. Equipping refuses when the head slot is already
 * occupied and moves exactly one item from the held stack.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1827;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/** Bokoblin Head (wearable head). */
public class BokoblinHeadItem extends class_1827 {

    /**
     * The standing and wall blocks are passed to the base item; the last argument gives downward
     * as the vertical attachment direction.
     */
    public BokoblinHeadItem(class_2248 standingBlock, class_2248 wallBlock, class_1792.class_1793 props) {
        // Vertical attachment direction: down.
        super(standingBlock, wallBlock, props, class_2350.field_11033);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // The held stack is captured before super runs, and this same object is what the equip
        // path shrinks and returns.
        class_1799 held = player.method_5998(hand);

        // Sneaking equips directly.
        if (player.method_5715()) {
            return equipToHead(world, player, held);
        }

        // Let the base item handle the use first.
        class_1271<class_1799> result = super.method_7836(world, player, hand);
        // If the base result passes method_23665, it is returned unchanged and nothing is
        // equipped.
        if (result.method_5467().method_23665()) {
            return result;
        }

        // Otherwise equip it.
        return equipToHead(world, player, held);
    }

    // Equip item into the wearable head slot.
    private class_1271<class_1799> equipToHead(class_1937 world, class_1657 player, class_1799 held) {
        class_1799 current = player.method_6118(class_1304.field_6169);
        // An occupied head slot is never replaced; the held stack is returned untouched through
        // method_22430.
        if (!current.method_7960()) {
            return class_1271.method_22430(held);
        }

        // Only when world.field_9236 is false is the slot changed and the stack shrunk, so there
        // is one authoritative change. For example, holding 3 leaves 2 in hand and 1 worn.
        if (!world.field_9236) {
            class_1799 toWear = held.method_7972();
            toWear.method_7939(1);
            player.method_5673(class_1304.field_6169, toWear);
            held.method_7934(1);
        }

        // The same held stack is returned on both sides, with world.field_9236 passed as the flag
        // for the result.
        return class_1271.method_29237(held, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471("item.bokoblin_head.tooltip").method_27692(class_124.field_1077));
        } else {
            // Unlike the other items, this hint line has no formatting applied, and the detail key
            // above lacks the mod's namespace prefix.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }
}
