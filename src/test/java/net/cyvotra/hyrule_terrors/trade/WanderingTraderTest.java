/*
 * Tests the mod's trades on a fresh test server with its first player. buyBananas spawns traders
 * at 0.5, 2.5 until one offers Mighty Bananas, opens that trader's shop, picks the offer and takes
 * from slot 2. It then closes the screen and returns how many bananas the player holds. The second
 * test starts another server and checks that keys 1 and 2 of class_3853.field_17724 hold as many
 * entries as HyruleTrades.generic() and rare().
 */
package net.cyvotra.hyrule_terrors.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1728;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3853;
import net.minecraft.class_3989;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class WanderingTraderTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    /** The index of the bananas offer of a newly met trader that has one. */
    private int bananasOffer(class_3989 trader) {
        // Scans the offers in order and returns the first whose method_8250 item is Mighty
        // Bananas, or -1 if there is none.
        for (int i = 0; i < trader.method_8264().size(); i++) {
            if (trader.method_8264().get(i).method_8250().method_31574(ItemRegistry.MIGHTY_BANANAS.get())) {
                return i;
            }
        }
        return -1;
    }

    private int buyBananas() {
        class_3989 trader;
        do {
            // Each pass spawns another trader, and the loop runs until one has the offer.
            trader = TestGame.spawn(class_1299.field_17713, world, 0.5, 2.5);
        } while (bananasOffer(trader) < 0);
        player.method_7287(trader, class_1268.field_5808);
        class_1728 shop = assertInstanceOf(class_1728.class, player.field_7512);
        shop.method_20215(bananasOffer(trader));
        shop.method_7601(player, 2);
        player.method_7346();
        return player.method_31548().method_18861(ItemRegistry.MIGHTY_BANANAS.get());
    }

    @Test
    void threeRupeesBuyTwoMightyBananasAndNoRupeesBuyNone() {
        // With no rupees nothing is bought, so the count is 0. The next call spawns a new trader
        // and counts the whole inventory.
        assertEquals(0, buyBananas());
        player.method_31548().method_7394(new class_1799(ItemRegistry.RUPEE.get(), 3));
        assertEquals(2, buyBananas());
        assertEquals(0, player.method_31548().method_18861(ItemRegistry.RUPEE.get()));
    }

    @Test
    void theForgeStartPutsTheTradesInThePoolsThroughTheEvent() {
        TestGame.freshServer();
        assertEquals(HyruleTrades.generic().size(), class_3853.field_17724.get(1).length);
        assertEquals(HyruleTrades.rare().size(), class_3853.field_17724.get(2).length);
    }
}
