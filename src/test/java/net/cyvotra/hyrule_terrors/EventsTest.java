/*
 * Server-side tests of the mod's event hooks, each on a fresh server with its first player:
 * revival by a bottled fairy, putting a carried korok down, lightning and freezing protection, the
 * master sword's bullseye tag, and added loot pools. Tests act through vanilla methods on the
 * player and world, then advance ticks to let the hooks run.
 */
package net.cyvotra.hyrule_terrors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.registry.EffectRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_39;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class EventsTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    /**
     * The bolt is placed at the player's position and one tick is run so its damage applies before
     * the caller checks.
     */
    private void strikeLightning() {
        class_1538 bolt = class_1299.field_6112.method_5883(world);
        bolt.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        world.method_8649(bolt);
        server.tick();
    }

    /** Bananas from breaking the leaves a number of times with the stack in hand. */
    private int bananasFromLeaves(int times, class_1799 tool) {
        player.method_6122(class_1268.field_5808, tool);
        class_2338 pos = new class_2338(4, 64, 4);
        for (int i = 0; i < times; i++) {
            world.method_8501(pos, class_2246.field_10335.method_9564().method_11657(class_2397.field_11200, false));
            player.field_13974.method_14266(pos);
        }
        int bananas = world.method_8390(class_1542.class, new class_238(pos).method_1014(2.0), e -> true).stream()
                .mapToInt(item -> item.method_6983().method_31574(ItemRegistry.MIGHTY_BANANAS.get()) ? item.method_6983().method_7947() : 0).sum();
        world.method_8390(class_1542.class, new class_238(pos).method_1014(2.0), e -> true).forEach(class_1542::method_31472);
        return bananas;
    }

    @Test
    void aBottledFairyRevivesAPlayerFromLethalDamageAndAnEmptyBottleRemains() {
        // A 100.0 hit would be lethal, so surviving it, gaining effect field_5924, and swapping
        // the fairy for one field_8469 show the revival ran.
        player.method_31548().method_7394(new class_1799(ItemRegistry.BOTTLED_FAIRY.get()));
        player.method_5643(world.method_48963().method_48830(), 100.0F);
        assertTrue(player.method_5805());
        assertTrue(player.method_6059(net.minecraft.class_1294.field_5924));
        assertEquals(1, player.method_31548().method_18861(class_1802.field_8469));
        assertEquals(0, player.method_31548().method_18861(ItemRegistry.BOTTLED_FAIRY.get()));

        // After 50 ticks the same hit kills, because the only fairy was used up.
        TestGame.tick(server, 50);
        player.method_5643(world.method_48963().method_48830(), 100.0F);
        assertFalse(player.method_5805());
    }

    @Test
    void aCarriedKorokIsPutDownOnTheFaceOfASneakClickedBlock() {
        KorokEntity lost = TestGame.spawn(EntityRegistry.KOROK_BACKPACK.get(), world, 20.5, 20.5);
        // The korok is given a lost backpack position and picked up by interacting with it from
        // one block away.
        lost.setLostBackpack(new class_2338(0, 64, 0));
        player.method_5814(20.5, 64, 19.5);
        player.method_7287(lost, class_1268.field_5808);
        assertTrue(lost.isCarried());

        player.method_5660(true);
        class_2338 ground = new class_2338(22, 63, 20);
        // Sneaking and using the top face (field_11036) of the block at y 63 puts the korok down
        // on the block above, at y 64.
        player.field_13974.method_14262(player, world, player.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false));
        assertFalse(lost.isCarried());
        assertEquals(new class_2338(22, 64, 20), lost.method_24515());
    }

    @Test
    void resistancesAndTheHylianShieldCancelLightningAndFreezing() {
        // With shock resistance the bolt leaves method_6032 at 20.0; the effect is then removed so
        // the shield check stands alone.
        player.method_6092(new class_1293(EffectRegistry.SHOCK_RESISTANCE.get(), 200, 0));
        strikeLightning();
        assertEquals(20.0F, player.method_6032());
        player.method_6016(EffectRegistry.SHOCK_RESISTANCE.get());

        player.method_6122(class_1268.field_5808, new class_1799(ItemRegistry.HYLIAN_SHIELD.get()));
        player.method_6019(class_1268.field_5808);
        // Six ticks of shield use come before the strike, and after method_6021 and 20 more ticks
        // a strike must lower the value.
        TestGame.tick(server, 6);
        strikeLightning();
        assertEquals(20.0F, player.method_6032());
        player.method_6021();
        TestGame.tick(server, 20);
        strikeLightning();
        assertTrue(player.method_6032() < 20.0F, "lightning hurts an unprotected player");

        player.method_6092(new class_1293(EffectRegistry.FROST_RESISTANCE.get(), 200, 0));
        // With frost resistance, method_32317(200) is cleared back to 0 within one tick, and
        // method_48836 damage is refused, leaving the value unchanged.
        player.method_32317(200);
        server.tick();
        assertEquals(0, player.method_32312());
        float health = player.method_6032();
        assertFalse(player.method_5643(world.method_48963().method_48836(), 1.0F));
        assertEquals(health, player.method_6032());
    }

    @Test
    void theMasterSwordsBullseyeWindowIsClearedOnThePlayersTick() {
        TestMonster target = TestMonster.spawn(world, 0.5, 2.0);
        class_1799 sword = new class_1799(ItemRegistry.MASTER_SWORD.get());
        player.method_6122(class_1268.field_5808, sword);
        player.method_5728(true);
        // Hitting the target with the sword, after method_5728(true), must write HyruleBullseyeEnd
        // onto the stack.
        player.method_7324(target);
        assertTrue(sword.method_7969().method_10545("HyruleBullseyeEnd"));
        // Eleven ticks later the tag must be gone, cleared by the player's tick.
        TestGame.tick(server, 11);
        assertFalse(sword.method_7969().method_10545("HyruleBullseyeEnd"));
    }

    @Test
    void builtInTablesGainTheModsPools() {
        // Over 300 breaks the empty hand must yield some bananas, while field_8868 in hand yields
        // none.
        assertTrue(bananasFromLeaves(300, class_1799.field_8037) > 0);
        assertEquals(0, bananasFromLeaves(300, new class_1799(class_1802.field_8868)));

        // field_38438 must gain one pool and field_803 two; with addLegendaryChestLoot off, a new
        // server's field_38438 gets none, and the flag is restored in finally.
        assertEquals(1, server.lootManager().lootTable(class_39.field_38438).pools().size());
        assertEquals(2, server.lootManager().lootTable(class_39.field_803).pools().size());
        boolean chestLoot = HyruleTerrorsMod.config.addLegendaryChestLoot;
        try {
            HyruleTerrorsMod.config.addLegendaryChestLoot = false;
            assertEquals(0, TestGame.freshServer().lootManager().lootTable(class_39.field_38438).pools().size());
        } finally {
            HyruleTerrorsMod.config.addLegendaryChestLoot = chestLoot;
        }
    }
}
