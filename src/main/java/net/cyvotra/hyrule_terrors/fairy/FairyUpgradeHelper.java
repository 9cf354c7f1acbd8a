/*
 * Manages Great Fairy star upgrades on ZeldaSetArmorItem stacks. The star count lives in an
 * integer NBT key, clamped to 0–MAX_STARS on read and write, and every write rebuilds the stack's
 * attribute modifiers to match. tryUpgradeArmor is the entry point for a fountain interaction: it
 * reads the stars and looks up the next tier's cost. Unless the player is in creative, it then
 * checks for and removes the items. Finally it writes the new count, plays sound and particles,
 * messages the player, gives a music disc at the top tier and grants all criteria of the blessing
 * advancement. The star and cost formatters build the strings and text components used in tooltips
 * and messages.
 */
package net.cyvotra.hyrule_terrors.fairy;

import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.item.armor.sets.ZeldaSetArmorItem;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5250;

public final class FairyUpgradeHelper {

    /** Highest visible upgrade tier for Great Fairy boosted armor. */
    public static final int MAX_STARS = 4;

    /**
     * NBT key holding the star count on the armor stack.
     */
    private static final String TAG_STARS = "HyruleFairyStars";

    private static final class_2960 FAIRY_ADVANCEMENT =
            HyruleTerrorsMod.modResource("great_fairy_blessing");

    /** Single ingredient requirement for a fountain upgrade. */
    public record CostEntry(Supplier<class_1792> item, int count) {}

    private FairyUpgradeHelper() {
    }

    /**
     * Returns 0 for empty stacks, other items, or stacks without NBT. A missing key reads as 0,
     * and stored values outside the range are clamped, so 7 reads as 4 and −2 as 0.
     */
    public static int getStars(class_1799 stack) {
        if (stack.method_7960() || !(stack.method_7909() instanceof ZeldaSetArmorItem)) {
            return 0;
        }
        class_2487 tag = stack.method_7969();
        if (tag == null) {
            return 0;
        }
        return Math.max(0, Math.min(MAX_STARS, tag.method_10550(TAG_STARS)));
    }

    public static void setStars(class_1799 stack, int stars) {
        // Clamped before both the NBT write and the modifier rebuild, so the two always agree.
        int clamped = Math.max(0, Math.min(MAX_STARS, stars));
        stack.method_7948().method_10569(TAG_STARS, clamped);
        applyUpgradeModifiers(stack, clamped);
    }

    /**
     * Rewrites Hyrule Terrors armor attribute modifiers from the current star count.
     * Uses deterministic UUIDs so per-star bonuses never stack across levels.
     */
    public static void applyUpgradeModifiers(class_1799 stack, int stars) {
        if (!(stack.method_7909() instanceof ZeldaSetArmorItem armor)) {
            return;
        }

        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // Per-star bonuses come from config, floored at 0; without a loaded config they default to
        // 1.0 armor and 0.5 toughness.
        double armorPerStar = cfg != null ? Math.max(0.0D, cfg.greatFairyArmorBonusPerStar) : 1.0D;
        double toughnessPerStar = cfg != null ? Math.max(0.0D, cfg.greatFairyToughnessBonusPerStar) : 0.5D;

        // The old modifier list is dropped first so each rebuild starts clean; with zero stars the
        // stack goes back to the item's default attributes.
        stack.method_7983("AttributeModifiers");
        if (stars <= 0) {
            return;
        }

        class_1304 slot = armor.method_7685();
        // Once the stack carries its own modifier list, the item's built-in modifiers no longer
        // apply, so they are copied in for the armor's slot before the bonuses are added.
        Multimap<class_1320, class_1322> base = armor.method_7844(slot);
        for (Map.Entry<class_1320, class_1322> entry : base.entries()) {
            stack.method_7916(entry.getKey(), entry.getValue(), slot);
        }

        String slotName = slot.method_5923();
        // The UUID is derived by name from the slot name only, so each slot has one fixed ID and
        // the bonus is replaced, not stacked, when stars change. At 3 stars with default values,
        // the piece gets +3 armor and +1.5 toughness as flat additions.
        if (armorPerStar > 0.0D) {
            UUID armorId = UUID.nameUUIDFromBytes(
                    ("hyrule_terrors:fairy_blessing_armor_" + slotName).getBytes(StandardCharsets.UTF_8));
            stack.method_7916(
                    class_5134.field_23724,
                    new class_1322(armorId, "Fairy Blessing Armor", stars * armorPerStar, class_1322.class_1323.field_6328),
                    slot);
        }
        if (toughnessPerStar > 0.0D) {
            UUID toughnessId = UUID.nameUUIDFromBytes(
                    ("hyrule_terrors:fairy_blessing_toughness_" + slotName).getBytes(StandardCharsets.UTF_8));
            stack.method_7916(
                    class_5134.field_23725,
                    new class_1322(toughnessId, "Fairy Blessing Toughness", stars * toughnessPerStar, class_1322.class_1323.field_6328),
                    slot);
        }
    }

    /** Items required to go from {@code targetStar - 1} to {@code targetStar}. */
    public static List<CostEntry> getUpgradeCost(int targetStar) {
        // Tiers 1–4 each list their materials; any other target returns an empty list, which
        // hasRequiredItems treats as already met.
        return switch (targetStar) {
            case 1 -> List.of(
                    new CostEntry(ItemRegistry.BOKOBLIN_HORN, 3),
                    new CostEntry(ItemRegistry.RUPEE, 2)
            );
            case 2 -> List.of(
                    new CostEntry(ItemRegistry.LIZALFOS_HORN, 3),
                    new CostEntry(ItemRegistry.RUPEE_BLUE, 2)
            );
            case 3 -> List.of(
                    new CostEntry(ItemRegistry.HINOX_TOENAIL, 2),
                    new CostEntry(ItemRegistry.RUPEE_RED, 2)
            );
            case 4 -> List.of(
                    new CostEntry(ItemRegistry.HINOX_GUTS, 1),
                    new CostEntry(ItemRegistry.HINOX_TOOTH, 2),
                    new CostEntry(ItemRegistry.RUPEE_RED, 3)
            );
            default -> List.of();
        };
    }

    /**
     * Fills MAX_STARS characters, with the first `stars` of them filled, so formatStars(2) gives
     * ★★☆☆. Values at or below 0 give all empty stars, and values at or above 4 give all filled.
     */
    public static String formatStars(int stars) {
        StringBuilder sb = new StringBuilder(MAX_STARS);
        for (int i = 0; i < MAX_STARS; i++) {
            sb.append(i < stars ? '★' : '☆');
        }
        return sb.toString();
    }

    /**
     * Same layout as formatStars but as a styled component after the translated label, with filled
     * and empty stars in different colours.
     */
    public static class_2561 buildStarTooltip(int stars) {
        class_5250 line = class_2561.method_43471("tooltip.hyrule_terrors.fairy_blessing")
                .method_27692(class_124.field_1076)
                .method_10852(class_2561.method_43470(" "));
        for (int i = 0; i < MAX_STARS; i++) {
            line.method_10852(class_2561.method_43470(i < stars ? "★" : "☆")
                    .method_27692(i < stars ? class_124.field_1065 : class_124.field_1063));
        }
        return line;
    }

    /**
     * Attempts a Great Fairy armor upgrade at the given fountain; creative players skip costs.
     */
    public static boolean tryUpgradeArmor(class_3218 level, class_2338 fountainPos, class_3222 player, class_1799 stack) {
        // Returns false only for non-armor stacks; every other outcome, including a refused
        // upgrade, returns true.
        if (!(stack.method_7909() instanceof ZeldaSetArmorItem)) {
            return false;
        }

        int current = getStars(stack);
        // Already maxed: the player only gets an action-bar notice, and nothing is consumed.
        if (current >= MAX_STARS) {
            player.method_7353(class_2561.method_43469("message.hyrule_terrors.great_fairy_maxed", formatStars(MAX_STARS))
                    .method_27692(class_124.field_1065), true);
            return true;
        }

        int nextStar = current + 1;
        List<CostEntry> cost = getUpgradeCost(nextStar);
        boolean free = player.method_7337();

        // Creative players skip both the check and the consumption. Otherwise the full cost must
        // be present before anything is removed, so no partial payment happens.
        if (!free && !hasRequiredItems(player, cost)) {
            class_5250 costText = formatCostComponent(cost);
            player.method_43496(class_2561.method_43469("message.hyrule_terrors.great_fairy_missing_materials",
                            stack.method_7964(), formatStars(nextStar), costText)
                    .method_27692(class_124.field_1076));
            return true;
        }

        if (!free) {
            consumeRequiredItems(player, cost);
        }

        setStars(stack, nextStar);

        // Effects are centred on the fountain block, 1.15 above its base.
        double cx = fountainPos.method_10263() + 0.5D;
        double cy = fountainPos.method_10264() + 1.15D;
        double cz = fountainPos.method_10260() + 0.5D;
        level.method_43128(null, cx, cy, cz, SoundRegistry.FAIRY_UPGRADE.get(), class_3419.field_15245, 1.1F, 1.0F);
        level.method_14199(class_2398.field_11207, cx, cy, cz, 36, 0.9D, 0.9D, 0.9D, 0.08D);
        level.method_14199(class_2398.field_11201, cx, cy + 0.4D, cz, 12, 0.8D, 0.6D, 0.8D, 0.05D);
        level.method_14199(class_2398.field_43379, cx, cy + 0.8D, cz, 28, 1.2D, 0.7D, 1.2D, 0.04D);

        player.method_7353(class_2561.method_43469("message.hyrule_terrors.great_fairy_upgraded",
                        stack.method_7964(), formatStars(nextStar))
                .method_27692(class_124.field_1065), true);

        // Reaching the top tier also gives the disc, which is dropped at the player when the
        // inventory cannot take it.
        if (nextStar == MAX_STARS) {
            class_1799 disc = new class_1799(ItemRegistry.MUSIC_DISC_GREAT_FAIRY_FOUNTAIN.get());
            if (!player.method_7270(disc)) {
                player.method_7328(disc, false);
            }
            player.method_43496(class_2561.method_43471("message.hyrule_terrors.great_fairy_gifted_disc")
                    .method_27692(class_124.field_1076));
        }

        // Grants each criterion not yet obtained, which completes the advancement; this is skipped
        // if the advancement is not loaded.
        class_161 adv = level.method_8503().method_3851().method_12896(FAIRY_ADVANCEMENT);
        if (adv != null) {
            for (String criterion : player.method_14236().method_12882(adv).method_731()) {
                player.method_14236().method_12878(adv, criterion);
            }
        }

        return true;
    }

    /**
     * Counts each item across the whole inventory against its required amount.
     */
    private static boolean hasRequiredItems(class_1657 player, List<CostEntry> cost) {
        class_1661 inv = player.method_31548();
        for (CostEntry entry : cost) {
            class_1792 item = entry.item().get();
            if (inv.method_18861(item) < entry.count()) {
                return false;
            }
        }
        return true;
    }

    private static void consumeRequiredItems(class_1657 player, List<CostEntry> cost) {
        class_1661 inv = player.method_31548();
        for (CostEntry entry : cost) {
            class_1792 item = entry.item().get();
            int remaining = entry.count();
            // Takes from slots in index order until the count is met, splitting across stacks:
            // needing 3 with stacks of 2 and 5 takes 2, then 1.
            for (int i = 0; i < inv.method_5439() && remaining > 0; i++) {
                class_1799 slot = inv.method_5438(i);
                if (slot.method_31574(item)) {
                    int take = Math.min(remaining, slot.method_7947());
                    slot.method_7934(take);
                    remaining -= take;
                }
            }
        }
        // Marks the inventory as changed once, after all removals.
        inv.method_5431();
    }

    private static class_5250 formatCostComponent(List<CostEntry> cost) {
        // Builds text such as "3x <item>, 2x <item>", with the count, separator and a copy of the
        // item name each given their own colour.
        class_5250 out = class_2561.method_43473();
        for (int i = 0; i < cost.size(); i++) {
            if (i > 0) {
                out.method_10852(class_2561.method_43470(", ").method_27692(class_124.field_1080));
            }
            CostEntry c = cost.get(i);
            out.method_10852(class_2561.method_43470(c.count() + "x ").method_27692(class_124.field_1065));
            out.method_10852(c.item().get().method_7848().method_27661().method_27692(class_124.field_1075));
        }
        return out;
    }
}
