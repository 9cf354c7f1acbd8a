/*
 * Stores an integer given at construction and shows it in the tooltip as an argument to a
 * translation key. Nothing else in this class reads value.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class RupeeItem extends class_1792 {
    private final int value;

    public RupeeItem(class_1792.class_1793 settings, int value) {
        super(settings);
        this.value = value;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 flag) {
        // method_43469 passes value as a format argument, so a rupee built with 5 fills the key's
        // placeholder with 5.
        tooltip.add(class_2561.method_43469("item.hyrule_terrors.rupee.value", value).method_27692(class_124.field_1060));
    }
}
