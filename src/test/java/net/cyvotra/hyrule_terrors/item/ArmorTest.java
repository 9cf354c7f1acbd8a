/*
 * Checks mod armor: full-set effect bonuses on a twenty-tick cadence, set mixing, protection
 * totals, fairy stars and the Kohga mask. wearing equips four pieces on the first player of a
 * given server, in the slot order of SLOTS. Each set in the bonus test gets its own fresh server,
 * so no effect from one set can leak into the next set's counts.
 */
package net.cyvotra.hyrule_terrors.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.Map;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.fairy.FairyUpgradeHelper;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ArmorTest {
    /**
     * Index i of the pieces goes into SLOTS[i], so callers list the helmet first and the boots
     * last, in the same order as this array.
     */
    private static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    @SafeVarargs
    private static class_3222 wearing(MinecraftServer server, RegistrySupplier<class_1792>... pieces) {
        class_3222 player = server.method_30002().method_18456().get(0);
        // Exactly four pieces are read. Fewer make pieces[i] throw ArrayIndexOutOfBoundsException,
        // and any extra pieces are ignored.
        for (int i = 0; i < 4; i++) {
            player.method_5673(SLOTS[i], new class_1799(pieces[i].get()));
        }
        return player;
    }

    @Test
    void eachFullSetGivesItsBonusOnTheTwentyTickCadence() {
        // Each key is a four-piece set and each value is the full list of effects it must give.
        // Map.of rejects duplicate keys and iterates in no set order, which does not matter
        // because every entry runs on its own server.
        Map<List<RegistrySupplier<class_1792>>, List<class_1291>> sets = Map.of(
                List.of(ItemRegistry.HERO_HELMET, ItemRegistry.HERO_CHESTPLATE, ItemRegistry.HERO_LEGGINGS, ItemRegistry.HERO_BOOTS), List.of(class_1294.field_5910),
                List.of(ItemRegistry.KNIGHT_HELMET, ItemRegistry.KNIGHT_CHESTPLATE, ItemRegistry.KNIGHT_LEGGINGS, ItemRegistry.KNIGHT_BOOTS), List.of(class_1294.field_5907),
                List.of(ItemRegistry.PHANTOM_HELMET, ItemRegistry.PHANTOM_CHESTPLATE, ItemRegistry.PHANTOM_LEGGINGS, ItemRegistry.PHANTOM_BOOTS), List.of(class_1294.field_5910, class_1294.field_5907),
                List.of(ItemRegistry.BARBARIAN_HELMET, ItemRegistry.BARBARIAN_CHESTPLATE, ItemRegistry.BARBARIAN_LEGGINGS, ItemRegistry.BARBARIAN_BOOTS), List.of(class_1294.field_5910),
                List.of(ItemRegistry.EVIL_SPIRIT_HELMET, ItemRegistry.EVIL_SPIRIT_CHESTPLATE, ItemRegistry.EVIL_SPIRIT_LEGGINGS, ItemRegistry.EVIL_SPIRIT_BOOTS), List.of(class_1294.field_5910, class_1294.field_5925),
                List.of(ItemRegistry.STEALTH_HELMET, ItemRegistry.STEALTH_CHESTPLATE, ItemRegistry.STEALTH_LEGGINGS, ItemRegistry.STEALTH_BOOTS), List.of(class_1294.field_5904),
                List.of(ItemRegistry.ZORA_HELMET, ItemRegistry.ZORA_CHESTPLATE, ItemRegistry.ZORA_LEGGINGS, ItemRegistry.ZORA_BOOTS), List.of(class_1294.field_5923));
        sets.forEach((pieces, effects) -> {
            MinecraftServer server = TestGame.freshServer();
            // The time is set to 14000 for every set. The stealth entry expects its effect without
            // sneaking here, unlike the daytime check in the next test.
            server.method_30002().method_29199(14000L);
            @SuppressWarnings("unchecked")
            class_3222 player = wearing(server, pieces.toArray(new RegistrySupplier[0]));
            // The counter is set to 5 so that one tick puts it off the cadence. Fourteen more
            // ticks bring it to 5 + 1 + 14 = 20, the first multiple of twenty.
            player.field_6012 = 5;
            TestGame.tick(server, 1);
            assertTrue(player.method_6026().isEmpty(), "nothing between the cadence ticks");
            TestGame.tick(server, 14);
            for (class_1291 effect : effects) {
                assertTrue(player.method_6059(effect), pieces.get(0).get() + " gives " + effect.method_5567());
            }
            // Comparing the size as well rules out any effect beyond the listed ones.
            assertEquals(effects.size(), player.method_6026().size());
        });
    }

    @Test
    void evilSpiritStrengthIsOneLevelUpAndStealthRunsFasterAtNight() {
        MinecraftServer server = TestGame.freshServer();
        class_3222 player = wearing(server, ItemRegistry.EVIL_SPIRIT_HELMET, ItemRegistry.EVIL_SPIRIT_CHESTPLATE,
                ItemRegistry.EVIL_SPIRIT_LEGGINGS, ItemRegistry.EVIL_SPIRIT_BOOTS);
        TestGame.tick(server, 20);
        // The level value of 1 is one step above the 0 that the stealth and Kohga checks expect.
        assertEquals(1, player.method_6112(class_1294.field_5910).method_5578());

        // The second server keeps its fresh default time, which the assertion message below treats
        // as day.
        MinecraftServer day = TestGame.freshServer();
        class_3222 walker = wearing(day, ItemRegistry.STEALTH_HELMET, ItemRegistry.STEALTH_CHESTPLATE,
                ItemRegistry.STEALTH_LEGGINGS, ItemRegistry.STEALTH_BOOTS);
        TestGame.tick(day, 20);
        assertFalse(walker.method_6059(class_1294.field_5904), "by day only a sneaking wearer is sped up");
        // After twenty ticks without sneaking give nothing, the flag is set and twenty more ticks
        // must give the effect at level value 0.
        walker.method_5660(true);
        TestGame.tick(day, 20);
        assertEquals(0, walker.method_6112(class_1294.field_5904).method_5578());
    }

    @Test
    void aMixedSetGivesNoBonus() {
        MinecraftServer server = TestGame.freshServer();
        class_3222 player = wearing(server, ItemRegistry.HERO_HELMET, ItemRegistry.HERO_CHESTPLATE,
                ItemRegistry.HERO_LEGGINGS, ItemRegistry.KNIGHT_BOOTS);
        // Forty ticks cover two cadence points, yet boots from another set must keep every effect
        // away.
        TestGame.tick(server, 40);
        assertTrue(player.method_6026().isEmpty());
    }

    @Test
    void armorProtectsByItsMaterialAndFairyStarsAddToIt() {
        MinecraftServer server = TestGame.freshServer();
        class_3222 player = wearing(server, ItemRegistry.KNIGHT_HELMET, ItemRegistry.KNIGHT_CHESTPLATE,
                ItemRegistry.KNIGHT_LEGGINGS, ItemRegistry.KNIGHT_BOOTS);
        TestGame.tick(server, 1);
        // The four pieces give 3 + 8 + 6 + 3 = 20 points. The second attribute must total 4 × 1.5
        // = 6.0, within 1.0E-6 for floating-point error.
        assertEquals(3 + 8 + 6 + 3, player.method_6096());
        assertEquals(4 * 1.5, player.method_26825(class_5134.field_23725), 1.0E-6);

        class_1799 chest = player.method_6118(class_1304.field_6174);
        // Stars are set on the worn chest stack, and a copy is then put back so the slot receives
        // a new stack. One tick later the total reads 20 + 2 = 22, one point per star here.
        FairyUpgradeHelper.setStars(chest, 2);
        player.method_5673(class_1304.field_6174, chest.method_7972());
        TestGame.tick(server, 1);
        assertEquals(20 + 2, player.method_6096());

        List<class_2561> tooltip = new java.util.ArrayList<>();
        // chest is still the starred stack, so the tooltip's first line must end with two filled
        // and two empty stars.
        chest.method_7909().method_7851(chest, server.method_30002(), tooltip, class_1836.field_41070);
        assertTrue(tooltip.get(0).getString().endsWith("★★☆☆"));
    }

    @Test
    void kohgaMaskKeepsItsWearerQuick() {
        MinecraftServer server = TestGame.freshServer();
        class_3222 player = server.method_30002().method_18456().get(0);
        player.method_5673(class_1304.field_6169, new class_1799(ItemRegistry.KOHGA_MASK.get()));
        TestGame.tick(server, 20);
        // A duration of exactly 80 after twenty ticks means the mask reapplied the effect on the
        // last tick, so it has not run down.
        assertEquals(0, player.method_6112(class_1294.field_5904).method_5578());
        assertEquals(80, player.method_6112(class_1294.field_5904).method_5584());
    }
}
