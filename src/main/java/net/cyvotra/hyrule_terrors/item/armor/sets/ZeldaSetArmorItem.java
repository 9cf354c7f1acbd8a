/*
 * Base class for the armor sets: each tick a piece passes the ArmorSetHelper gates and then calls
 * the subclass's applySetBonus, which usually renews effects through refresh. Tooltips combine the
 * item's own translation key with keys derived from setKey, topped by a fairy star line when the
 * stack has stars.
 */
package net.cyvotra.hyrule_terrors.item.armor.sets;

import java.util.List;

import net.cyvotra.hyrule_terrors.fairy.FairyUpgradeHelper;
import net.cyvotra.hyrule_terrors.util.ArmorSetHelper;
import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public abstract class ZeldaSetArmorItem extends class_1738 {

    protected static final int EFFECT_DURATION = 240;
    /**
     * Forms set bonus keys, e.g. barbarian_armor gives
     * item.hyrule_terrors.barbarian_armor.set_bonus.
     */
    private final String setKey;

    protected ZeldaSetArmorItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 properties, String setKey) {
        super(material, type, properties);
        this.setKey = setKey;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
        super.method_7888(stack, level, entity, slotId, isSelected);
        if (!(entity instanceof class_1657 player)) return;
        // shouldTickSetBonus runs first, so the set check is skipped whenever this gate fails.
        if (!ArmorSetHelper.shouldTickSetBonus(stack, player)) return;
        // this.getClass() passes the concrete subclass, so each set is checked against its own
        // class.
        if (!ArmorSetHelper.hasFullSet(player, this.getClass())) return;

        applySetBonus(player);
    }

    protected abstract void applySetBonus(class_1657 player);

    /**
     * Every call builds a new instance lasting EFFECT_DURATION ticks; the flags true, false, true
     * match those used by the Kohga mask and Hero set.
     */
    protected static void refresh(class_1657 player, class_1291 effect, int amplifier) {
        player.method_6092(new class_1293(effect, EFFECT_DURATION, amplifier, true, false, true));
    }


    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        int stars = FairyUpgradeHelper.getStars(stack);
        // No star line at zero stars.
        if (stars > 0) {
            tooltip.add(FairyUpgradeHelper.buildStarTooltip(stars));
        }
        tooltip.add(class_2561.method_43471(this.method_7876() + ".tooltip")
                .method_27695(new class_124[]{class_124.field_1080, class_124.field_1056}));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("item.hyrule_terrors." + setKey + ".set_bonus")
                .method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43471("item.hyrule_terrors." + setKey + ".set_bonus.description")
                .method_27692(class_124.field_1075));
    }
}
