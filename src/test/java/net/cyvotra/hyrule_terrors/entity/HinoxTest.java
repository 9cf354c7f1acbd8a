/*
 * Checks the Hinox boss on a fresh test server, driven tick by tick. Each test gets its own
 * server, world and first listed player from the field initializers. The helpers build on each
 * other: hinox places one for a given spawn reason, idleHinox brings it to STATE_IDLE, and
 * arrowLoss measures the health one arrow takes. The tests then check boss state, blocks, client
 * sounds, item drops and the player's inventory.
 */
package net.cyvotra.hyrule_terrors.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class HinoxTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    /**
     * Index 0 of the world's player list, so the fresh server must already hold a player;
     * otherwise get throws before any test runs.
     */
    private final class_3222 player = world.method_18456().get(0);

    /** A Hinox placed the way a spawn of the given reason places it. */
    private Hinox hinox(double x, double z, class_3730 reason) {
        Hinox hinox = TestGame.spawn(EntityRegistry.HINOX.get(), world, x, z);
        // Run after the spawn with the reason passed in, so the Hinox starts in the state that
        // reason sets up, such as sleeping for field_16474 in the arena test.
        hinox.method_5943(world, world.method_8404(hinox.method_24515()), reason, null, null);
        return hinox;
    }

    /** An awake Hinox out of the player's sight, idle once its waking is over. */
    private Hinox idleHinox(double x) {
        // z = 80.5 keeps it far from the player, and the two callers' x values of -20.5 and 20.5
        // put their Hinoxes 41 blocks apart, so neither arrow can reach the other boss.
        Hinox hinox = hinox(x, 80.5, class_3730.field_16459);
        hinox.method_5643(world.method_48963().method_48830(), 1.0F);
        // The 55 ticks must cover the whole waking; if STATE_IDLE is not reached by then, the
        // assert fails the calling test at once.
        TestGame.tick(server, 55);
        assertEquals(Hinox.STATE_IDLE, hinox.getBossState());
        return hinox;
    }

    /** The health an arrow takes, shot at the Hinox's front at the given height above its feet. */
    private float arrowLoss(Hinox hinox, double height) {
        // Direction from the Hinox's field_6283; the arrow starts 2 blocks out along it and moves
        // back at 1.5 per tick, so it reaches the body during the second of the 3 ticks waited.
        class_243 front = class_243.method_1030(0.0F, hinox.field_6283);
        class_1667 arrow = new class_1667(world, player);
        // Both calls use the same 20.0, so a ratio of two losses depends only on where each arrow
        // lands.
        arrow.method_7438(20.0);
        arrow.method_5814(hinox.method_23317() + front.field_1352 * 2.0, hinox.method_23318() + height, hinox.method_23321() + front.field_1350 * 2.0);
        arrow.method_18800(-front.field_1352 * 1.5, 0.0, -front.field_1350 * 1.5);
        world.method_8649(arrow);
        float before = hinox.method_6032();
        TestGame.tick(server, 3);
        return before - hinox.method_6032();
    }

    @Test
    void aStructureHinoxSleepsAndClearsTheTreesOfItsArenaOnce() {
        // A five-block column at x = 3, y 64 to 68, topped with another block at y 69, three
        // blocks from the Hinox at 0.5, 0.5.
        for (int y = 64; y < 69; y++) {
            world.method_8501(new class_2338(3, y, 0), class_2246.field_10431.method_9564());
        }
        world.method_8501(new class_2338(3, 69, 0), class_2246.field_10335.method_9564());
        Hinox hinox = hinox(0.5, 0.5, class_3730.field_16474);
        assertTrue(hinox.isHinoxSleeping());
        // One tick is enough to clear both the column and its top.
        server.tick();
        assertTrue(world.method_8320(new class_2338(3, 66, 0)).method_26215());
        assertTrue(world.method_8320(new class_2338(3, 69, 0)).method_26215(), "its leaves too");
        // A block put back after the first clearing must survive the next tick, so clearing
        // happens once per Hinox, not every tick.
        world.method_8501(new class_2338(3, 64, 0), class_2246.field_10431.method_9564());
        server.tick();
        assertFalse(world.method_8320(new class_2338(3, 64, 0)).method_26215());
    }

    @Test
    void aPlayerWhoComesCloseWakesItAndSeesTheTitleCard() {
        player.method_5660(true);
        Hinox hinox = hinox(0.5, 6.5, class_3730.field_16459);
        TestGame.tick(server, 10);
        assertTrue(hinox.isHinoxSleeping(), "a sneaking player 6 blocks off is not heard");
        player.method_5660(false);
        TestGame.tick(server, 6);
        assertEquals(Hinox.STATE_WAKING, hinox.getBossState());
        List<Object> heard = new ArrayList<>();
        // Collects the id of every sound the client has played so far, so the checks below cover
        // all sounds since the server started.
        class_310.method_1551().method_1483().played().forEach(sound -> heard.add(sound.method_4775()));
        assertTrue(heard.contains(class_3417.field_14703.method_14833()), "the card's sound plays");
        assertFalse(heard.contains(class_3417.field_17266.comp_349().method_14833()), "the Hinox card's own accent plays no second sound");
    }

    @Test
    void anArrowInTheEyeCritsAndStunsItAndItDropsItsNecklaceOnDeath() {
        Hinox body = idleHinox(-20.5);
        Hinox eye = idleHinox(20.5);
        // Heights 1.0 and 4.5 above the feet. Only the higher shot may stun, and the ratio must
        // equal the multiplier: with a multiplier of 1.5 and a body loss of 4.0, the eye must lose
        // 6.0.
        float bodyLoss = arrowLoss(body, 1.0);
        float eyeLoss = arrowLoss(eye, 4.5);
        assertEquals(Hinox.STATE_IDLE, body.getBossState());
        assertEquals(Hinox.STATE_EYE_STUN, eye.getBossState());
        assertEquals(HyruleTerrorsMod.config.hinoxEyeCritMultiplier, eyeLoss / bodyLoss, 1.0E-4);

        // Records the non-empty slots 0 to 2 in slot order before the kill, so it can be compared
        // with the drops.
        List<class_1799> necklace = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (!eye.getNecklaceItem(i).method_7960()) {
                necklace.add(eye.getNecklaceItem(i));
            }
        }
        eye.method_5643(world.method_48963().method_48802(player), 1000.0F);
        // Item entities within the hitbox grown by 2 blocks. They are read right after the kill,
        // before any tick.
        List<class_1542> drops = world.method_8390(class_1542.class, eye.method_5829().method_1014(2.0), e -> true);
        assertEquals(necklace.size(), drops.size());
        // Compares by index, so the drops must come back in the same order as the necklace slots.
        for (int i = 0; i < drops.size(); i++) {
            assertEquals(necklace.get(i).method_7909(), drops.get(i).method_6983().method_7909());
        }
        TestGame.tick(server, 45);
        assertTrue(eye.method_31481());
    }

    @Test
    void itKeepsLandingItsHandSlamsOnAPlayerWhoStandsStill() {
        // A hand slam strikes from 0.7 blocks ahead; the player is healed after each blow.
        Hinox hinox = hinox(0.5, 6.5, class_3730.field_16459);
        int slams = 0;
        int landed = 0;
        // Counts only entries into STATE_HAND_SLAM, not every tick spent in it. The loop stops at
        // the fifth entry, or after 6000 ticks if there are fewer.
        for (int tick = 0; tick < 6000 && slams < 5; tick++) {
            int before = hinox.getBossState();
            server.tick();
            if (hinox.getBossState() == Hinox.STATE_HAND_SLAM && before != Hinox.STATE_HAND_SLAM) {
                slams++;
            }
            // A blow counts only while the state is STATE_HAND_SLAM. Health is then reset to the
            // max, so each blow is counted once. The loop ends as the fifth slam begins, which
            // leaves only the first four with time to land.
            if (player.method_6032() < player.method_6063()) {
                landed += hinox.getBossState() == Hinox.STATE_HAND_SLAM ? 1 : 0;
                player.method_6033(player.method_6063());
            }
        }
        assertEquals(4, landed, "the slams before the fifth each hit");
    }

    @Test
    void onlyASneakingPlayerTakesFromTheNecklaceOfASleepingHinox() {
        Hinox hinox = hinox(0.5, 5.5, class_3730.field_16459);
        // Taken before the clicks; its item is what the counts below look for.
        class_1799 first = hinox.getNecklaceItem(0);
        // Without sneaking, the click must leave the player with none of that item.
        player.method_7287(hinox, class_1268.field_5808);
        assertEquals(0, player.method_31548().method_18861(first.method_7909()));
        player.method_5660(true);
        player.method_7287(hinox, class_1268.field_5808);
        assertEquals(1, player.method_31548().method_18861(first.method_7909()));
        assertTrue(hinox.getNecklaceItem(0).method_7960());
        // The newest shown message must carry the theft key.
        assertTrue(player.shownMessages().get(player.shownMessages().size() - 1).toString().contains("hinox_stole_item"));
    }
}
