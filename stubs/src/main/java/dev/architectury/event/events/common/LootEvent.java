// Stand-in for Architectury API's LootEvent: fired by the stand-in loot manager as each table loads.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_60;

import org.jetbrains.annotations.Nullable;

/**
 * Invoker calls every listener in turn; no listener can stop the others.
 */
public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = new Event<>("LootEvent.MODIFY_LOOT_TABLE",
            listeners -> (lootManager, id, context, builtin) -> listeners.forEach(l -> l.modifyLootTable(lootManager, id, context, builtin)));

    interface ModifyLootTable {
        void modifyLootTable(@Nullable class_60 lootManager, class_2960 id, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(class_55.class_56 pool);
    }
}
