/*
 * Drives the blood moon through a fresh server per test instance, each with its own world and
 * single player from the field initializers. Tests either set the world time or call
 * startBloodMoon directly, and then tick the server. They check the manager's active flag,
 * messages shown to the player, the client state and progress, mobs counted in boxes around
 * points, rupee drops, Hinox placement, and the command's return codes.
 */
package net.cyvotra.hyrule_terrors.bloodmoon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.AbstractTerrorMob;
import net.cyvotra.hyrule_terrors.entity.mobs.Bokoblin;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.cyvotra.hyrule_terrors.entity.mobs.Keese;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class BloodMoonTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private boolean active() {
        return BloodMoonManager.isBloodMoonActive(world);
    }

    private boolean shown(String key) {
        // Matches any message shown so far whose text contains the key. A translation key and a
        // plain word like ACTIVE both count.
        return player.shownMessages().stream().anyMatch(m -> m.toString().contains(key));
    }

    private int command(String command) {
        // Runs the command with the player's command source and returns the dispatcher's result.
        // The permission test relies on that result being 0 when the player lacks the level.
        return server.method_3734().method_44252(player.method_5671(), command);
    }

    private <T extends class_1297> List<T> around(Class<T> type, double x, double z, double radius) {
        // The box is square around x, z with the given half-width and runs from y 0 to 200.
        // Entities failing the method_5805 filter are left out of the counts.
        return world.method_8390(type, new class_238(x - radius, 0, z - radius, x + radius, 200, z + radius), class_1297::method_5805);
    }

    private Hinox hinox(double x, double z, class_3730 reason) {
        Hinox hinox = TestGame.spawn(EntityRegistry.HINOX.get(), world, x, z);
        // Passes the given reason on, so the structure Hinox and the other Hinox in the glade test
        // differ only by it.
        hinox.method_5943(world, world.method_8404(hinox.method_24515()), reason, null, null);
        return hinox;
    }

    @Test
    void itRisesOnTheFirstEligibleNightForThatNightOnly() {
        // 7 * 24000 + 12599 = 180599, the same time of day as the eligible case below. One tick
        // must leave the moon down.
        world.method_29199(7 * 24000L + 12599L);
        server.tick();
        assertFalse(active(), "day 7 comes before the 8-day interval");

        // 8 * 24000 + 12599 = 204599. One tick must raise the moon, show the rise message, set the
        // client flag and complete the player's blood_moon progress.
        world.method_29199(8 * 24000L + 12599L);
        server.tick();
        assertTrue(active());
        assertTrue(shown("blood_moon_rise"));
        assertTrue(BloodMoonClientState.isActive());
        assertTrue(player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("blood_moon"))).method_740());

        // 22999 on the same day is 10400 ticks after the rise. The server flag drops on this tick,
        // while the client flag is checked only after one more tick.
        world.method_29199(8 * 24000L + 22999L);
        server.tick();
        assertFalse(active());
        assertTrue(shown("blood_moon_fade"));
        server.tick();
        assertFalse(BloodMoonClientState.isActive());
    }

    @Test
    void ambushPacksComeEvery240TicksUpToTheCap() {
        BloodMoonManager.startBloodMoon(world, true);
        // The do-while ticks at least once and stops when the world time is a multiple of 240, so
        // the first pack has come. The pack is counted within 42 blocks of 0.5, 0.5.
        do {
            server.tick();
        } while (world.method_8510() % 240L != 0L);
        int pack = around(AbstractTerrorMob.class, 0.5, 0.5, 42.0).size() + around(Keese.class, 0.5, 0.5, 42.0).size();
        // One pack is the configured extra packs plus one, with terror mobs and Keese counted
        // together.
        assertEquals(HyruleTerrorsMod.config.bloodMoonExtraSpawnPacks + 1, pack);

        // Twelve Bokoblins at x 10.5 to 21.5 push the population to the cap. After one more full
        // 240-tick interval, the count within 80 blocks must not have grown.
        for (int i = 0; i < 12; i++) {
            TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 10.5 + i, 10.5);
        }
        int before = around(AbstractTerrorMob.class, 0.5, 0.5, 80.0).size() + around(Keese.class, 0.5, 0.5, 80.0).size();
        TestGame.tick(server, 240);
        assertEquals(before, around(AbstractTerrorMob.class, 0.5, 0.5, 80.0).size() + around(Keese.class, 0.5, 0.5, 80.0).size());
    }

    @Test
    void aKilledStructureHinoxReturnsToItsGladeUnlessOneLivesNearby() {
        // Two structure-reason Hinox are killed at x -60.5 and 60.5, and a natural one is left
        // alive ten blocks from the second. The 50 ticks let both deaths finish before the moon
        // starts.
        hinox(-60.5, 0.5, class_3730.field_16474).method_5643(world.method_48963().method_48830(), 1000.0F);
        hinox(60.5, 0.5, class_3730.field_16474).method_5643(world.method_48963().method_48830(), 1000.0F);
        hinox(60.5, 10.5, class_3730.field_16459);
        TestGame.tick(server, 50);

        BloodMoonManager.startBloodMoon(world, true);
        // Only the western site gets a Hinox back, and it must be asleep. The eastern site still
        // has its live Hinox within 26 blocks, so exactly one stands there.
        List<Hinox> returned = around(Hinox.class, -60.5, 0.5, 20.0);
        assertEquals(1, returned.size());
        assertTrue(returned.get(0).isHinoxSleeping());
        assertEquals(1, around(Hinox.class, 60.5, 0.5, 26.0).size());
    }

    @Test
    void aTerrorKilledByAPlayerDuringABloodMoonDropsABonusWhenTheChanceSaysSo() {
        // The config object is static and shared by every test on the mod, so the chance is saved
        // here and restored in finally.
        float chance = HyruleTerrorsMod.config.bloodMoonBonusDropChance;
        try {
            BloodMoonManager.startBloodMoon(world, true);
            for (float setting : new float[] {0.0F, 1.0F}) {
                HyruleTerrorsMod.config.bloodMoonBonusDropChance = setting;
                // Each setting spawns at its own x, 3.5 or 13.5, so the two kills' drops never
                // share the 2-block search box.
                Bokoblin bokoblin = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 3.5 + setting * 10, 3.5);
                bokoblin.method_5643(world.method_48963().method_48802(player), 1000.0F);
                long rupees = around(class_1542.class, bokoblin.method_23317(), bokoblin.method_23321(), 2.0).stream()
                        .map(item -> item.method_6983().method_7909())
                        .filter(item -> item == ItemRegistry.RUPEE.get() || item == ItemRegistry.RUPEE_BLUE.get() || item == ItemRegistry.RUPEE_RED.get())
                        .count();
                // The cast turns the chance into the expected rupee count: 0.0 gives none and 1.0
                // gives exactly one of the three rupee kinds.
                assertEquals((long) setting, rupees);
            }
        } finally {
            HyruleTerrorsMod.config.bloodMoonBonusDropChance = chance;
        }
    }

    @Test
    void theBloodMoonCommandStartsReportsAndStopsForAPermittedPlayerOnly() {
        // Without permission the command returns 0 and starts nothing. After the player is given
        // level 2, the same command returns 1.
        assertEquals(0, command("/hyruleterrors bloodmoon start"));
        assertFalse(active());

        server.setPermissionLevel(player, 2);
        assertEquals(1, command("/hyruleterrors bloodmoon start"));
        assertTrue(active());
        assertTrue(shown("command.hyrule_terrors.bloodmoon.started"));
        command("/hyruleterrors bloodmoon status");
        assertTrue(shown("ACTIVE"));
        command("/hyruleterrors bloodmoon stop");
        assertFalse(active());
        assertTrue(shown("command.hyrule_terrors.bloodmoon.stopped"));
    }
}
