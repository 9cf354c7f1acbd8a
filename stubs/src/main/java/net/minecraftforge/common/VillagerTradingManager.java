// Stand-in for Forge's VillagerTradingManager: as a server starts, the wandering trader's pools become the
// vanilla ones plus what the WandererTradesEvent listeners add.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3853;
import net.minecraftforge.event.village.WandererTradesEvent;

public final class VillagerTradingManager {
    private static final List<class_3853.class_1652> VANILLA_GENERIC = List.of(class_3853.field_17724.get(1));
    private static final List<class_3853.class_1652> VANILLA_RARE = List.of(class_3853.field_17724.get(2));

    private VillagerTradingManager() {
    }

    public static void loadTrades() {
        WandererTradesEvent event = new WandererTradesEvent(new ArrayList<>(VANILLA_GENERIC), new ArrayList<>(VANILLA_RARE));
        MinecraftForge.EVENT_BUS.post(event);
        class_3853.field_17724.put(1, event.getGenericTrades().toArray(new class_3853.class_1652[0]));
        class_3853.field_17724.put(2, event.getRareTrades().toArray(new class_3853.class_1652[0]));
    }
}
