// Stand-in for Minecraft's LootTable (yarn: loot.LootTable): pools rolled together.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    private final List<class_55> pools;

    public class_52(List<class_55> pools) {
        this.pools = List.copyOf(pools);
    }

    /** generateLoot */
    public List<class_1799> method_319(class_47 context) {
        List<class_1799> loot = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.method_341(loot::add, context);
        }
        return loot;
    }

    /** The pools, in order. */
    public List<class_55> pools() {
        return pools;
    }
}
