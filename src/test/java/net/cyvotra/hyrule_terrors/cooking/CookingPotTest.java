/*
 * Exercises the cooking pot placed at 0, 64, 2 in a fresh world per test. hold sets the player's
 * main hand, and click sends a block hit at the pot's centre through the player's interaction
 * manager. Each test plays a sequence of clicks, sneaking and selected-slot changes, ticks the
 * server, and then reads the block entity, the LIT state, nearby drops and the last message. Two
 * tests call BotwCookingRecipes and the client-side renderer directly instead.
 */
package net.cyvotra.hyrule_terrors.cooking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.block.CookingPotBlock;
import net.cyvotra.hyrule_terrors.block.entity.CookingPotBlockEntity;
import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonManager;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1834;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class CookingPotTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);
    private final class_2338 pos = new class_2338(0, 64, 2);

    CookingPotTest() {
        // Placed in the constructor, so every test instance starts from the block's default state
        // with an empty pot.
        world.method_8501(pos, BlockRegistry.COOKING_POT.get().method_9564());
    }

    private CookingPotBlockEntity pot() {
        return (CookingPotBlockEntity) world.method_8321(pos);
    }

    private boolean lit() {
        return world.method_8320(pos).method_11654(CookingPotBlock.LIT);
    }

    /**
     * Returns the same stack it put in the hand, so tests can read its wear or count after clicks
     * change it.
     */
    private class_1799 hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    private void click() {
        player.field_13974.method_14262(player, world, player.method_6047(), class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11043, pos, false));
    }

    private List<class_1799> dropped() {
        // Item entities inside the pot's block box grown by 2 in every direction, mapped to their
        // stacks.
        return world.method_8390(class_1542.class, new class_238(pos).method_1014(2.0), class_1542::method_5805).stream()
                .map(class_1542::method_6983).toList();
    }

    private String lastMessage() {
        // Reads the entry at size minus one, so it throws if no message has been shown yet.
        return player.shownMessages().get(player.shownMessages().size() - 1).toString();
    }

    private class_1799 shovel() {
        return new class_1799(new class_1821(class_1834.field_8923, 1.5F, -3.0F, new class_1792.class_1793()));
    }

    @Test
    void aShovelPutsThePotOutAndFlintAndSteelLightsItWhileOtherThingsOnlyGetTheHint() {
        // A shovel click turns LIT false and costs the shovel one point of wear.
        class_1799 shovel = hold(shovel());
        click();
        assertFalse(lit());
        assertEquals(1, shovel.method_7919());

        // An apple clicked on an unlit pot only brings the unlit hint and adds nothing.
        hold(new class_1799(class_1802.field_8279));
        click();
        assertTrue(lastMessage().contains("cooking_pot_unlit"));
        assertEquals(0, pot().getIngredientCount());

        // Flint and steel with 64 max damage relights the pot and takes one point of wear.
        class_1799 flint = hold(new class_1799(new class_1786(new class_1792.class_1793().method_7895(64))));
        click();
        assertTrue(lit());
        assertEquals(1, flint.method_7919());
    }

    @Test
    void ingredientsGoInOnePerClickUpToFiveAndAnEmptyHandTakesTheLastBack() {
        // Seven apples: two clicks put two in. Slot 1 is empty, so the next click is empty-handed
        // and takes one back, leaving 6 apples in the inventory.
        class_1799 apples = hold(new class_1799(class_1802.field_8279, 7));
        click();
        click();
        assertEquals(2, pot().getIngredientCount());
        player.method_31548().field_7545 = 1;
        click();
        assertEquals(1, pot().getIngredientCount());
        assertEquals(6, player.method_31548().method_18861(class_1802.field_8279));

        // The returned apple joined the held stack, making 6. Four clicks fill the pot from 1 to 5
        // and cooking starts. The fifth click takes nothing, which leaves 2 in hand.
        player.method_31548().field_7545 = 0;
        for (int i = 0; i < 5; i++) {
            click();
        }
        assertEquals(5, pot().getIngredientCount());
        assertTrue(pot().isCooking());
        assertEquals(2, apples.method_7947());
    }

    @Test
    void sneakClickingCooksAMealIn64TicksUnlessThePotGoesOut() {
        // One of the two held items goes in. Switching to empty slot 1 and sneaking makes the next
        // click start cooking.
        hold(new class_1799(class_1802.field_8046, 2));
        click();
        player.method_31548().field_7545 = 1;
        player.method_5660(true);
        click();
        assertTrue(pot().isCooking());
        // After 63 ticks the first nearby drop must already be a meat skewer, and the last message
        // must mention cooking.
        TestGame.tick(server, 63);
        assertEquals(ItemRegistry.MEAT_SKEWER.get(), dropped().get(0).method_7909());
        assertTrue(lastMessage().contains("cooking"));

        // Second round: the remaining item goes in and a sneak-click starts cooking. Ten ticks
        // later a shovel click puts the pot out. After 100 more ticks the pot must not be cooking,
        // the ingredient must still be inside, and only one drop lies nearby.
        player.method_31548().field_7545 = 0;
        player.method_5660(false);
        click();
        player.method_31548().field_7545 = 1;
        player.method_5660(true);
        click();
        TestGame.tick(server, 10);
        player.method_5660(false);
        hold(shovel());
        click();
        TestGame.tick(server, 100);
        assertFalse(pot().isCooking());
        assertEquals(1, pot().getIngredientCount());
        assertEquals(1, dropped().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void whileTheServerCooksThePotsClientCopyBubblesAndItsRendererDrawsTheIngredients() {
        // Two apples go in and an empty-handed sneak-click starts cooking. After 10 ticks the
        // client world's block entity at pos is read.
        hold(new class_1799(class_1802.field_8279, 2));
        click();
        click();
        player.method_31548().field_7545 = 1;
        player.method_5660(true);
        click();
        TestGame.tick(server, 10);
        class_638 client = class_310.method_1551().field_1687;
        CookingPotBlockEntity copy = (CookingPotBlockEntity) client.method_8321(pos);
        assertTrue(copy.isCooking());
        assertTrue(client.particles().contains(class_2398.field_17430), "it bubbles");

        // Builds the renderer from the factory registered for the pot's block-entity type and
        // draws the client copy once into a stub vertex consumer. The context records the stacks
        // drawn, which must be the two apples in order.
        class_5614.class_5615 context = new class_5614.class_5615();
        ((class_5614<CookingPotBlockEntity>) class_5616.factories().get(BlockRegistry.COOKING_POT_BE.get())).create(context)
                .method_3569(copy, 0.0F, new class_4587(), layer -> new class_4588() {}, 15, 0);
        assertEquals(List.of(class_1802.field_8279, class_1802.field_8279), context.method_43335().drawn().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void theRecipeRulesPickTheMealAndItsCount() {
        // A fixed seed of 1 keeps every resolve call's random choices repeatable.
        class_5819 random = class_5819.method_43049(1L);
        class_1799 meat = new class_1799(class_1802.field_8046);
        assertEquals(ItemRegistry.MEAT_SKEWER.get(), BotwCookingRecipes.resolve(List.of(meat), false, random).output().method_7909());
        assertEquals(ItemRegistry.HEARTY_SIMMERED_FRUIT.get(),
                BotwCookingRecipes.resolve(List.of(meat, meat, new class_1799(ItemRegistry.HINOX_GUTS.get())), false, random).output().method_7909());
        // A BOKOBLIN_HORN with meat gives dubious food and also sets the dubious flag on the
        // result.
        BotwCookingRecipes.CookResult junk = BotwCookingRecipes.resolve(List.of(meat, new class_1799(ItemRegistry.BOKOBLIN_HORN.get())), false, random);
        assertEquals(ItemRegistry.DUBIOUS_FOOD.get(), junk.output().method_7909());
        assertTrue(junk.dubious());
        assertEquals(ItemRegistry.FAIRY_TONIC.get(),
                BotwCookingRecipes.resolve(List.of(meat, new class_1799(ItemRegistry.BOTTLED_FAIRY.get())), false, random).output().method_7909());

        // With the second argument true, the result is critical. One ingredient gives a count of 2
        // and five give 4, so the count does not grow in step with the ingredients.
        BotwCookingRecipes.CookResult one = BotwCookingRecipes.resolve(List.of(meat), true, random);
        BotwCookingRecipes.CookResult five = BotwCookingRecipes.resolve(Collections.nCopies(5, meat), true, random);
        assertTrue(one.critical());
        assertEquals(2, one.output().method_7947());
        assertEquals(4, five.output().method_7947());
    }

    @Test
    void aBloodMoonMakesThePotsMealCritical() {
        // The single held item goes in, so the sneak-click is empty-handed. During a blood moon
        // the meal drops as a stack of 2 with the blood-moon critical message.
        BloodMoonManager.startBloodMoon(world, true);
        hold(new class_1799(class_1802.field_8046));
        click();
        player.method_5660(true);
        click();
        TestGame.tick(server, 63);
        assertEquals(2, dropped().get(0).method_7947());
        assertTrue(lastMessage().contains("cooking_blood_moon_crit"));
    }

    @Test
    void breakingThePotDropsItAndWhatIsInIt() {
        hold(new class_1799(class_1802.field_8279, 2));
        click();
        click();
        // Breaking the pot through the interaction manager must leave air and three drops. One of
        // them is the pot's own item.
        player.field_13974.method_14266(pos);
        assertTrue(world.method_8320(pos).method_26215());
        assertEquals(3, dropped().size());
        assertTrue(dropped().stream().anyMatch(stack -> stack.method_31574(BlockRegistry.COOKING_POT_ITEM.get())));
    }
}
