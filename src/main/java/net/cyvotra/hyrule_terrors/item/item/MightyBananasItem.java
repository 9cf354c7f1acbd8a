/*
 * Adds a class_1792 subclass whose settings carry one static class_4174. The constructor attaches
 * that definition, and method_7861 runs the superclass handling before anything else. Then, only
 * when world.field_9236 is false and KohgaMaskItem.isWearingMask(user) holds, it adds stronger
 * status effects plus particles and a sound. method_7851 builds the tooltip, adding detail lines
 * only while TooltipHelper.hasShiftDown() is true.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.item.armor.sets.KohgaMaskItem;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;

import org.jetbrains.annotations.Nullable;

public class MightyBananasItem extends class_1792 {
    /**
     * Built once and shared by every instance. The single effect entry has 15 * 60 = 900 at
     * amplifier 0, with probability 1.0F.
     */
    private static final class_4174 MIGHTY_BANANAS_FOOD = new class_4174.class_4175()
            .method_19238(4)
            .method_19237(0.6F)
            .method_19240()
            .method_19239(new class_1293(class_1294.field_5910, 15 * 60, 0), 1.0F)
            .method_19242();

    public MightyBananasItem(class_1792.class_1793 settings) {
        super(settings.method_19265(MIGHTY_BANANAS_FOOD));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The superclass result is kept first and returned unchanged, so the mask branch only adds
        // side effects.
        class_1799 result = super.method_7861(stack, world, user);
        // Wearing the Kohga mask boosts the effects of the bananas
        if (!world.field_9236 && KohgaMaskItem.isWearingMask(user)) {
            // This gives a longer duration and higher level than the base entry: 25 * 60 = 1500 at
            // amplifier 1, against 900 at amplifier 0.
            user.method_6092(new class_1293(class_1294.field_5910, 25 * 60, 1));
            user.method_6092(new class_1293(class_1294.field_5904, 15 * 60, 0));
            user.method_6025(4.0F);
            // Only a class_3218 reaches the particle and sound calls. Any other class_1937 skips
            // them but keeps the effects and the method_6025 call above.
            if (world instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11211, user.method_23317(), user.method_23318() + 1.6, user.method_23321(), 10, 0.4, 0.35, 0.4, 0.05);
                sw.method_43128(null, user.method_23317(), user.method_23318() + 1.2, user.method_23321(),
                        class_3417.field_14725.comp_349(), class_3419.field_15248, 0.85f, 1.35f);
            }
        }
        return result;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {

        tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.mighty_bananas.tooltip").method_27695(class_124.field_1080, class_124.field_1056));

        // Detail lines appear only while shift is held. Otherwise one shared hint line takes their
        // place.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.mighty_bananas.tooltip_effect").method_27692(class_124.field_1078));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.mighty_bananas.tooltip_cook").method_27692(class_124.field_1065));
        } else {

            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift"));
        }
    }
}
