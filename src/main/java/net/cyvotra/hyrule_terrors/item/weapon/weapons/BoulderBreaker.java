package net.cyvotra.hyrule_terrors.item.weapon.weapons;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.CombatHelper;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

import org.jetbrains.annotations.Nullable;

public class BoulderBreaker extends class_1829 {

    public BoulderBreaker(class_1832 tier, int attackDamage, float attackSpeed, class_1792.class_1793 properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 level = attacker.method_37908();
        if (!level.method_8608()) {
            level.method_8396(null, attacker.method_24515(), class_3417.field_14562, class_3419.field_15248, 1.0F, 0.75F);
        }

        // The bonus needs a damage source built from a player, so non-player attackers never get
        // the extra 3.0F. It also needs method_18396 to be above 0.25F.
        if (target.method_18396() > 0.25F && attacker instanceof class_1657 player) {
            CombatHelper.dealBonusDamage(target,
                    level.method_48963().method_48802(player), 3.0F);
        }

        // The effect lasts 40 ticks (2 seconds) at amplifier 1. Both flags are false, so it is
        // neither ambient nor shows particles.
        target.method_6092(new class_1293(class_1294.field_5909, 40, 1, false, false));

        // Particles are only spawned through a ServerLevel, so other level types skip this. The
        // block state below makes the particles match that block.
        if (level instanceof class_3218 serverLevel) {
            class_2680 stateBelow = level.method_8320(target.method_24515().method_10074());
            if (!stateBelow.method_26215()) {
                serverLevel.method_14199(
                        new class_2388(class_2398.field_11217, stateBelow),
                        target.method_23317(), target.method_23318() + 0.1, target.method_23321(),
                        16, 0.3, 0.05, 0.3, 0.15);
            }
        }

        // The parent's result and behaviour still apply after the extra effects.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        if (state.method_26164(class_3481.field_33715)) {
            // This gives a flat 8.0F for every field_33715 block, whatever the tier. Whether the
            // block drops is decided separately in method_7856.
            return 8.0F;
        }
        return super.method_7865(stack, state);
    }

    @Override
    public boolean method_7856(class_2680 state) {
        // Blocks outside field_33715 fall through to the parent rule, which matches the speed gate
        // in method_7865.
        if (state.method_26164(class_3481.field_33715)) {
            int tierLevel = this.method_8022().method_8024();
            // Checks run from the strictest tag down, so a block in several tags is judged by the
            // first one that matches. Tier level 2 rejects field_33717 blocks, level 1 also rejects
            // field_33718 blocks, and level 0 also rejects field_33719 blocks.
            if (tierLevel < 3 && state.method_26164(class_3481.field_33717)) {
                return false;
            } else if (tierLevel < 2 && state.method_26164(class_3481.field_33718)) {
                return false;
            } else {
                return tierLevel >= 1 || !state.method_26164(class_3481.field_33719);
            }
        }
        return super.method_7856(state);
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repairWith) {
        // Netherite ingots repair it, as well as anything the parent allows.
        return repairWith.method_31574(class_1802.field_22020) || super.method_7878(toRepair, repairWith);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                            List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.boulder_breaker.tooltip")
                    .method_27692(class_124.field_1061));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.boulder_breaker.tooltip1")
                    .method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift")
                    .method_27692(class_124.field_1063));
        }
    }
}
