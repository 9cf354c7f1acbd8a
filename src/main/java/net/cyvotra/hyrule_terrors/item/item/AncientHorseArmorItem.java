/*
 * Horse armor with 14 armor points under the "ancient" name, rendered with a fixed texture from
 * the mod's resources. Its tooltip shows three detail lines while shift is held, one of which
 * embeds the summon keybind, and otherwise a hold-shift hint plus a short summary.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4059;

import org.jetbrains.annotations.Nullable;

/**
 * Ancient Horse Armor.
 */
public class AncientHorseArmorItem extends class_4059 {

    /**
     * Built once per class, so every instance returns this same texture location.
     */
    private static final class_2960 TEXTURE = HyruleTerrorsMod.modResource("textures/entity/horse/armor/ancient_horse_armor.png");

    public AncientHorseArmorItem(class_1792.class_1793 settings) {
        // 14 armor points.
        super(14, "ancient", settings);
    }

    /**
     * Overrides the texture lookup so the mod's own armor image is used rather than one derived
     * from the "ancient" name.
     */
    @Override
    public class_2960 method_18454() { return TEXTURE; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        boolean shiftDown = TooltipHelper.hasShiftDown();

        if (shiftDown) {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_horse_armor.tooltip").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_horse_armor.tooltip_bridle").method_27692(class_124.field_1065));
            // The saddle line is a translation with an argument: the keybind text for
            // key.hyrule_terrors.summon_ancient_horse is inserted into it, so it shows whatever
            // key the player has bound.
            tooltip.add(class_2561.method_43469("item.hyrule_terrors.ancient_horse_armor.tooltip_saddle", class_2561.method_43472("key.hyrule_terrors.summon_ancient_horse").method_27692(class_124.field_1068)).method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            // The summary line combines two formats, unlike the single-format detail lines above.
            tooltip.add(class_2561.method_43471("item.hyrule_terrors.ancient_horse_armor.tooltip_1").method_27695(class_124.field_1056, class_124.field_1080));
        }
    }
}
