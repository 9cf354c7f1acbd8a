package net.cyvotra.hyrule_terrors.item.item;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1819;

import org.jetbrains.annotations.Nullable;

/**
 * Hylian Shield: a shield that also turns lightning aside while it is raised.
 */
public class HylianShieldItem extends class_1819 {

    public HylianShieldItem(class_1792.class_1793 props) {
        super(props);
    }

    /**
     * True while the entity is blocking with a Hylian Shield. A null entity returns false.
     */
    public static boolean shouldNegateLightning(@Nullable class_1309 entity) {
        return entity != null && entity.method_6039() && entity.method_6030().method_7909() instanceof HylianShieldItem;
    }
}
