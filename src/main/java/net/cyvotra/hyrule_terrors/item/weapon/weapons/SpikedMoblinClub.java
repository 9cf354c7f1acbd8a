/*
 * A melee weapon whose method_7873 adds effects to each hit and then returns the parent's result.
 * When level.method_8608() is false, it plays two sounds at the target and calls
 * target.method_6005 with 0.8 and the attacker-minus-target offsets. On a random roll below 0.25
 * it also applies a class_1293 built with 30 and 1. Stacks matching class_3489.field_15537 can
 * repair it, and its tooltip swaps a shift hint for two translated lines.
 */
package net.cyvotra.hyrule_terrors.item.weapon.weapons;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;

import org.jetbrains.annotations.Nullable;

public class SpikedMoblinClub extends class_1829 {

    public SpikedMoblinClub(class_1832 tier, int attackDamage, float attackSpeed, class_1792.class_1793 properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean method_7873(class_1799 itemStack, class_1309 target, class_1309 attacker) {
        class_1937 level = attacker.method_37908();

        // Everything inside is skipped when method_8608() is true, while the parent call below
        // runs in both cases.
        if (!level.method_8608()) {
            level.method_8396(null, target.method_24515(), class_3417.field_14562, class_3419.field_15248, 0.6F, 0.9F);
            level.method_8396(null, target.method_24515(), class_3417.field_14928, class_3419.field_15248, 0.4F, 1.2F);

            // Both offsets are attacker minus target, so the direction follows the two entities'
            // relative positions. If they share those coordinates, both offsets are zero.
            target.method_6005(0.8, attacker.method_23317() - target.method_23317(), attacker.method_23321() - target.method_23321());

            // The roll compares method_43057() with 0.25F, so if that yields uniform values in
            // [0,1), about one hit in four gets the effect.
            if (attacker.method_6051().method_43057() < 0.25F)
                target.method_37222(new class_1293(class_1294.field_5909, 30, 1, false, true), attacker);
        }

        // This override only adds side effects; the boolean result always comes from the parent.
        return super.method_7873(itemStack, target, attacker);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // The check short-circuits: a stack matching field_15537 is accepted without asking the
        // parent, and any other stack falls back to the parent rule.
        return repair.method_31573(class_3489.field_15537) || super.method_7878(toRepair, repair);
    }

    public void method_7851(class_1799 itemStack, @Nullable class_1937 level, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // Holding shift replaces the single hint line with two lines. The level and tooltipFlag
        // arguments are not read.
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.spiked_moblin_club.tooltip").method_27692(class_124.field_1065));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.spiked_moblin_club.tooltip1").method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
        }
    }
}
