// Stand-in for Minecraft's LootManager (yarn: loot.LootManager): the server's loot tables by id, read from the data
// packs on the class path (data/<namespace>/loot_tables/<path>.json: pools of item entries rolled a fixed number
// of times). The stand-in ships no vanilla table files, so a vanilla table starts empty; as a table loads, mods may
// add pools to it.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
            List<class_55> pools = load(key);
            LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(this, key, pool -> pools.add(pool.method_355()),
                    key.method_12836().equals("minecraft"));
            return new class_52(pools);
        });
    }

    private static List<class_55> load(class_2960 id) {
        List<class_55> pools = new ArrayList<>();
        String path = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        try (InputStream in = class_60.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return pools;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : json.getAsJsonArray("pools")) {
                JsonObject pool = element.getAsJsonObject();
                class_55.class_56 builder = class_55.method_347().method_352(class_44.method_32448(pool.get("rolls").getAsFloat()));
                for (JsonElement entry : pool.getAsJsonArray("entries")) {
                    class_2960 item = new class_2960(entry.getAsJsonObject().get("name").getAsString());
                    builder.method_351(class_77.method_411(class_7923.field_41178.method_10223(item)));
                }
                pools.add(builder.method_355());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
        return pools;
    }
}
