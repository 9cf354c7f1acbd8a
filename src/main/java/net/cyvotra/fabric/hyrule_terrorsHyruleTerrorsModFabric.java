/*
 * Fabric common entry point: shared mod setup, then initAzIdentityRegistry, then Wandering Trader
 * offer registration.
 */
package net.cyvotra.fabric;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.fabricmc.api.ModInitializer;

public final class hyrule_terrorsHyruleTerrorsModFabric implements ModInitializer {
	@Override
	public void onInitialize() {
		HyruleTerrorsMod.init();
		HyruleTerrorsMod.initAzIdentityRegistry();

		HTWandererTradesFabric.init();
	}
}
