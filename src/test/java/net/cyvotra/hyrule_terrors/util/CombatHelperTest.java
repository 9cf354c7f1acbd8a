/*
 * Checks CombatHelper.dealBonusDamage on fresh players. It must add damage that a normal hit would
 * lose to hurt immunity, and leave field_6008 unchanged when it deals nothing.
 */
package net.cyvotra.hyrule_terrors.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.cyvotra.hyrule_terrors.TestGame;
import net.minecraft.class_1282;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CombatHelperTest {

    @Test
    void bonusDamageLandsInsideTheHurtImmunityWindow() {
        class_3222 player = TestGame.freshPlayer();
        class_1282 source = player.method_48923().method_48830();
        assertTrue(player.method_5643(source, 4.0F));
        assertFalse(player.method_5643(source, 3.0F), "a weaker hit is blocked by the immunity window");

        assertTrue(CombatHelper.dealBonusDamage(player, source, 3.0F));
        // A fresh player at 20 health ends at 20 - 4 - 3 = 13, so the bonus counted although the
        // normal hit of 3 was blocked.
        assertEquals(13.0F, player.method_6032());
    }

    @Test
    void bonusDamageSkipsNonPositiveAmountsAndDeadTargets() {
        class_3222 player = TestGame.freshPlayer();
        class_1282 source = player.method_48923().method_48830();
        // A marker value that the skipped calls below must not change.
        player.field_6008 = 15;
        assertFalse(CombatHelper.dealBonusDamage(player, source, 0.0F));
        assertEquals(15, player.field_6008);

        player.method_6033(0.0F);
        assertFalse(CombatHelper.dealBonusDamage(player, source, 5.0F));
        assertEquals(15, player.field_6008);
    }
}
