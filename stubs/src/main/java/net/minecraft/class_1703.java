// Stand-in for Minecraft's ScreenHandler (yarn: screen.ScreenHandler): the slots of an open screen and
// what clicking them does: picking up and putting down with the cursor, shift-moving and number-key swaps.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    /** syncId */
    public final int field_7763;
    @Nullable
    private final class_3917<?> type;
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** addSlot */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** getCursorStack */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** setCursorStack */
    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /** quickMove: the screen decides where a shift-clicked stack goes. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** onClosed: what is left on the cursor goes back to the player. */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_7270(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /** onSlotClick */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Clicks outside the slots and all other action types do nothing in this stub, unlike
        // Minecraft, which drops the cursor stack on an outside click.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        switch (actionType) {
            // Called once in this stub, unlike Minecraft, which repeats the quick move while it
            // keeps moving the same item.
            case field_7794 -> method_7601(player, slotIndex);
            case field_7791 -> {
                class_1661 inventory = player.method_31548();
                class_1799 hotbar = inventory.method_5438(button);
                class_1799 inSlot = slot.method_7677();
                if (!hotbar.method_7960() && !slot.method_7680(hotbar)) {
                    return;
                }
                inventory.method_5447(button, inSlot);
                slot.method_7673(hotbar);
                if (!inSlot.method_7960()) {
                    slot.method_7667(player, inSlot);
                }
            }
            // The button is ignored in this stub, so a right click acts like a left one, unlike
            // Minecraft, which picks up half or places one.
            case field_7790 -> {
                class_1799 inSlot = slot.method_7677();
                if (cursorStack.method_7960()) {
                    if (!inSlot.method_7960()) {
                        cursorStack = inSlot;
                        slot.method_7673(class_1799.field_8037);
                        slot.method_7667(player, inSlot);
                    }
                } else if (slot.method_7680(cursorStack)) {
                    if (inSlot.method_7960()) {
                        // The whole cursor stack goes in without the slot's limit in this stub,
                        // unlike Minecraft, which caps it at the slot's maximum.
                        slot.method_7673(cursorStack);
                        cursorStack = class_1799.field_8037;
                    } else if (canCombine(inSlot, cursorStack)) {
                        int moved = Math.min(cursorStack.method_7947(), slot.method_7676(inSlot) - inSlot.method_7947());
                        inSlot.method_7933(moved);
                        cursorStack.method_7934(moved);
                        slot.method_7668();
                    } else {
                        slot.method_7673(cursorStack);
                        cursorStack = inSlot;
                    }
                }
            }
        }
    }

    /**
     * The shared quick move: a stack in the first {@code containerSlots} slots goes to the player's
     * slots after them, one of the player's into slots 0 to {@code intoEnd}. Gives a copy of what
     * moved, or the empty stack.
     */
    protected class_1799 quickMoveAcross(int index, int containerSlots, int intoEnd) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        boolean moved = index < containerSlots
                ? method_7616(stack, containerSlots, field_7761.size(), true)
                : method_7616(stack, 0, intoEnd, false);
        if (!moved) {
            return class_1799.field_8037;
        }
        slot.method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        return copy;
    }

    /** insertItem: merges into matching stacks, then fills empty slots that accept it; true if any moved. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < endIndex - startIndex && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - k : startIndex + k);
                class_1799 inSlot = slot.method_7677();
                if (pass == 0 && !inSlot.method_7960() && canCombine(inSlot, stack)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(inSlot) - inSlot.method_7947());
                    if (amount > 0) {
                        inSlot.method_7933(amount);
                        stack.method_7934(amount);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && inSlot.method_7960() && slot.method_7680(stack)) {
                    int amount = Math.min(stack.method_7947(), slot.method_7676(stack));
                    class_1799 placed = stack.method_7972();
                    placed.method_7939(amount);
                    stack.method_7934(amount);
                    slot.method_7673(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }

    private static boolean canCombine(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.method_7969(), b.method_7969());
    }
}
