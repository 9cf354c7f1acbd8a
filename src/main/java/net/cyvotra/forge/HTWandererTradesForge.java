/*
 * On the Forge event bus, adds the mod's trades to the wandering trader's offer pools each time
 * the trade event fires. HyruleTrades.generic() goes into the generic pool and HyruleTrades.rare()
 * into the rare pool.
 */
package net.cyvotra.forge;

import net.cyvotra.hyrule_terrors.trade.HyruleTrades;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "hyrule_terrors", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HTWandererTradesForge {
    @SubscribeEvent
    public static void onWanderingTraderTrades(WandererTradesEvent event) {
        // addAll appends, so trades already placed in the pool by other listeners stay there.
        event.getGenericTrades().addAll(HyruleTrades.generic());
        event.getRareTrades().addAll(HyruleTrades.rare());
    }
}
