/*
 * Implements a tiered portable container item. A tier stored on the stack tag sets how many rows
 * it has and what the next upgrade costs. Using the item while level.field_9236 is false builds a
 * SatchelContainer: it loads the stack's Items list and writes the list back on every change and
 * on close. It then opens a SatchelMenu sized to the tier. The menu blocks clicks and number-key
 * swaps involving the hotbar slot that holds the satchel, and it filters stacks through
 * canInsertIntoSatchel, so satchels are kept out of satchels. The tooltip decodes the same Items
 * list to count the occupied slots.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

/**
 * The Korok Satchel: a portable container whose number of rows grows with its tier.
 *
 * NBT layout:
 * - stack.tag.KorokSatchelTier  -> tier (1..5)
 * - stack.tag.Items (ListTag)   -> stored contents
 */
public class KorokSatchelItem extends class_1792 {

    /**
     * Valid tier range. getTier treats any value outside it as tier 1, while setTier and getRows
     * clamp to the nearest bound.
     */
    public static final int MIN_TIER = 1;
    public static final int MAX_TIER = 5;
    /**
     * Key for the tier integer on the stack tag. The contents are stored separately under "Items".
     */
    private static final String TAG_TIER = "KorokSatchelTier";

    /** Rows granted per tier (9, 18, 27, 36, 54 slots). Index 0 = invalid. */
    private static final int[] ROWS_BY_TIER = {0, 1, 2, 3, 4, 6};
    /** Seeds needed to upgrade FROM this tier -> next (t1->2 costs 2 ... t4->5 costs 10). */
    private static final int[] UPGRADE_COSTS = {0, 2, 4, 6, 10, 0};
    /** Roman numeral per tier for names/tooltips. Index 0 unused. */
    private static final String[] ROMAN_TIERS = {"", "I", "II", "III", "IV", "V"};

    public KorokSatchelItem(class_1792.class_1793 properties) {
        super(properties);
    }

    // ===== Tier math =====

    public static int getTier(class_1799 stack) {
        // A stack with no tag, or a stored value outside 1..5, reads as tier 1. For example, a
        // stored 7 reads back as 1, not 5.
        class_2487 tag = stack.method_7969();
        if (tag == null) return MIN_TIER;
        int tier = tag.method_10550(TAG_TIER);
        return (tier >= MIN_TIER && tier <= MAX_TIER) ? tier : MIN_TIER;
    }

    public static void setTier(class_1799 stack, int tier) {
        // Writing clamps instead of resetting, so 7 is stored as 5 and 0 as 1. getTier therefore
        // always reads back the clamped value.
        int clamped = Math.max(MIN_TIER, Math.min(MAX_TIER, tier));
        stack.method_7948().method_10569(TAG_TIER, clamped);
    }

    /** Tiers outside 1..5 are clamped into that range. */
    public static int getRows(int tier) {
        // Clamping keeps the unused index 0 of ROWS_BY_TIER from being read. Tier 5 maps to 6
        // rows, so there is no 5-row tier.
        int t = Math.max(MIN_TIER, Math.min(MAX_TIER, tier));
        return ROWS_BY_TIER[t];
    }

    public static int getSlotCount(int tier) {
        // Tier 3 gives 3 rows, or 27 slots. Tier 5 gives 6 rows, or 54 slots.
        return getRows(tier) * 9;
    }

    /** Seeds needed to upgrade FROM the given tier. 0 if already max or invalid. */
    public static int getUpgradeSeedCost(int currentTier) {
        // Tier 5 and invalid tiers return 0 before the array is read. For example, tier 4 returns
        // 10, while tier 5 returns 0.
        if (currentTier < MIN_TIER || currentTier >= MAX_TIER) return 0;
        return UPGRADE_COSTS[currentTier];
    }

    public static boolean canInsertIntoSatchel(class_1799 stack) {
        // Empty stacks always pass. Satchels are refused, and any other item follows its own
        // method_31568, which this class overrides to return false.
        if (stack.method_7960()) return true;
        if (stack.method_7909() instanceof KorokSatchelItem) return false;
        return stack.method_7909().method_31568();
    }

    // ===== Interaction =====

    @Override
    public boolean method_31568() {
        // Also makes any satchel fail canInsertIntoSatchel by way of its own item, on top of the
        // instanceof check.
        return false;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The container and menu are built only when field_9236 is false. The returned result
        // passes that same flag on both sides.
        if (!level.field_9236) {
            int tier = getTier(stack);
            int rows = getRows(tier);
            // Matches getSlotCount(tier). The row count here is always 1 to 4 or 6, and it picks
            // the menu type below.
            int slots = rows * 9;
            // Lock the hotbar slot holding the satchel so it can't be moved while the menu is open.
            int lockedHotbar = hand == class_1268.field_5808
                    ? player.method_31548().field_7545 : -1;
            // lockedHotbar is -1 for an off-hand use, which turns off every lock check in
            // SatchelMenu. A main-hand use locks the selected slot index field_7545. The container
            // keeps a reference to the held stack, so saves write into that stack.
            SatchelContainer container = new SatchelContainer(stack, slots);
            class_2561 title = class_2561.method_43469(
                    "container.hyrule_terrors.korok_satchel", ROMAN_TIERS[tier]);
            // The factory captures this container, rows and lockedHotbar, so the menu's slot count
            // always equals the container's size.
            player.method_17355(new class_747(
                    (syncId, inv, p) -> new SatchelMenu(
                            menuTypeForRows(rows), syncId, inv, container, rows, lockedHotbar),
                    title));
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14581, class_3419.field_15248, 0.75f, 1.15f);
        }
        return class_1271.method_29237(stack, level.field_9236);
    }

    private static class_3917<class_1707> menuTypeForRows(int rows) {
        // Any row count that is not listed, including 6, falls through to field_17327.
        return switch (rows) {
            case 1 -> class_3917.field_18664;
            case 2 -> class_3917.field_18665;
            case 3 -> class_3917.field_17326;
            case 4 -> class_3917.field_18666;
            case 5 -> class_3917.field_18667;
            default -> class_3917.field_17327; // 6
        };
    }

    // ===== Container backed by the stack's NBT tag =====

    /** SimpleContainer whose contents persist to/from the host stack's NBT tag on change. */
    private static class SatchelContainer extends class_1277 {

        /**
         * The live satchel stack. Each save rewrites its Items entry, so the contents stay
         * attached to this stack object.
         */
        private final class_1799 satchelStack;

        SatchelContainer(class_1799 satchelStack, int size) {
            super(size);
            // Assigned before any slot is filled, so saveToStack already has a target if a change
            // hook fires while the saved contents load.
            this.satchelStack = satchelStack;
            class_2487 saved = satchelStack.method_7969();
            // Slots start empty unless an Items entry exists. The decode list is sized to this
            // container, not to any earlier tier.
            if (saved != null && saved.method_10545("Items")) {
                class_2371<class_1799> items = class_2371.method_10213(size, class_1799.field_8037);
                class_1262.method_5429(saved, items);
                for (int i = 0; i < size; i++) {
                    super.method_5447(i, items.get(i));
                }
            }
        }

        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Per-slot check for insertions that consult the container. SatchelMenu adds its own
            // checks on clicks and shift-clicks.
            return KorokSatchelItem.canInsertIntoSatchel(stack);
        }

        @Override
        public void method_5431() {
            // Every change rewrites the whole Items list, not only the slot that changed.
            super.method_5431();
            saveToStack();
        }

        @Override
        public void method_5432(class_1657 player) {
            // Saving on close as well makes the stack hold the final contents even if no change
            // hook ran after the last edit.
            super.method_5432(player);
            // Final save when the menu closes.
            saveToStack();
        }

        private void saveToStack() {
            // Each slot is copied with method_7972, so the stacks written to the tag are separate
            // objects from the live slot stacks. method_5426 then stores the list on the satchel's
            // tag.
            class_2371<class_1799> items = class_2371.method_10213(method_5439(), class_1799.field_8037);
            for (int i = 0; i < method_5439(); i++) {
                items.set(i, method_5438(i).method_7972());
            }
            class_1262.method_5426(satchelStack.method_7948(), items);
        }
    }

    // ===== Menu with hotbar lock =====

    /** ChestMenu that refuses all clicks on the locked hotbar slot (including number-key swaps
     *  targeting it) and keeps disallowed items out of the satchel (cursor placement,
     *  number-key swap into a satchel slot, shift-click from the player inventory). */
    private static class SatchelMenu extends class_1707 {

        /**
         * Hotbar index 0 to 8 of the satchel, or -1 when the satchel was opened from the off hand.
         */
        private final int lockedHotbarSlot;
        /**
         * Menu slot ids from 0 to containerSlotCount-1 are the satchel's. Higher ids belong to the
         * player inventory part of the menu.
         */
        private final int containerSlotCount;

        SatchelMenu(class_3917<?> type, int containerId, class_1661 playerInventory,
                    class_1263 container, int rows, int lockedHotbarSlot) {
            super(type, containerId, playerInventory, container, rows);
            this.lockedHotbarSlot = lockedHotbarSlot;
            this.containerSlotCount = rows * 9;
        }

        @Override
        public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
            // First refuses any click whose target slot is locked. Then it refuses a number-key
            // swap whose button is the locked hotbar index, because that swap would move the
            // satchel.
            if (isLockedSlot(slotId)) return;
            if (clickType == class_1713.field_7791 && lockedHotbarSlot >= 0 && button == lockedHotbarSlot) {
                return;
            }
            // Carried stack validation — catch carried-in cursor items entering the container.
            if (slotId >= 0 && slotId < containerSlotCount) {
                // The carried stack is checked for every click type on a satchel slot. For
                // example, holding another satchel on the cursor over slot 0 is refused.
                class_1799 carried = this.method_34255();
                if (!carried.method_7960() && !canInsertIntoSatchel(carried)) return;
                // A field_7791 click brings hotbar stack number button, or the off-hand stack for
                // button 40, into this slot, so that stack is checked as well.
                if (clickType == class_1713.field_7791 && (button >= 0 && button < 9 || button == class_1661.field_30639)) {
                    // Button 40 is the off-hand index in the player inventory, so
                    // method_5438(button) reads the same stack the swap would bring in.
                    class_1799 hotbarStack = player.method_31548().method_5438(button);
                    if (!canInsertIntoSatchel(hotbarStack)) return;
                }
            }
            super.method_7593(slotId, button, clickType, player);
        }

        @Override
        public class_1799 method_7601(class_1657 player, int index) {
            // Locked slot source: refuse.
            if (isLockedSlot(index)) return class_1799.field_8037;
            // Inventory -> satchel shift-click: only allow insertable items (mirrors method_5437).
            if (index >= containerSlotCount && index < this.field_7761.size()) {
                // Only sources in the inventory part are filtered. Shift-clicking out of the
                // satchel always goes on to the superclass.
                class_1799 source = this.field_7761.get(index).method_7677();
                if (!canInsertIntoSatchel(source)) return class_1799.field_8037;
            }
            return super.method_7601(player, index);
        }

        private boolean isLockedSlot(int slotId) {
            // Negative ids, out-of-range ids, and any id when no lock is set are never treated as
            // locked.
            if (lockedHotbarSlot < 0 || slotId < 0 || slotId >= this.field_7761.size()) {
                return false;
            }
            class_1735 slot = this.field_7761.get(slotId);
            // A slot is locked only if it belongs to the class_1661 inventory and its inventory
            // index equals the locked hotbar index. Satchel slots share a number but fail the
            // instanceof test, so they are never locked.
            return slot.field_7871 instanceof class_1661
                    && slot.method_34266() == lockedHotbarSlot;
        }
    }

    // ===== Tooltip =====

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltipComponents,
                            class_1836 tooltipFlag) {
        // Capacity is recomputed from the tier on every tooltip build.
        int tier = getTier(stack);
        int capacity = getSlotCount(tier);
        int occupied = 0;
        class_2487 tag = stack.method_7969();
        if (tag != null && tag.method_10545("Items")) {
            // Decodes into a list sized to the current capacity and counts the non-empty entries.
            // For example, 5 stored stacks in a tier 2 satchel read as 5 of 18.
            class_2371<class_1799> items = class_2371.method_10213(capacity, class_1799.field_8037);
            class_1262.method_5429(tag, items);
            for (class_1799 s : items) if (!s.method_7960()) occupied++;
        }

        // Only tier 5 is colored field_1065, matching the "maxed" line further down.
        tooltipComponents.add(class_2561.method_43469(
                "item.hyrule_terrors.korok_satchel.capacity",
                ROMAN_TIERS[tier], occupied, capacity)
                .method_27692(tier >= MAX_TIER ? class_124.field_1065 : class_124.field_1060));
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors.korok_satchel.tooltip")
                    .method_27692(class_124.field_1054));
            // Shows the cost from the current tier and the slot count of the next tier. For
            // example, tier 2 shows 4 seeds and 27 slots.
            if (tier < MAX_TIER) {
                tooltipComponents.add(class_2561.method_43469(
                        "item.hyrule_terrors.korok_satchel.next_upgrade",
                        getUpgradeSeedCost(tier), getSlotCount(tier + 1))
                        .method_27692(class_124.field_1075));
            } else {
                tooltipComponents.add(class_2561.method_43471(
                        "item.hyrule_terrors.korok_satchel.maxed")
                        .method_27692(class_124.field_1065));
            }
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift")
                    .method_27692(class_124.field_1063));
        }
    }
}
