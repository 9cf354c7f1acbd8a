/*
 * Checks fairies and the Great Fairy Fountain on a fresh test server. fairy places one of a chosen
 * variant, fairies lists the living ones near the origin, and lastMessage reads the player's
 * newest shown message. The tests cover catching in a bottle, using bottled fairies, shyness, the
 * fountain's healing and fairy cap, and its armor star upgrade. The cap changed in one test is
 * restored in a finally block because the config is static.
 */
package net.cyvotra.hyrule_terrors.fairy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyVariant;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class FairyTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private FairyEntity fairy(FairyVariant variant, double x, double z) {
        FairyEntity fairy = TestGame.spawn(EntityRegistry.FAIRY.get(), world, x, z);
        fairy.setVariant(variant);
        return fairy;
    }

    private List<FairyEntity> fairies() {
        // Only entities whose method_5805 is true, in a box 100 wide and deep spanning y -64 to
        // 320.
        return world.method_8390(FairyEntity.class, new class_238(-50, -64, -50, 50, 320, 50), FairyEntity::method_5805);
    }

    private String lastMessage() {
        List<class_3222.ShownMessage> shown = player.shownMessages();
        // Empty string when nothing has been shown, so contains checks fail instead of throwing.
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).toString();
    }

    @Test
    void aGlassBottleCatchesAFairyOfItsVariant() {
        FairyEntity bare = fairy(FairyVariant.BLUE, 0.5, 1.5);
        player.method_7287(bare, class_1268.field_5808);
        assertTrue(lastMessage().contains("message.hyrule_terrors.fairy_need_bottle"));
        assertTrue(bare.method_5805());

        // A stack of 2 field_8469 in the main hand, so the catch below must leave exactly one
        // behind.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469, 2));
        player.method_7287(bare, class_1268.field_5808);
        assertEquals(1, player.method_31548().method_18861(ItemRegistry.BOTTLED_BLUE_FAIRY.get()));
        assertEquals(1, player.method_6047().method_7947());
        assertTrue(bare.method_31481());
        // The fairy_catcher advancement must be complete after the catch.
        assertTrue(player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("fairy_catcher"))).method_740());
    }

    @Test
    void aBottledFairyHealsReleasesOrWaits() {
        player.method_31548().method_7394(new class_1799(ItemRegistry.BOTTLED_FAIRY.get(), 3));
        // At full health, use must only show a message and keep the bottle in hand.
        player.field_13974.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        assertTrue(lastMessage().contains("fairy_full_health"));
        assertTrue(player.method_6047().method_31574(ItemRegistry.BOTTLED_FAIRY.get()));

        player.method_6033(6.0F);
        player.field_13974.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        // From 6.0 the bottle heals 10, giving 16.0.
        assertEquals(16.0F, player.method_6032());
        assertTrue(player.method_6059(class_1294.field_5924));
        // The hand now holds field_8469, while the other two bottled fairies stay in the
        // inventory.
        assertTrue(player.method_6047().method_31574(class_1802.field_8469));
        assertEquals(2, player.method_31548().method_18861(ItemRegistry.BOTTLED_FAIRY.get()));

        player.method_6122(class_1268.field_5808, new class_1799(ItemRegistry.BOTTLED_PURPLE_FAIRY.get()));
        player.method_5660(true);
        // Sneaking while using the purple bottle releases its fairy instead of healing.
        player.field_13974.method_14256(player, world, player.method_6047(), class_1268.field_5808);
        assertEquals(FairyVariant.PURPLE, fairies().get(0).getVariant());
        assertTrue(player.method_6047().method_31574(class_1802.field_8469));
    }

    @Test
    void aFairyDartsAwayFromANoisyPlayerOnly() {
        FairyEntity shy = fairy(FairyVariant.PINK, 2.5, 0.5);
        TestGame.tick(server, 15);
        class_243 away = new class_243(1.0, 0.0, 0.0);
        // A dot product with +x above 0.1 means it moves away from the player in x.
        assertTrue(shy.method_18798().method_1026(away) > 0.1, "darts off at " + shy.method_18798());
        assertTrue(shy.method_23317() > 3.0 && shy.method_23318() > 64.5, "flies off to " + shy.method_19538());

        class_3222 sneaker = TestGame.freshPlayer();
        sneaker.method_5660(true);
        FairyEntity calm = TestGame.spawn(EntityRegistry.FAIRY.get(), sneaker.method_37908(), 2.5, 0.5);
        TestGame.tick(sneaker.method_5682(), 15);
        // The same fairy beside a sneaking player must not dart off.
        assertTrue(calm.method_18798().method_1026(away) <= 0.1, "drifts on at " + calm.method_18798());
    }

    @Test
    void theFountainHealsItsSpringAndKeepsItsFairiesToTheCap() {
        // A cap of 2 for this test; the finally block puts back 4.
        HyruleTerrorsMod.config.fairyMaxPerFountain = 2;
        try {
            class_2338 at = new class_2338(0, 64, 3);
            world.method_8501(at, BlockRegistry.GREAT_FAIRY_FOUNTAIN.get().method_9564());
            player.method_6033(10.0F);
            TestGame.tick(server, 20);
            // After 20 ticks near the fountain the player must have field_5924.
            assertTrue(player.method_6059(class_1294.field_5924));

            TestGame.tick(server, 30);
            assertTrue(player.method_6032() > 10.0F, "healed to " + player.method_6032());
            assertEquals(2, fairies().size());
            // Fairies spawned by the fountain keep its position as home.
            assertEquals(at, fairies().get(0).getHomePos());
            TestGame.tick(server, 1200);
            // Twelve hundred more ticks must not raise the count past the cap.
            assertEquals(2, fairies().size());
        } finally {
            HyruleTerrorsMod.config.fairyMaxPerFountain = 4;
        }
    }

    @Test
    void theFountainRaisesArmorStarsForTheirPrice() {
        class_2338 at = new class_2338(0, 64, 3);
        world.method_8501(at, BlockRegistry.GREAT_FAIRY_FOUNTAIN.get().method_9564());
        class_1799 chest = new class_1799(ItemRegistry.HERO_CHESTPLATE.get());
        player.method_6122(class_1268.field_5808, chest);
        // A click on the north face at the fountain block's centre.
        class_3965 click = new class_3965(class_243.method_24953(at), class_2350.field_11043, at, false);

        player.field_13974.method_14262(player, world, chest, class_1268.field_5808, click);
        assertEquals(0, FairyUpgradeHelper.getStars(chest));
        // Without materials no star is added, and the message names a count of 3.
        assertTrue(lastMessage().contains("great_fairy_missing_materials") && lastMessage().contains("3x "), lastMessage());

        player.method_31548().method_7394(new class_1799(ItemRegistry.BOKOBLIN_HORN.get(), 4));
        player.method_31548().method_7394(new class_1799(ItemRegistry.RUPEE.get(), 2));
        player.field_13974.method_14262(player, world, chest, class_1268.field_5808, click);
        assertEquals(1, FairyUpgradeHelper.getStars(chest));
        // Four horns go to 1, so a star costs 3 horns and both of the 2 rupees.
        assertEquals(1, player.method_31548().method_18861(ItemRegistry.BOKOBLIN_HORN.get()));
        assertEquals(0, player.method_31548().method_18861(ItemRegistry.RUPEE.get()));
        double armor = chest.method_7926(class_1304.field_6174).get(class_5134.field_23724).stream().mapToDouble(m -> m.method_6186()).sum();
        // The chest's armor modifiers must add up to 6 plus 1 for the new star.
        assertEquals(6.0 + 1.0, armor, 1.0E-6);
        assertTrue(player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("great_fairy_blessing"))).method_740());
    }
}
