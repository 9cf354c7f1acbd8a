/*
 * Client-side tests that start a fresh server per test instance, act on its world and first
 * player, then inspect what the client side recorded: renderer factory maps, animation
 * controllers, particles on the client world, sounds played, texts drawn in the last frame, and
 * model properties. Most tests advance time with server.tick or TestGame.tick before checking, so
 * results depend on how many ticks pass. Tests that change shared state, such as the config value
 * or the shift key, put it back in a finally block. TestGame.restart loads the other platform's
 * classes through a separate ClassLoader, so those values are read by reflection.
 */
package net.cyvotra.hyrule_terrors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.item.ItemPropertiesRegistry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonManager;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.horse.AncientHorseClient;
import net.cyvotra.hyrule_terrors.kohga.KohgaHudManager;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_4696;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientTest {
    /**
     * JUnit builds a new instance for each test method by default, so every test gets its own
     * server; the fields depend on each other in declaration order, and get(0) needs the world to
     * already hold a player.
     */
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);
    private final class_310 client = class_310.method_1551();

    /**
     * Sounds are gathered from the client's played list in order; the list grows over the test, so
     * callers compare membership or sizes rather than single entries.
     */
    private List<class_2960> heard() {
        List<class_2960> ids = new ArrayList<>();
        client.method_1483().played().forEach(sound -> ids.add(sound.method_4775()));
        return ids;
    }

    /**
     * The match is a substring test on each drawn text's toString, so asking for "title.test" is
     * also satisfied by a drawn "title.test.subtitle".
     */
    private boolean onScreen(String key) {
        return client.lastFrame().drawnTexts().stream().anyMatch(text -> text.toString().contains(key));
    }

    @Test
    void everyEntityTypeOfTheModHasARendererThatBuildsAndTheBlockEntityRenderersBuild() {
        // Only ids in the mod's namespace are checked; the factory map is keyed by the registered
        // value, not the id, so each id is resolved with method_10223 first.
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            if (id.method_12836().equals(HyruleTerrorsMod.MOD_ID)) {
                class_5617<?> factory = class_5619.factories().get(class_7923.field_41177.method_10223(id));
                assertNotNull(factory, "a renderer for " + id);
                assertNotNull(factory.create(new class_5617.class_5618()));
            }
        }
        // The count is pinned at two, so adding or removing a block entity renderer means updating
        // this number.
        assertEquals(2, class_5616.factories().size());
        for (class_5614<?> factory : class_5616.factories().values()) {
            assertNotNull(factory.create(new class_5614.class_5615()));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void aMobsAttackAnimationReachesTheControllerOfItsClientCopy() {
        net.cyvotra.hyrule_terrors.entity.mobs.Chuchu chuchu = TestGame.spawn(EntityRegistry.CHUCHU.get(), world, 0.5, 2.5);
        // The loop stops as soon as method_6032 of the player drops below 20.0, which this test
        // takes as the chuchu at 0.5, 2.5 having attacked; the 200-tick cap keeps it from running
        // on forever.
        for (int i = 0; i < 200 && player.method_6032() >= 20.0F; i++) {
            server.tick();
        }
        // The factory's result is cast unchecked to the AzureLib renderer type, which the
        // SuppressWarnings covers, so that its animator can be reached.
        mod.azure.azurelib.render.entity.AzEntityRenderer<net.cyvotra.hyrule_terrors.entity.mobs.Chuchu> renderer =
                (mod.azure.azurelib.render.entity.AzEntityRenderer<net.cyvotra.hyrule_terrors.entity.mobs.Chuchu>)
                        class_5619.factories().get(EntityRegistry.CHUCHU.get()).create(new class_5617.class_5618());
        // Rendering the client copy rather than the server entity means the attack state must have
        // been carried over to the client for the controller to show it; the vertex consumer
        // lambda draws nothing, since only the animator is read.
        net.cyvotra.hyrule_terrors.entity.mobs.Chuchu copy = TestGame.clientCopy(chuchu);
        renderer.method_3936(copy, 0.0F, 0.0F, new net.minecraft.class_4587(), layer -> new net.minecraft.class_4588() {}, 15);
        assertEquals("attack", renderer.animator(copy).getAnimationControllerContainer().getOrNull("attack_controller").currentAnimation());
    }

    @Test
    void theAnimatedItemsAndEveryArmorPieceHaveTheirRenderers() {
        // Six animated items go through the item renderer registry, and eight armor pieces go
        // through the armor registry.
        for (net.minecraft.class_1792 item : List.of(ItemRegistry.BOKOBLIN_ARM.get(), ItemRegistry.SPIKED_MOBLIN_CLUB.get(), ItemRegistry.WINDCLEAVER.get(),
                ItemRegistry.FOREST_DWELLERS_SWORD.get(), ItemRegistry.KOROK_SATCHEL.get(), BlockRegistry.HESTUS_GIFT_ITEM.get())) {
            assertNotNull(mod.azure.azurelib.render.item.AzItemRendererRegistry.getOrNull(item));
        }
        for (net.minecraft.class_1792 piece : List.of(ItemRegistry.ZORA_HELMET.get(), ItemRegistry.EVIL_SPIRIT_BOOTS.get(), ItemRegistry.BARBARIAN_LEGGINGS.get(),
                ItemRegistry.KNIGHT_CHESTPLATE.get(), ItemRegistry.PHANTOM_HELMET.get(), ItemRegistry.HERO_BOOTS.get(), ItemRegistry.STEALTH_HELMET.get(), ItemRegistry.KOHGA_MASK.get())) {
            assertNotNull(mod.azure.azurelib.render.armor.AzArmorRendererRegistry.getOrNull(piece));
        }
    }

    @Test
    void aLitCookingPotSmokesOnTheClient() {
        // The block is placed in its default state one block beyond the player's column, and 40
        // ticks are allowed before particles are expected.
        world.method_8501(new class_2338(0, 64, 3), BlockRegistry.COOKING_POT.get().method_9564());
        TestGame.tick(server, 40);
        assertFalse(client.field_1687.particles().isEmpty());
    }

    @Test
    void theSummonKeyAndTheRenderersAreRegisteredBothWays() throws Exception {
        assertTrue(KeyMappingRegistry.mappings().contains(AncientHorseClient.SUMMON_KEY));
        for (var korokBlock : List.of(BlockRegistry.KOROK_LEAF_PILE, BlockRegistry.KOROK_FLOWER_BUD,
                BlockRegistry.KOROK_PINWHEEL_STUMP, BlockRegistry.KOROK_CAMP_MARKER)) {
            // Each of the four korok blocks must resolve to the method_23581 layer, which the
            // message ties to matching the Fabric build.
            assertEquals(class_1921.method_23581(), class_4696.method_23679(korokBlock.get().method_9564()), "drawn cut out on Forge as on Fabric");
        }
        // Classes loaded through the Fabric loader are distinct from the ones in this test, so
        // their static methods are called by reflection; that side must hold exactly one key
        // mapping and the same number of entity renderers as here.
        ClassLoader fabric = TestGame.restart("fabric");
        List<?> mappings = (List<?>) fabric.loadClass(KeyMappingRegistry.class.getName()).getMethod("mappings").invoke(null);
        assertEquals(1, mappings.size());
        java.util.Map<?, ?> renderers = (java.util.Map<?, ?>) fabric.loadClass(class_5619.class.getName()).getMethod("factories").invoke(null);
        assertEquals(class_5619.factories().size(), renderers.size(), "the Fabric client registers the same renderers");
    }

    @Test
    void anOptionSavedOnTheForgeConfigScreenIsWrittenAndRead() throws Exception {
        // The parent screen passed in is null; the opened screen's title must mention the mod id,
        // and it must be a Cloth Config screen for the entry map below to exist.
        ConfigScreenHandler.ConfigScreenFactory factory = ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class);
        class_437 opened = factory.screenFunction().apply(client, null);
        assertTrue(opened.method_25440().toString().contains(HyruleTerrorsMod.MOD_ID));
        ClothConfigScreen screen = assertInstanceOf(ClothConfigScreen.class, opened);
        // The shown text has to equal the loaded config value as a string, and it is kept so the
        // finally block can restore it.
        String shown = screen.entries().get("bloodMoonIntervalDays");
        assertEquals(String.valueOf(HyruleTerrorsMod.config.bloodMoonIntervalDays), shown);

        // Typing and saving must update both the in-memory config and the JSON file; the file
        // check expects the exact ": 3," spacing and a trailing comma, so it depends on the
        // writer's formatting and on the field not being last.
        screen.type("bloodMoonIntervalDays", "3");
        try {
            screen.saveAll(false);
            assertEquals(3, HyruleTerrorsMod.config.bloodMoonIntervalDays);
            assertTrue(Files.readString(Path.of("config", "hyrule_terrors.json")).contains("\"bloodMoonIntervalDays\": 3,"));
        } finally {
            // Typing the old text back and saving again restores the config and its file for the
            // tests that follow.
            screen.type("bloodMoonIntervalDays", shown);
            screen.saveAll(false);
        }
    }

    @Test
    void tooltipsShowTheShiftHintUntilShiftIsHeld() {
        class_1799 bow = new class_1799(ItemRegistry.ANCIENT_BOW.get());
        List<class_2561> tooltip = new ArrayList<>();
        // Without shift, the first tooltip line carries the hold_shift hint; with the left shift
        // key marked down, the same call yields the bow's own tooltip line instead.
        bow.method_7909().method_7851(bow, world, tooltip, class_1836.field_41070);
        assertTrue(tooltip.get(0).toString().contains("hold_shift"));
        class_3675.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        try {
            tooltip.clear();
            bow.method_7909().method_7851(bow, world, tooltip, class_1836.field_41070);
            assertTrue(tooltip.get(0).toString().contains("ancient_bow.tooltip"));
        } finally {
            // Releasing the key in finally keeps a failed assertion from leaving shift held for
            // later tests.
            class_3675.setKeyDown(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        }
    }

    @Test
    void theBowAndShieldModelPropertiesFollowTheUse() {
        class_1799 bow = new class_1799(ItemRegistry.ANCIENT_BOW.get());
        player.method_6122(class_1268.field_5808, bow);
        // Before use, "pulling" reads 0.0; after method_6019 and 10 ticks it reads 1.0 and "pull"
        // reads 0.5.
        assertEquals(0.0F, ItemPropertiesRegistry.get(bow.method_7909(), new class_2960("pulling")).unclampedCall(bow, null, player, 0));
        player.method_6019(class_1268.field_5808);
        TestGame.tick(server, 10);
        assertEquals(1.0F, ItemPropertiesRegistry.get(bow.method_7909(), new class_2960("pulling")).unclampedCall(bow, null, player, 0));
        assertEquals(0.5F, ItemPropertiesRegistry.get(bow.method_7909(), new class_2960("pull")).unclampedCall(bow, null, player, 0));

        // method_6021 runs before the shield is put in the main hand, and the shield's "blocking"
        // property is expected at 1.0 right after method_6019, with no ticks in between.
        player.method_6021();
        class_1799 shield = new class_1799(ItemRegistry.HYLIAN_SHIELD.get());
        player.method_6122(class_1268.field_5808, shield);
        player.method_6019(class_1268.field_5808);
        assertEquals(1.0F, ItemPropertiesRegistry.get(shield.method_7909(), new class_2960("blocking")).unclampedCall(shield, null, player, 0));
    }

    @Test
    void kohgaMusicPlaysNearAnActiveKohgaAndEndsWithHisDefeat() {
        MasterKohga kohga = TestGame.spawn(EntityRegistry.MASTER_KOHGA.get(), world, 0.5, 10.5);
        // method_5943 is run by hand on the spawned Kohga with reason field_16459 before 40 ticks
        // are allowed for the riff to start.
        kohga.method_5943(world, world.method_8404(kohga.method_24515()), net.minecraft.class_3730.field_16459, null, null);
        TestGame.tick(server, 40);
        assertTrue(heard().contains(class_3417.field_18312.comp_349().method_14833()), "the riff plays");

        // A 5000.0 hit is far above what the test expects Kohga to survive, and method_5805 must
        // be false right after it.
        kohga.method_5643(world.method_48963().method_48797(net.minecraft.class_8111.field_42347, null, null), 5000.0F);
        assertFalse(kohga.method_5805());
        TestGame.tick(server, 40);
        // After 40 ticks for the defeat sounds, the count is taken; if 20 more ticks add nothing,
        // no further sound follows.
        int played = heard().size();
        TestGame.tick(server, 20);
        assertEquals(played, heard().size(), "the fanfare is over and nothing follows");
    }

    @Test
    void theFountainThemePlaysNearAGreatFairyFountain() {
        // The fountain goes four blocks along from the origin, close to the player, and the harp
        // must be heard within 40 ticks.
        world.method_8501(new class_2338(0, 64, 4), BlockRegistry.GREAT_FAIRY_FOUNTAIN.get().method_9564());
        TestGame.tick(server, 40);
        assertTrue(heard().contains(class_3417.field_15114.comp_349().method_14833()), "the harp plays");
    }

    @Test
    void theClientBloodMoonShowsEmbersOnlyUnderOpenSky() {
        BloodMoonManager.startBloodMoon(world, true);
        TestGame.tick(server, 30);
        // Embers must appear within 30 ticks of the forced blood moon, and their count is the
        // baseline for the covered check.
        int embers = client.field_1687.particles().size();
        assertTrue(embers > 0);

        // A block at height 70 over the origin column covers the sky there, and the particle count
        // must then stay exactly at the baseline over the next 10 ticks.
        world.method_8501(new class_2338(0, 70, 0), class_2246.field_10340.method_9564());
        TestGame.tick(server, 10);
        assertEquals(embers, client.field_1687.particles().size());
    }

    @Test
    void theBloodMoonTurnsTheSkyRedAsItsIntensityRises() {
        // The sky colour is sampled once before the blood moon as a baseline; after 80 ticks
        // field_1352 must exceed field_1350 and field_1351 must be lower than in the baseline.
        net.minecraft.class_243 vanilla = client.field_1687.method_23777(net.minecraft.class_243.field_1353, 0.0F);
        BloodMoonManager.startBloodMoon(world, true);
        TestGame.tick(server, 80);
        net.minecraft.class_243 red = client.field_1687.method_23777(net.minecraft.class_243.field_1353, 0.0F);
        assertTrue(red.field_1352 > red.field_1350 && red.field_1351 < vanilla.field_1351, "redder: " + red);
    }

    @Test
    void aTitleCardStaysOnScreenForItsDuration() {
        // The card goes to players inside the player's box grown by 10 and lasts 76 ticks, so it
        // is expected on screen at tick 40 and gone by tick 80.
        KohgaHudManager.sendBossTitleCard(world, player.method_5829().method_1014(10.0), "title.test", "title.test.subtitle", 76, 0xD96B27);
        TestGame.tick(server, 40);
        assertTrue(onScreen("title.test"));
        TestGame.tick(server, 40);
        assertFalse(onScreen("title.test"));
    }

    @Test
    void aDialogueLineIsTypedOutOnTheHud() {
        // The dialogue line, also sent with 76, must be on screen after 30 ticks of typing out.
        KohgaHudManager.sendDialogue(world, player.method_5829().method_1014(10.0), "dialogue.test.line", 76, 0xD92B34);
        TestGame.tick(server, 30);
        assertTrue(onScreen("dialogue.test.line"));
    }
}
