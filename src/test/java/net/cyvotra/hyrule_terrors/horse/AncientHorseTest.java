/*
 * Checks the Ancient horse armor and the horse summon from the server side. Each test builds a
 * horse with ancientHorse, advances server ticks, then checks the horse's attributes, the armor
 * layer's render requests or the messages shown to the player. JUnit 5 makes a new instance for
 * each test by default, so the field initializers give every test its own server, world and
 * player. whistle sends the summon packet and then ticks once, so its effects can be checked as
 * soon as it returns.
 */
package net.cyvotra.hyrule_terrors.horse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.Unpooled;

import dev.architectury.networking.NetworkManager;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1498;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4059;
import net.minecraft.class_4073;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class AncientHorseTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    /**
     * The first player in the world's list is the owner and rider in every test, so
     * TestGame.freshServer must put at least one player in it, or get(0) throws.
     */
    private final class_3222 player = world.method_18456().get(0);

    /** A tamed horse of the player's wearing the Ancient armor. */
    private class_1498 ancientHorse() {
        class_1498 horse = TestGame.spawn(class_1299.field_6139, world, 3.5, 0.5);
        horse.method_6766(true);
        horse.method_6732(player.method_5667());
        // The armor goes straight into the slot with no inventory screen involved. Every caller
        // then ticks the server before checking any effect of the armor.
        horse.method_5673(class_1304.field_6174, new class_1799(ItemRegistry.ANCIENT_HORSE_ARMOR.get()));
        return horse;
    }

    /** The summon key's packet, as the client sends it, then the server's next tick. */
    private void whistle() {
        // The packet carries an empty buffer, so anything the handler needs must come from the
        // sending player. The tick afterwards lets the server act on the packet before the test
        // asserts.
        NetworkManager.sendToServer(AncientHorseManager.SUMMON_CHANNEL_ID, new class_2540(Unpooled.buffer()));
        server.tick();
    }

    private boolean shown(String key) {
        // This searches every shown message by substring of its string form, so a translation key
        // anywhere in the message counts, and an older message still matches after newer ones
        // arrive.
        return player.shownMessages().stream().anyMatch(m -> m.toString().contains(key));
    }

    @Test
    void theAncientArmorBoostsAHorseWhileWornAndShortensItsFalls() {
        class_1498 horse = ancientHorse();
        // The baselines are read before any tick, so they hold the horse's values without the
        // armor bonus. The later equality checks compare against these exact numbers.
        double speed = horse.method_26825(class_5134.field_23719);
        double jump = horse.method_26825(class_5134.field_23728);
        server.tick();
        assertTrue(horse.method_26825(class_5134.field_23719) > speed);
        assertTrue(horse.method_26825(class_5134.field_23728) > jump);
        // The same getter must read 1.5 while the armor is on and 1.0 once it is taken off.
        assertEquals(1.5F, horse.method_49476());

        // Twelve blocks of fall count as eight: one point of damage where a bare horse takes three.
        float health = horse.method_6032();
        // A y of 76 puts the horse twelve blocks above the y of 64 where the player is placed
        // later. Forty ticks are allowed for the fall and the landing before health is compared.
        horse.method_5814(3.5, 76, 0.5);
        TestGame.tick(server, 40);
        assertEquals(health - 1.0F, horse.method_6032());

        // Clearing the slot with the empty-stack constant and ticking once must bring both
        // attributes back exactly to the baselines. Bonuses that piled up or stayed behind would
        // fail these checks.
        horse.method_5673(class_1304.field_6174, class_1799.field_8037);
        server.tick();
        assertEquals(speed, horse.method_26825(class_5134.field_23719));
        assertEquals(jump, horse.method_26825(class_5134.field_23728));
        assertEquals(1.0F, horse.method_49476());
    }

    @Test
    void theArmorLayerDrawsTheAncientGlowAndCrestsOnlyOverAncientArmor() {
        class_1498 horse = ancientHorse();
        server.tick();
        List<String> layers = new ArrayList<>();
        // The buffer source records the string form of each requested layer and returns an empty
        // anonymous consumer. The test therefore sees only which layers were asked for, not what
        // was drawn.
        class_4597 buffers = layer -> {
            layers.add(layer.toString());
            return new class_4588() {
            };
        };
        // The horse is rendered through TestGame.clientCopy after one tick, with a fresh pose
        // stack and zero for every remaining numeric argument.
        new class_4073().method_18658(new class_4587(), buffers, 0, TestGame.clientCopy(horse), 0, 0, 0, 0, 0, 0);
        assertTrue(layers.stream().anyMatch(layer -> layer.contains("ancient_horse_armor_glowmask")), "layers: " + layers);
        assertTrue(layers.stream().anyMatch(layer -> layer.contains("ancient_horse_armor_crests")), "layers: " + layers);

        layers.clear();
        // The layer is swapped for a separately built armor item. The expected result is an empty
        // list, not just a missing glow, so the layer must request nothing at all for armor that
        // is not Ancient.
        horse.method_5673(class_1304.field_6174, new class_1799(new class_4059(5, "iron", new class_1792.class_1793())));
        server.tick();
        new class_4073().method_18658(new class_4587(), buffers, 0, TestGame.clientCopy(horse), 0, 0, 0, 0, 0, 0);
        assertEquals(List.of(), layers);
    }

    @Test
    void aRiddenHorseIsBoundAndTheWhistleBringsItBesideThePlayerOncePerCooldown() {
        // The first whistle comes before any horse exists, which must give the none message rather
        // than fail.
        whistle();
        assertTrue(shown("ancient_horse_none"));

        class_1498 horse = ancientHorse();
        // The bound message must appear after one tick with player and horse linked through
        // method_5804. The player is detached again before moving.
        player.method_5804(horse);
        server.tick();
        assertTrue(shown("ancient_horse_bound"));
        player.method_5848();

        // The horse stands at x 3.5, z 0.5, so the player is moved about 37 by 40 blocks away,
        // roughly 54 blocks. A summon must still land the horse under 4 blocks from the player.
        player.method_5814(40.5, 64, 40.5);
        whistle();
        assertTrue(shown("ancient_horse_summoned"));
        assertTrue(horse.method_5739(player) < 4.0F);

        player.method_5814(-40.5, 64, -40.5);
        // The horse now sits beside (40.5, 40.5) and the player is at (-40.5, -40.5), about 115
        // blocks apart. A distance over 60 shows that this whistle, sent with no ticks of cooldown
        // passed, moved nothing.
        whistle();
        assertTrue(horse.method_5739(player) > 60.0F, "a second whistle within the cooldown does nothing");
    }
}
