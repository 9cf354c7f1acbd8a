/*
 * Sword item that counts hits in the stack's own tag and, on the server, turns each third hit into
 * a flourish of bonus damage, a status effect, particles and sounds. The counter lives on the item
 * stack, not on the target, so two hits on one mob and a third on another still trigger it. Repair
 * takes extra materials, and the tooltip has a short view and a shift view.
 */
package net.cyvotra.hyrule_terrors.item.weapon.weapons;

import java.util.List;

import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.CombatHelper;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;

import org.jetbrains.annotations.Nullable;

public class ForestDwellersSwordItem extends class_1829 {
    private static final String TAG_COMBO = "ForestFlourishCombo";

    public ForestDwellersSwordItem(class_1832 tier, int attackDamageModifier, float attackSpeedModifier, class_1792.class_1793 properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        boolean result = super.method_7873(stack, target, attacker);
        // Runs only on a server level, so client-side calls never touch the counter or spawn
        // effects.
        if (!attacker.method_37908().field_9236 && attacker.method_37908() instanceof class_3218 level) {
            // Every third hit resets the counter and triggers a flourish
            class_2487 tag = stack.method_7948();
            // A missing key reads as 0. Trace: a stored 0 gives combo 1 and stores 1, then combo 2
            // stores 2, then combo 3 flourishes and stores 0.
            int combo = tag.method_10550(TAG_COMBO) + 1;
            // Using >= means a stored value above 2 still flourishes and resets instead of
            // counting up forever.
            boolean flourish = combo >= 3;
            tag.method_10569(TAG_COMBO, flourish ? 0 : combo);

            if (flourish) {
                // Extra 3.0 damage on top of the normal hit, past the hurt-immunity it just started.
                CombatHelper.dealBonusDamage(target, attacker.method_48923().method_48831(), 3.0F);
                // Applies a 50-tick effect (2.5 seconds at 20 ticks per second) at amplifier 0,
                // the lowest level.
                target.method_6092(new class_1293(class_1294.field_5909, 50, 0));

                // Burst of 14 particles at 55% of the target's height, spread 0.45, 0.4 and 0.45
                // on the axes, at speed 0.06.
                level.method_14199(
                    class_2398.field_43379,
                    target.method_23317(),
                    target.method_23318() + target.method_17682() * 0.55,
                    target.method_23321(),
                    14,
                    0.45,
                    0.4,
                    0.45,
                    0.06
                );

                // Second burst of 8 particles, a little higher and with a tighter spread.
                level.method_14199(
                    class_2398.field_11211,
                    target.method_23317(),
                    target.method_23318() + target.method_17682() * 0.6,
                    target.method_23321(),
                    8,
                    0.4,
                    0.35,
                    0.4,
                    0.05
                );

                // A null player makes both sounds play for everyone nearby, the attacker included.
                level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_28565, class_3419.field_15248, 0.9F, 1.35F);
                level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14725.comp_349(), class_3419.field_15248, 0.55F, 1.4F);
            }
        }

        return result;
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Accepts any item in the given tag, one specific item or a korok seed before falling back
        // to the tier's own repair check.
        return repair.method_31573(class_3489.field_15539)
            || repair.method_31574(class_1802.field_8687)
            || repair.method_31574(ItemRegistry.KOROK_SEED.get())
            || super.method_7878(toRepair, repair);
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> list, class_1836 tooltipFlag) {
        // With shift held, shows three lines: description, flourish and repair notes; otherwise a
        // hold-shift hint plus one short line.
        if (TooltipHelper.hasShiftDown()) {
            list.add(class_2561.method_43471("item.hyrule_terrors.forest_dwellers_sword.tooltip")
                .method_27692(class_124.field_1060));
            list.add(class_2561.method_43471("item.hyrule_terrors.forest_dwellers_sword.tooltip_flourish")
                .method_27692(class_124.field_1054));
            list.add(class_2561.method_43471("item.hyrule_terrors.forest_dwellers_sword.tooltip_repair")
                .method_27692(class_124.field_1080));
        } else {
            list.add(class_2561.method_43471("item.hyrule_terrors.hold_shift")
                .method_27692(class_124.field_1063));
            list.add(class_2561.method_43471("item.hyrule_terrors.forest_dwellers_sword.tooltip_1")
                .method_27695(class_124.field_1056, class_124.field_1060));
        }
    }
}
