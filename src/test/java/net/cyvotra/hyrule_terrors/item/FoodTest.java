/*
 * Checks mod consumables: meals, elixirs, bananas under the Kohga mask and the white jelly's area
 * freeze. useHeld puts a new stack in the main hand and passes that same stack object to the
 * interaction manager's use call. It then ticks long enough for the use to finish, so count
 * changes can be read on the returned reference. Each test gets a fresh server and player from the
 * field initializers.
 */
package net.cyvotra.hyrule_terrors.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.TestMonster;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class FoodTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private class_1799 useHeld(class_1792 item, int count, int ticks) {
        class_1799 stack = new class_1799(item, count);
        // The stack given to the use call is the one placed in the hand, so the count drop happens
        // on the object returned to the test.
        player.method_6122(class_1268.field_5808, stack);
        player.field_13974.method_14256(player, world, stack, class_1268.field_5808);
        TestGame.tick(server, ticks);
        return stack;
    }

    @Test
    void eatingAMealHealsAndAppliesItsEffect() {
        // Both values start at 10. One skewer must raise them to 14 (+4) and 18 (+8), leaving 2 of
        // the 3 skewers.
        player.method_6033(10.0F);
        player.method_7344().method_7580(10);
        class_1799 skewers = useHeld(ItemRegistry.MIGHTY_MEAT_SKEWER.get(), 3, 32);
        assertEquals(14.0F, player.method_6032());
        assertTrue(player.method_6059(class_1294.field_5910));
        assertEquals(2, skewers.method_7947());
        assertEquals(18, player.method_7344().method_7586());
    }

    @Test
    void anElixirGivesItsEffectAndABottleBack() {
        // Drinking one of two elixirs leaves one in hand and puts exactly one field_8469 item in
        // the inventory.
        class_1799 elixirs = useHeld(ItemRegistry.TOUGH_ELIXIR.get(), 2, 32);
        assertTrue(player.method_6059(class_1294.field_5907));
        assertEquals(1, elixirs.method_7947());
        assertEquals(1, player.method_31548().method_18861(class_1802.field_8469));

        // With a single elixir the stack runs out, and the assertion message expects the bottle in
        // the hand instead.
        useHeld(ItemRegistry.TOUGH_ELIXIR.get(), 1, 32);
        assertTrue(player.method_6047().method_31574(class_1802.field_8469), "the last one leaves the bottle in hand");
    }

    @Test
    void mightyBananasAreMightierUnderTheKohgaMask() {
        // The unmasked baseline is level value 0 and no field_5904 effect, for comparison with the
        // masked player below.
        useHeld(ItemRegistry.MIGHTY_BANANAS.get(), 1, 32);
        assertEquals(0, player.method_6112(class_1294.field_5910).method_5578());
        assertFalse(player.method_6059(class_1294.field_5904));

        // The masked player comes from a separate fresh server so that effects from the first meal
        // cannot mix in.
        class_3222 masked = TestGame.freshServer().method_30002().method_18456().get(0);
        masked.method_5673(class_1304.field_6169, new class_1799(ItemRegistry.KOHGA_MASK.get()));
        masked.method_6033(10.0F);
        class_1799 bananas = new class_1799(ItemRegistry.MIGHTY_BANANAS.get());
        // method_7910 is called directly on the stack instead of through useHeld, so no ticks
        // pass. Every effect and the heal from 10 to 14 must therefore apply within this call.
        bananas.method_7910(masked.method_37908(), masked);
        assertEquals(1, masked.method_6112(class_1294.field_5910).method_5578());
        assertTrue(masked.method_6059(class_1294.field_5904));
        assertEquals(14.0F, masked.method_6032());
    }

    @Test
    void whiteJellyFreezesMonstersInRange() {
        // One monster stands at 3.5 and the other at 9.5, so the jelly's reach must cover the
        // first and not the second.
        TestMonster near = TestMonster.spawn(world, 3.5, 0.5);
        TestMonster far = TestMonster.spawn(world, 9.5, 0.5);
        class_1799 jelly = new class_1799(ItemRegistry.CHUCHU_JELLY_WHITE.get(), 2);
        player.method_6122(class_1268.field_5808, jelly);
        // No tick follows the use, so the freeze, the count drop and the cooldown all have to
        // happen inside the use call.
        player.field_13974.method_14256(player, world, jelly, class_1268.field_5808);

        // The near monster's value must be 100 above its own baseline, while the far one's stays
        // at 0.
        assertEquals(near.method_32315() + 100, near.method_32312());
        assertEquals(2, near.method_6112(class_1294.field_5909).method_5578());
        assertEquals(0, far.method_32312());
        assertFalse(player.method_6059(class_1294.field_5909), "the user is spared");
        assertEquals(1, jelly.method_7947());
        // Using one of the two jellies leaves one, and the item is put on cooldown for the user.
        assertTrue(player.method_7357().method_7904(jelly.method_7909()));
    }
}
