/*
 * Checks Korok and Hestu behaviour: the three puzzle blocks, hiding, fall damage, befriending,
 * carrying a lost Korok home, save and reload, camp markers, Hestu's shop and upgrades, the
 * satchel menu and Hestu's gift. The helpers count live Koroks in a large box, read the newest
 * shown message, click a block face, round-trip an entity through saved NBT and count the player's
 * seeds. Each test gets its own fresh server, world and player.
 */
package net.cyvotra.hyrule_terrors.korok;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.Bokoblin;
import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.item.item.KorokSatchelItem;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1667;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class KorokTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private List<KorokEntity> koroks() {
        // The box spans 120 by 120 blocks around the origin and the whole height from −64 to 320.
        // Only Koroks that pass the method_5805 filter are counted.
        return world.method_8390(KorokEntity.class, new class_238(-60, -64, -60, 60, 320, 60), KorokEntity::method_5805);
    }

    private String lastMessage() {
        List<class_3222.ShownMessage> shown = player.shownMessages();
        // An empty list gives "", so a later contains check simply fails instead of throwing.
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).toString();
    }

    private void click(class_2338 pos) {
        // The click hits the centre of the block on its field_11043 face, using whatever the main
        // hand holds.
        player.field_13974.method_14262(player, world, player.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11043, pos, false));
    }

    private KorokEntity reloaded(KorokEntity saved) {
        // A new entity of the same type loads the saved NBT, so any field the save leaves out
        // shows up as a difference in the loaded copy.
        KorokEntity loaded = (KorokEntity) saved.method_5864().method_5883(world);
        loaded.method_5651(saved.method_5647(new class_2487()));
        return loaded;
    }

    private int seeds() {
        return player.method_31548().method_18861(ItemRegistry.KOROK_SEED.get());
    }

    @Test
    void eachPuzzleYieldsAKorokAndASeed() {
        class_2338 pile = new class_2338(0, 64, 3);
        world.method_8501(pile, BlockRegistry.KOROK_LEAF_PILE.get().method_9564());
        // Clicking the leaf pile must clear it and give exactly one Korok, one seed and the
        // completed yahaha advancement.
        click(pile);
        assertTrue(world.method_8320(pile).method_26215());
        assertEquals(1, koroks().size());
        assertEquals(1, seeds());
        assertTrue(player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("yahaha"))).method_740());

        class_2338 bud = new class_2338(3, 64, 3);
        world.method_8501(bud, BlockRegistry.KOROK_FLOWER_BUD.get().method_9564());
        // A click on the bud with an empty hand only gives the ring hint. The next click, with
        // field_8880 held in selected slot 8, solves it.
        click(bud);
        assertTrue(lastMessage().contains("korok_flower_ring_hint"));
        player.method_31548().field_7545 = 8;
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8880));
        click(bud);
        assertEquals(2, koroks().size());
        assertEquals(2, seeds());

        class_2338 stump = new class_2338(-3, 64, 6);
        world.method_8501(stump, BlockRegistry.KOROK_PINWHEEL_STUMP.get().method_9564());
        // The arrow starts at (-2.5, 64.5, 3.0) and moves +z at 1.5 a tick, covering 7.5 blocks in
        // five ticks, past the stump at z 6.
        class_1667 arrow = new class_1667(world, player);
        arrow.method_5814(-2.5, 64.5, 3.0);
        arrow.method_18800(0.0, 0.0, 1.5);
        world.method_8649(arrow);
        TestGame.tick(server, 5);
        assertEquals(3, koroks().size());
        assertEquals(3, seeds());
    }

    @Test
    void aWildKorokHidesInsteadOfTakingAHit() {
        KorokEntity korok = TestGame.spawn(EntityRegistry.KOROK_TALL.get(), world, 0.5, 2.0);
        player.method_7324(korok);
        assertEquals(korok.method_6063(), korok.method_6032());
        assertEquals(KorokEntity.STATE_HIDE, korok.getKorokState());
    }

    @Test
    void aKorokDroppedTenBlocksLandsUnhurtBesideABokoblinThatIsHurt() {
        KorokEntity korok = TestGame.spawn(EntityRegistry.KOROK_TALL.get(), world, 28.5, 20.5);
        Bokoblin bokoblin = TestGame.spawn(EntityRegistry.BOKOBLIN.get(), world, 12.5, 20.5);
        // Both are moved to ten blocks above SURFACE_Y, 16 blocks apart in x, and given thirty
        // ticks to land.
        korok.method_5814(28.5, class_1937.SURFACE_Y + 10, 20.5);
        bokoblin.method_5814(12.5, class_1937.SURFACE_Y + 10, 20.5);
        TestGame.tick(server, 30);
        assertTrue(korok.method_24828() && bokoblin.method_24828());
        assertEquals(KorokEntity.STATE_IDLE, korok.getKorokState(), "no hit to hide from");
        assertTrue(bokoblin.method_6032() < bokoblin.method_6063());
    }

    @Test
    void anAppleMakesAFriendWhoStaysOrFollowsAtItsOwnersWord() {
        KorokEntity korok = TestGame.spawn(EntityRegistry.KOROK_HEART.get(), world, 0.5, 2.0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8279, 2));
        // Interacting with two apples in hand must befriend the Korok and use exactly one apple.
        player.method_7287(korok, class_1268.field_5808);
        assertTrue(korok.isBefriended());
        assertEquals(1, player.method_6047().method_7947());

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // Each empty-hand interaction toggles staying, so a second one returns the Korok to
        // following with the follow message.
        player.method_7287(korok, class_1268.field_5808);
        assertTrue(korok.isStaying());
        player.method_7287(korok, class_1268.field_5808);
        assertFalse(korok.isStaying());
        assertTrue(lastMessage().contains("korok_follow"));
    }

    @Test
    void carryingALostKorokHomeReunitesThem() {
        class_2338 camp = new class_2338(0, 64, 0);
        KorokEntity lost = TestGame.spawn(EntityRegistry.KOROK_BACKPACK.get(), world, 20.5, 20.5);
        // The lost Korok's home camp is set at the origin, and the player is moved to within a
        // block of it before interacting.
        lost.setLostBackpack(camp);
        player.method_5814(20.5, 64, 19.5);
        player.method_7287(lost, class_1268.field_5808);
        assertTrue(lost.isCarried());
        TestGame.tick(server, 1);
        // The saved copy is taken one tick into carrying, and the loaded copy's method_5740 must
        // read false.
        assertFalse(reloaded(lost).method_5740(), "a Korok saved while carried falls again when loaded");

        player.method_5814(1.5, 64, 1.5);
        // Moving the player next to the camp and ticking twice reunites them. That gives two
        // seeds, exactly one rupee of either colour and the reunited_friends advancement.
        TestGame.tick(server, 2);
        assertFalse(lost.isLostBackpack());
        assertEquals(2, seeds());
        assertEquals(1, player.method_31548().method_18861(ItemRegistry.RUPEE_BLUE.get())
                + player.method_31548().method_18861(ItemRegistry.RUPEE_RED.get()));
        assertTrue(player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("reunited_friends"))).method_740());
    }

    @Test
    void aMapleKorokSavedMidHoverFallsAgainWhenLoaded() {
        KorokEntity maple = TestGame.spawn(EntityRegistry.KOROK_MAPLE.get(), world, -20.5, -20.5);
        // The loop ticks until method_5740 turns true, with 2000 ticks as the limit. The check
        // right after it fails if the limit is reached first.
        for (int tick = 0; tick < 2000 && !maple.method_5740(); tick++) {
            TestGame.tick(server, 1);
        }
        assertTrue(maple.method_5740());
        assertFalse(reloaded(maple).method_5740());
    }

    @Test
    void aCampMarkerSetsUpItsCampOnce() {
        world.method_8501(new class_2338(0, 64, 10), BlockRegistry.KOROK_CAMP_MARKER.get().method_9564());
        TestGame.tick(server, 20);
        // Twenty ticks after the marker is placed there must be two Koroks. Two hundred more must
        // add none, so the marker sets up its camp only once.
        assertEquals(2, koroks().size(), "a camp friend and a lost Korok");
        TestGame.tick(server, 200);
        assertEquals(2, koroks().size());
    }

    @Test
    void hestuSellsTheSatchelForTwoSeedsButNotTheSwordForFive() {
        HestuEntity hestu = TestGame.spawn(EntityRegistry.HESTU.get(), world, 0.5, 3.0);
        player.method_31548().method_7394(new class_1799(ItemRegistry.KOROK_SEED.get(), 5));
        player.method_7287(hestu, class_1268.field_5808);
        // Interacting with Hestu must open a class_1728 menu.
        class_1728 shop = assertInstanceOf(class_1728.class, player.field_7512);
        shop.method_20215(1);
        // With offer 1 selected, taking from slot 2 with five seeds must return an empty stack.
        assertTrue(shop.method_7601(player, 2).method_7960(), "the sword costs six");
        shop.method_20215(0);
        // Offer 0 succeeds. The seed count, 5 − 2 = 3, is checked only after the menu is closed.
        shop.method_7601(player, 2);
        assertEquals(1, player.method_31548().method_18861(ItemRegistry.KOROK_SATCHEL.get()));
        player.method_7346();
        assertEquals(3, seeds());
    }

    @Test
    void hestuEnlargesASatchelForItsTierCost() {
        HestuEntity hestu = TestGame.spawn(EntityRegistry.HESTU.get(), world, 0.5, 3.0);
        class_1799 satchel = new class_1799(ItemRegistry.KOROK_SATCHEL.get());
        player.method_6122(class_1268.field_5808, satchel);
        player.method_31548().method_7394(new class_1799(ItemRegistry.KOROK_SEED.get(), 3));
        player.method_7287(hestu, class_1268.field_5808);
        // With three seeds and the satchel in hand, one interaction raises it to tier 2 and leaves
        // one seed.
        assertEquals(2, KorokSatchelItem.getTier(satchel));
        assertEquals(1, seeds());

        // A second interaction with one seed left must leave the tier at 2 and show the need-seeds
        // message.
        player.method_7287(hestu, class_1268.field_5808);
        assertEquals(2, KorokSatchelItem.getTier(satchel));
        assertTrue(lastMessage().contains("hestu_need_seeds"));
    }

    @Test
    void theSatchelKeepsWhatIsPutInItButNoOtherSatchel() {
        class_1799 satchel = new class_1799(ItemRegistry.KOROK_SATCHEL.get());
        player.method_6122(class_1268.field_5808, satchel);
        player.method_31548().method_5447(1, new class_1799(ItemRegistry.RUPEE.get(), 10));
        player.method_31548().method_5447(2, new class_1799(ItemRegistry.KOROK_SATCHEL.get()));
        player.field_13974.method_14256(player, world, satchel, class_1268.field_5808);
        class_1703 menu = player.field_7512;

        // The offsets 9 and 27 skip to the hotbar part of the menu, so 9 + 27 + 1 = 37 moves the
        // rupees from inventory slot 1 into the satchel's stored list. Index 38 targets slot 2,
        // which holds another satchel.
        menu.method_7593(9 + 27 + 1, 0, class_1713.field_7794, player);
        assertTrue(satchel.method_7969().method_10554("Items", 10).toString().contains("hyrule_terrors:rupee"));
        menu.method_7593(9 + 27 + 2, 0, class_1713.field_7794, player);
        assertTrue(player.method_31548().method_5438(2).method_31574(ItemRegistry.KOROK_SATCHEL.get()), "another satchel stays out");
        player.method_6122(class_1268.field_5810, new class_1799(ItemRegistry.KOROK_SATCHEL.get()));
        // Button 40 with field_7791 on menu slot 0 is the off-hand swap named in the assertion
        // message, and it must leave the off-hand satchel where it is.
        menu.method_7593(0, 40, class_1713.field_7791, player);
        assertTrue(player.method_6079().method_31574(ItemRegistry.KOROK_SATCHEL.get()), "nor one swapped in from the off hand");
    }

    @Test
    void hestusGiftAnswersAClick() {
        class_2338 gift = new class_2338(0, 64, 3);
        world.method_8501(gift, BlockRegistry.HESTUS_GIFT.get().method_9564());
        // A click on the gift block must answer with the admire message.
        click(gift);
        assertTrue(lastMessage().contains("hestus_gift_admire"));
    }
}
