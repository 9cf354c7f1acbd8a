package net.cyvotra.fabric;

import net.cyvotra.hyrule_terrors.trade.HyruleTrades;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;

/**
 * Fabric-side wiring for the shared Wandering Trader trade data.
 */
public class HTWandererTradesFabric {

    /**
     * Levels 1 and 2 are the Fabric trade helper's common and rare wandering trader pools. Each
     * call adds the shared lists once more.
     */
    public static void init() {
        // Common trades for Wandering Traders
        TradeOfferHelper.registerWanderingTraderOffers(1, factories -> {
            factories.addAll(HyruleTrades.generic());
        });

        // Rare trades for Wandering Traders
        TradeOfferHelper.registerWanderingTraderOffers(2, factories -> {
            factories.addAll(HyruleTrades.rare());
        });
    }
}
