/*
 * A weapon whose method_7836 launches a WindSlashEntity, with its strength set by whether
 * KohgaMaskItem.isWearingMask reports the player as masked. Masked use gives slash damage 11.5
 * instead of 9.0, a higher pitch on the first sound and a cooldown of 18 instead of 25. The spawn,
 * both sounds and the 2-point stack damage run only when level.field_9236 is false. The cooldown,
 * the statistic award and the returned result run on every call. Repair accepts three fixed items
 * or whatever the parent accepts.
 */
package net.cyvotra.hyrule_terrors.item.weapon.weapons;

import java.util.List;

import net.cyvotra.hyrule_terrors.entity.projectile.WindSlashEntity;
import net.cyvotra.hyrule_terrors.item.armor.sets.KohgaMaskItem;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

import org.jetbrains.annotations.Nullable;

public class WindcleaverItem extends class_1829 {

    public WindcleaverItem(class_1832 tier, int attackDamageModifier, float attackSpeedModifier, class_1792.class_1793 properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // This stack is both the one damaged below and the one wrapped in the returned result.
        class_1799 stack = player.method_5998(hand);
        // The mask state is read once per use, so the cooldown, damage, pitch and the flag passed
        // to the entity always agree.
        boolean masked = KohgaMaskItem.isWearingMask(player);
        int cooldown = masked ? 18 : 25;

        if (!level.field_9236) {
            // The entity receives the masked flag and this damage value as separate arguments, so
            // the damage is fixed here, not inside the entity.
            float slashDmg = masked ? 11.5F : 9.0F;

            level.method_8649(new WindSlashEntity(level, player, masked, slashDmg));

            level.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.1F, masked ? 1.25F : 1.05F);
            level.method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(), class_3417.field_15001, class_3419.field_15248, 0.85F, 1.3F);

            // Each use costs 2 points unless field_7477 is set. The callback receives the player
            // and calls method_20236 with the same hand that was used.
            if (!player.method_31549().field_7477)
                stack.method_7956(2, player, pl -> pl.method_20236(hand));
        }

        // The cooldown is keyed on this item rather than the stack. It sits outside the gate, so
        // it is set whatever field_9236 holds: 18 ticks masked, 25 otherwise.
        player.method_7357().method_7906(this, cooldown);
        player.method_7259(class_3468.field_15372.method_14956(this));
        // The same stack is returned, with level.method_8608() as the flag given to method_29237.
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public boolean method_7878(class_1799 toRepair, class_1799 repair) {
        // Any of the three listed items repairs without consulting the parent.
        // ItemRegistry.RUPEE_RED.get() is looked up on every call.
        return repair.method_31574(class_1802.field_8477) || repair.method_31574(class_1802.field_22021) || repair.method_31574(ItemRegistry.RUPEE_RED.get()) || super.method_7878(toRepair, repair);
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 level, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.windcleaver.tooltip").method_27692(class_124.field_1061));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.windcleaver.tooltip_ability").method_27692(class_124.field_1065));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.windcleaver.tooltip_synergy").method_27692(class_124.field_1054));
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.windcleaver.tooltip_repair").method_27692(class_124.field_1080));
        } else {
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.hold_shift").method_27692(class_124.field_1063));
            // Without shift, the hint is followed by a one-line summary styled with two class_124
            // values through method_27695.
            tooltipComponents.add(class_2561.method_43471("item.hyrule_terrors.windcleaver.tooltip_1").method_27695(class_124.field_1056, class_124.field_1061));
        }
    }
}
