package net.cyvotra.hyrule_terrors.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.cyvotra.hyrule_terrors.TestGame;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CombatAndArmorHelperTest {

    private static class_3222 freshPlayer() {
        class_3222 player = new class_3222(TestGame.forge().method_30002(), "Tester");
        TestGame.forge().method_30002().method_8649(player);
        return player;
    }

    @Test
    void bonusDamageLandsInsideTheHurtImmunityWindow() {
        class_3222 player = freshPlayer();
        class_1282 source = new class_1282();
        assertTrue(player.method_5643(source, 4.0F));
        assertFalse(player.method_5643(source, 3.0F), "a weaker hit is blocked by the immunity window");

        assertTrue(CombatHelper.dealBonusDamage(player, source, 3.0F));
        assertEquals(13.0F, player.method_6032());
    }

    @Test
    void bonusDamageSkipsNonPositiveAmountsAndDeadTargets() {
        class_3222 player = freshPlayer();
        player.field_6008 = 15;
        assertFalse(CombatHelper.dealBonusDamage(player, new class_1282(), 0.0F));
        assertEquals(15, player.field_6008);

        player.method_6033(0.0F);
        assertFalse(CombatHelper.dealBonusDamage(player, new class_1282(), 5.0F));
        assertEquals(15, player.field_6008);
    }

    @Test
    void setBonusNeedsAllFourPiecesAndTicksOnlyOnTheChestEveryInterval() {
        class_1741 material = new class_1741() {
        };
        class_3222 player = freshPlayer();
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        class_1738.class_8051[] types = class_1738.class_8051.values();
        for (int i = 0; i < 3; i++) {
            player.method_5673(slots[i], new class_1799(new class_1738(material, types[i], new class_1792.class_1793())));
        }
        assertFalse(ArmorSetHelper.hasFullSet(player, class_1738.class));
        player.method_5673(slots[3], new class_1799(new class_1738(material, types[3], new class_1792.class_1793())));
        assertTrue(ArmorSetHelper.hasFullSet(player, class_1738.class));

        class_1799 chest = player.method_6118(class_1304.field_6174);
        player.field_6012 = ArmorSetHelper.REFRESH_INTERVAL * 3;
        assertTrue(ArmorSetHelper.shouldTickSetBonus(chest, player));
        assertFalse(ArmorSetHelper.shouldTickSetBonus(player.method_6118(class_1304.field_6169), player));
        player.field_6012++;
        assertFalse(ArmorSetHelper.shouldTickSetBonus(chest, player));
    }
}
