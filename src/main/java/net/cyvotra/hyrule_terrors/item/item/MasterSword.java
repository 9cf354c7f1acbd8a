package net.cyvotra.hyrule_terrors.item.item;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.entity.projectile.SwordBeam;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

/**
 * The Master Sword. Using it fires a SwordBeam, empowered while the wielder is at full health. A
 * dash (a hit while sprinting) opens a short bullseye window in which the blade's hits knock the
 * target back hard.
 */
public class MasterSword extends class_1829 {

    /** Ticks between two beams. */
    private static final int BEAM_COOLDOWN = 20;
    /** Ticks a dash's bullseye knockback lasts. */
    private static final int BULLSEYE_TICKS = 10;
    private static final float BULLSEYE_KNOCKBACK = 1.2F;
    /** World time at which the bullseye window of this sword ends. */
    private static final String TAG_BULLSEYE_END = "HyruleBullseyeEnd";

    public MasterSword(class_1832 tier, int attackDamageModifier, float attackSpeedModifier, class_1792.class_1793 properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            boolean empowered = player.method_6032() >= player.method_6063();
            SwordBeam beam = new SwordBeam(level, player, empowered);
            beam.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.6F, 0.0F);
            level.method_8649(beam);
            stack.method_7956(1, player, p -> p.method_20236(hand));
        }
        player.method_7357().method_7906(this, BEAM_COOLDOWN);
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 level = attacker.method_37908();
        if (!level.field_9236) {
            if (attacker.method_5624()) {
                stack.method_7948().method_10544(TAG_BULLSEYE_END, level.method_8510() + BULLSEYE_TICKS);
            }
            class_2487 tag = stack.method_7969();
            if (tag != null && tag.method_10545(TAG_BULLSEYE_END) && level.method_8510() <= tag.method_10537(TAG_BULLSEYE_END)) {
                target.method_6005(BULLSEYE_KNOCKBACK, attacker.method_23317() - target.method_23317(), attacker.method_23321() - target.method_23321());
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Ends the bullseye window of the sword in the player's main hand once its ticks have passed.
     */
    public static void tickKnockbackCleanup(class_1657 player) {
        class_1799 stack = player.method_6047();
        class_2487 tag = stack.method_7969();
        if (stack.method_7909() instanceof MasterSword && tag != null && tag.method_10545(TAG_BULLSEYE_END)
                && player.method_37908().method_8510() > tag.method_10537(TAG_BULLSEYE_END)) {
            stack.method_7983(TAG_BULLSEYE_END);
        }
    }

    /**
     * Hostile creatures are evil.
     */
    public static boolean isEvilTarget(class_1309 target, HyruleTerrorsConfig cfg) {
        return target instanceof class_1569;
    }
}
