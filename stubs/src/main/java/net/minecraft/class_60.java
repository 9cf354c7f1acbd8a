// Stand-in for Minecraft's LootManager (yarn: loot.LootManager): the server's loot tables by id. The stand-in
// ships no vanilla table files, so a vanilla table starts empty; as it loads, mods may add pools to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.event.events.common.LootEvent;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    /** The table of the id, loaded on first use. Vanilla tables count as built in. */
    public class_52 lootTable(class_2960 id) {
        return tables.computeIfAbsent(id, key -> {
            List<class_55> pools = new ArrayList<>();
            LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(this, key, pool -> pools.add(pool.method_355()),
                    key.method_12836().equals("minecraft"));
            return new class_52(pools);
        });
    }
}
