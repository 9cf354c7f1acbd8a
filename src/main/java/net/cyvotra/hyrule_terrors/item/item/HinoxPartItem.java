/*
 * Plain item whose only behaviour is a two-line tooltip gated by Shift, so several parts can share
 * this class and differ only by their id string.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Tooltip-only item. Its lang keys are "item.hyrule_terrors.<itemId>.tooltip" and
 * ".tooltip1", built from the constructor argument.
 */
public class HinoxPartItem extends class_1792 {
    /**
     * The id is used only to build lang keys, so it must match the lang file entries or the raw
     * keys are shown.
     */
    private final String itemId;

    public HinoxPartItem(class_1792.class_1793 properties, String itemId) {
        super(properties);
        this.itemId = itemId;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // The first line is unstyled and the second gets a colour.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors." + this.itemId + ".tooltip"));
            tooltipComponents.add(class_2561.method_43471(
                    "item.hyrule_terrors." + this.itemId + ".tooltip1")
                    .method_27692(class_124.field_1080));
        } else {
            // Without Shift only the shared hint appears.
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }
}
