/*
 * Checks the smaller mobs on a fresh test server: who they target, how Chuchus change element,
 * elemental hits, Keese in water, Lizalfos retreat, Stalmoblin daylight, rendering and voice, and
 * spawn rules. all lists entities of one class near the origin, and tickUntil advances the server
 * up to a limit. Tests that change a config value put it back in a finally block, because the
 * config is static and other tests read it.
 */
package net.cyvotra.hyrule_terrors.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.model.AzBone;
import mod.azure.azurelib.render.entity.AzEntityRenderer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.TestMonster;
import net.cyvotra.hyrule_terrors.entity.client.renderer.layer.StalmoblinItemLayer;
import net.cyvotra.hyrule_terrors.entity.mobs.Bokoblin;
import net.cyvotra.hyrule_terrors.entity.mobs.Chuchu;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuRed;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuWhite;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuYellow;
import net.cyvotra.hyrule_terrors.entity.mobs.ElementalKeese;
import net.cyvotra.hyrule_terrors.entity.mobs.Keese;
import net.cyvotra.hyrule_terrors.entity.mobs.Lizalfos;
import net.cyvotra.hyrule_terrors.entity.mobs.Stalmoblin;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1294;
import net.minecraft.class_1113;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_3989;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class TerrorMobsTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    /**
     * Unfiltered entities of the class in a box 200 wide and deep, spanning y -64 to 320.
     */
    private <T extends net.minecraft.class_1297> List<T> all(Class<T> type) {
        return world.method_8390(type, new class_238(-100, -64, -100, 100, 320, 100), e -> true);
    }

    /**
     * Unlike the boss tests, this version does not assert. Each caller checks the outcome itself.
     */
    private void tickUntil(java.util.function.BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            server.tick();
        }
    }

    @Test
    void terrorMobsGoForWhitelistedTypesOnly() {
        // With field_7477 set on the player's abilities, the target check below is left to the
        // trader and the TestMonster.
        player.method_31549().field_7477 = true;
        class_3989 trader = TestGame.spawn(class_1299.field_17713, world, 5.5, 5.5);
        TestMonster.spawn(world, 3.5, 0.5);
        Chuchu chuchu = TestGame.spawn(EntityRegistry.CHUCHU.get(), world, 0.5, 2.5);
        tickUntil(() -> chuchu.method_5968() != null, 200);
        // The TestMonster is about 3.6 blocks from the Chuchu and the trader about 5.8, so the
        // nearer one is passed over for the type it is allowed to target.
        assertSame(trader, chuchu.method_5968());
    }

    @Test
    void aHornBlowerRalliesIdleBokoblinsWithin24() {
        Bokoblin horn = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 0.5, 3.5);
        // Near is 20 blocks from the horn blower, inside 24; far is 42 blocks away, outside it.
        Bokoblin near = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 0.5, 23.5);
        Bokoblin far = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 0.5, 45.5);
        horn.setHornBlower(true);
        horn.method_5980(player);
        // One tick is enough for the rally to reach the near Bokoblin.
        server.tick();
        assertSame(player, near.method_5968());
        assertNull(far.method_5968());
    }

    @Test
    void aPlayerInABokoblinHeadIsLeftAloneUntilHeHurtsOne() {
        // The head goes in slot field_6169 before the Bokoblin spawns.
        player.method_5673(class_1304.field_6169, new class_1799(ItemRegistry.BOKOBLIN_HEAD.get()));
        Bokoblin bokoblin = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 0.5, 3.5);
        // Thirty ticks without a target show the head holds while nothing provokes it.
        TestGame.tick(server, 30);
        assertNull(bokoblin.method_5968());

        player.method_7324(bokoblin);
        TestGame.tick(server, 2);
        assertSame(player, bokoblin.method_5968());
    }

    @Test
    void aChuchuTakesTheElementItMeets() {
        player.method_31549().field_7477 = true;
        Chuchu burning = TestGame.spawn(EntityRegistry.CHUCHU.get(), world, 5.5, 5.5);
        // Halves its health before method_5639(5), so the replacement's fraction below must be 0.5
        // too.
        burning.method_6033(burning.method_6063() / 2);
        burning.method_5639(5);
        server.tick();
        // Index 0 assumes this is the only red Chuchu in the box.
        ChuchuRed red = all(ChuchuRed.class).get(0);
        assertTrue(burning.method_31481());
        assertEquals(burning.method_6032() / burning.method_6063(), red.method_6032() / red.method_6063(), 1.0E-4);
        assertFalse(red.method_5809());

        Chuchu frozen = TestGame.spawn(EntityRegistry.CHUCHU.get(), world, -5.5, 5.5);
        // After one tick the white replacement must read 0 from method_32312.
        frozen.method_32317(300);
        server.tick();
        assertEquals(0, all(ChuchuWhite.class).get(0).method_32312());

        Chuchu struck = TestGame.spawn(EntityRegistry.CHUCHU.get(), world, 5.5, -5.5);
        // An entity of type field_6112 spawned on the Chuchu's spot. Within 2 ticks the Chuchu
        // must be replaced by a charged yellow one.
        TestGame.spawn(class_1299.field_6112, world, 5.5, -5.5);
        TestGame.tick(server, 2);
        assertTrue(struck.method_31481());
        assertTrue(all(ChuchuYellow.class).get(0).isCharged());
    }

    @Test
    void aRedChuchuStruckInMeleeExplodesAndDies() {
        // At z = 2.0 it is within the player's reach.
        ChuchuRed red = TestGame.spawn(EntityRegistry.CHUCHU_RED.get(), world, 0.5, 2.0);
        player.method_7324(red);
        assertFalse(red.method_5805());
        assertTrue(player.method_5809(), "everyone near is set alight");
        assertTrue(player.method_6032() < 20.0F, "and caught in the blast");
    }

    @Test
    void aWhiteChuchusHitFreezesAndSlows() {
        TestGame.spawn(EntityRegistry.CHUCHU_WHITE.get(), world, 0.5, 1.5);
        // Waits for field_5909 on the player, then checks amplifier 1 and a method_32312 value of
        // at least 130.
        tickUntil(() -> player.method_6059(class_1294.field_5909), 200);
        assertEquals(1, player.method_6112(class_1294.field_5909).method_5578());
        assertTrue(player.method_32312() >= 130, "frozen " + player.method_32312());
    }

    @Test
    void aChargedYellowChuchuShocksWhoTouchesOrStrikesIt() {
        // At z = 1.2 it touches the player, so one tick is enough for the contact shock.
        ChuchuYellow yellow = TestGame.spawn(EntityRegistry.CHUCHU_YELLOW.get(), world, 0.5, 1.2);
        server.tick();
        assertTrue(player.method_6032() <= 20.0F - HyruleTerrorsMod.config.chuchuYellowAttackDamage);

        player.method_6033(20.0F);
        // Health and field_6008 are reset, so the strike is judged from the same state as the
        // first contact.
        player.field_6008 = 0;
        float before = yellow.method_6032();
        player.method_7324(yellow);
        assertEquals(before, yellow.method_6032(), "the hit is blocked");
        // The strike itself is blocked, and the player pays the shock plus 1. With a damage of 3,
        // health ends at 16.
        assertEquals(20.0F - HyruleTerrorsMod.config.chuchuYellowAttackDamage - 1.0F, player.method_6032());
    }

    @Test
    void aKeeseHuntsThePlayer() {
        Keese keese = TestGame.spawn(EntityRegistry.KEESE.get(), world, 0.5, 4.5);
        tickUntil(() -> keese.method_5968() != null, 400);
        assertSame(player, keese.method_5968());
        tickUntil(() -> player.method_6032() < 20.0F, 400);
        assertTrue(player.method_6032() < 20.0F);
    }

    @Test
    void eachElementalKeeseHitCarriesItsElement() {
        ElementalKeese fire = TestGame.spawn(EntityRegistry.FIRE_KEESE.get(), world, 0.5, 1.5);
        assertTrue(fire.method_6121(player));
        assertTrue(player.method_5809());

        // Fresh players keep the fire, ice and shock results from mixing on one body.
        class_3222 iced = TestGame.freshPlayer();
        ElementalKeese ice = TestGame.spawn(EntityRegistry.ICE_KEESE.get(), iced.method_37908(), 0.5, 1.5);
        assertTrue(ice.method_6121(iced));
        assertEquals(120, iced.method_32312());
        assertEquals(1, iced.method_6112(class_1294.field_5909).method_5578());

        class_3222 shocked = TestGame.freshPlayer();
        ElementalKeese electric = TestGame.spawn(EntityRegistry.ELECTRIC_KEESE.get(), shocked.method_37908(), 0.5, 1.5);
        // The health check expects a loss of the larger of this and 2. A keeseAttackDamage of 3
        // gives 4 and health 16; a value of 0 gives 1, so the 2 wins and health ends at 18.
        float attack = (float) (HyruleTerrorsMod.config.keeseAttackDamage + 1);
        assertTrue(electric.method_6121(shocked));
        assertEquals(20.0F - Math.max(attack, 2.0F), shocked.method_6032(), 1.0E-4, "the shock lands inside the hit's immunity only if harder");
        assertEquals(3, shocked.method_6112(class_1294.field_5909).method_5578());
    }

    @Test
    void aFireKeeseInAPondKeepsLosingHealthAndAnIceKeeseBesideItDoesNot() {
        // A pond 20 deep, out of the player's sight; both Keese start at its bottom.
        for (int x = 40; x < 45; x++) {
            for (int y = 44; y < 64; y++) {
                for (int z = 0; z < 5; z++) {
                    world.method_8501(new class_2338(x, y, z), class_2246.field_10382.method_9564());
                }
            }
        }
        ElementalKeese fire = TestGame.spawn(EntityRegistry.FIRE_KEESE.get(), world, 41.5, 2.5);
        ElementalKeese ice = TestGame.spawn(EntityRegistry.ICE_KEESE.get(), world, 43.5, 2.5);
        // Moved onto y 44 after spawning, the lowest layer of the pond.
        fire.method_5814(41.5, 44.0, 2.5);
        ice.method_5814(43.5, 44.0, 2.5);
        // 61 ticks cover three full seconds, so three hits of 2 take 6.
        TestGame.tick(server, 61);
        assertEquals(fire.method_6063() - 6.0F, fire.method_6032(), "a hit of 2 every second in the water");
        assertEquals(ice.method_6063(), ice.method_6032());
    }

    @Test
    void aLizalfosCrawlsInAndScurriesOffWhenHurtBadly() {
        Lizalfos stalker = TestGame.spawn(EntityRegistry.LIZALFOS.get(), world, 0.5, 4.5);
        stalker.method_5980(player);
        TestGame.tick(server, 2);
        // The animation is read from the client copy on controller base_controller, two ticks
        // after it gains a target.
        assertEquals("crawl", AzCommand.playing(TestGame.clientCopy(stalker), "base_controller"));

        player.method_31549().field_7477 = true;
        Lizalfos hurt = TestGame.spawn(EntityRegistry.LIZALFOS.get(), world, 20.5, 20.5);
        // 20% of max health, low enough to count as badly hurt for this test.
        hurt.method_6033(hurt.method_6063() * 0.2F);
        tickUntil(() -> "crawl".equals(AzCommand.playing(TestGame.clientCopy(hurt), "base_controller")), 100);
        assertEquals("crawl", AzCommand.playing(TestGame.clientCopy(hurt), "base_controller"));
        class_2338 to = hurt.method_5942().method_6355();
        assertNotNull(to);
        // The navigation goal must lie 4 blocks off on both x and z from its current block, a
        // diagonal step away.
        assertEquals(4, Math.abs(to.method_10263() - hurt.method_24515().method_10263()));
        assertEquals(4, Math.abs(to.method_10260() - hurt.method_24515().method_10260()));
    }

    @Test
    void aStalmoblinBurnsInDaylightWhenTheConfigSaysSo() {
        player.method_31549().field_7477 = true;
        Stalmoblin burning = TestGame.spawn(EntityRegistry.STALMOBLIN.get(), world, 5.5, 5.5);
        server.tick();
        assertTrue(burning.method_5809());

        // The flag is put back to true in the finally block, so a failure here cannot leak into
        // other tests.
        HyruleTerrorsMod.config.stalmoblinBurnsInDaylight = false;
        try {
            Stalmoblin spared = TestGame.spawn(EntityRegistry.STALMOBLIN.get(), world, -5.5, 5.5);
            server.tick();
            assertFalse(spared.method_5809());
        } finally {
            HyruleTerrorsMod.config.stalmoblinBurnsInDaylight = true;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void aStalmoblinsClientCopyHoldsTheClubItsItemLayerDraws() {
        Stalmoblin stalmoblin = TestGame.spawn(EntityRegistry.STALMOBLIN.get(), world, 5.5, 5.5);
        // Reruns the spawn setup until the main hand happens to hold the spiked club.
        while (!stalmoblin.method_6047().method_31574(ItemRegistry.SPIKED_MOBLIN_CLUB.get())) {
            stalmoblin.method_5943(world, world.method_8404(stalmoblin.method_24515()), class_3730.field_16459, null, null);
        }
        server.tick();
        AzEntityRenderer<Stalmoblin> renderer = (AzEntityRenderer<Stalmoblin>)
                class_5619.factories().get(EntityRegistry.STALMOBLIN.get()).create(new class_5617.class_5618());
        StalmoblinItemLayer layer = (StalmoblinItemLayer) renderer.config().renderLayers().get(0);
        // The item the layer draws for bone RightItem on the client copy: the same item, but a
        // different stack from the server's.
        class_1799 drawn = layer.itemStackForBone(new AzBone("RightItem"), TestGame.clientCopy(stalmoblin));
        assertSame(ItemRegistry.SPIKED_MOBLIN_CLUB.get(), drawn.method_7909());
        assertNotSame(stalmoblin.method_6047(), drawn, "the client holds a stack of its own");
    }

    @Test
    void aStalmoblinCriesOutOnTheClientInALowerVoiceThanABokoblin() {
        List<class_1113> played = class_310.method_1551().method_1483().played();
        // Only sounds after this index count, so earlier plays are ignored.
        int before = played.size();
        for (int i = 0; i < 3; i++) {
            player.method_7324(TestGame.spawn(EntityRegistry.STALMOBLIN.get(), world, 3.5 + i, 4.5));
            player.method_7324(TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 3.5 + i, -4.5));
        }
        server.tick();
        // A view on the live list, taken after the tick so it holds the new sounds.
        List<class_1113> heard = played.subList(before, played.size());
        List<class_1113> stalmoblin = heard.stream().filter(s -> s.method_4775().equals(class_3417.field_15069.method_14833())).toList();
        List<class_1113> bokoblin = heard.stream().filter(s -> s.method_4775().equals(class_3417.field_22269.method_14833())).toList();
        assertEquals(3, stalmoblin.size());
        assertEquals(3, bokoblin.size());
        // 0.7 of the range 0.8 to 1.2 is at most 0.84, under 0.85, while an unscaled Bokoblin
        // pitch is never below 0.8.
        assertTrue(stalmoblin.stream().allMatch(s -> s.method_4782() < 0.85F), "0.7 of the game's 0.8 to 1.2");
        assertTrue(bokoblin.stream().allMatch(s -> s.method_4782() >= 0.8F));
    }

    @Test
    void smallTerrorsSpawnOnlyInTheDarkAndNeverOnPeaceful() {
        for (class_1299<? extends class_1308> type : List.of(EntityRegistry.BOKOBLIN.get(), EntityRegistry.CHUCHU.get(),
                EntityRegistry.CHUCHU_RED.get(), EntityRegistry.CHUCHU_WHITE.get(), EntityRegistry.CHUCHU_YELLOW.get(),
                EntityRegistry.KEESE.get(), EntityRegistry.FIRE_KEESE.get(), EntityRegistry.LIZALFOS.get())) {
            // A server per type, so lights and difficulty set for one type do not carry over to
            // the next.
            MinecraftServer fresh = TestGame.freshServer();
            class_3218 level = fresh.method_30002();
            class_1308 dark = TestGame.spawn(type, level, 10.5, 10.5);
            assertTrue(dark.method_5979(level, class_3730.field_16459), type + " spawns in the dark");

            // The block at 12, 64, 10 sits 2 blocks from the mob at 10.5, 10.5, which must now
            // refuse to spawn.
            level.method_8501(new class_2338(12, 64, 10), class_2246.field_10171.method_9564());
            assertFalse(dark.method_5979(level, class_3730.field_16459), type + " shuns light above 4");

            // Placed 30 blocks away, out of that light, so only the difficulty change can explain
            // a refusal.
            class_1308 away = TestGame.spawn(type, level, 40.5, 40.5);
            fresh.method_3776(class_1267.field_5801, true);
            assertFalse(away.method_5979(level, class_3730.field_16459), type + " never on Peaceful");
        }
    }
}
