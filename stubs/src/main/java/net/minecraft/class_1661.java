// Stand-in for Minecraft's PlayerInventory (yarn: entity.player.PlayerInventory): 36 main slots (the first
// nine the hotbar), four armor slots and the off hand, in that slot order.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    /** main */
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    /** armor: feet, legs, chest, head */
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    /** offHand */
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    /** OFF_HAND_SLOT: the off hand's slot index, after the main and armor slots. */
    public static final int field_30639 = 40;
    /** selectedSlot */
    public int field_7545;
    /** player */
    public final class_1657 field_7546;

    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) {
                return list.get(slot);
            }
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public void method_5431() {
    }

    /** getMainHandStack */
    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** insertStack: fills stacks of the same item first, then empty main slots; false if some is left. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 slot = field_7547.get(i);
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && !slot.method_7963()
                    && java.util.Objects.equals(slot.method_7969(), stack.method_7969())) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                if (moved > 0) {
                    slot.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 placed = stack.method_7972();
                placed.method_7939(moved);
                field_7547.set(i, placed);
                stack.method_7934(moved);
            }
        }
        return stack.method_7960();
    }

    /** removeOne: takes that very stack out of whatever slot holds it. */
    public void method_7378(class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    return;
                }
            }
        }
    }

    /** updateItems: every stack ticks, the selected hotbar stack knowing it is selected. */
    public void method_7381() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                class_1799 stack = list.get(i);
                if (!stack.method_7960()) {
                    stack.method_7917(field_7546.method_37908(), field_7546, i, list == field_7547 && i == field_7545);
                }
            }
        }
    }
}
