// Stand-in for Minecraft's ServerAdvancementLoader (yarn: server.ServerAdvancementLoader): the advancements
// of the data packs on the class path (data/<namespace>/advancements/<path>.json).
package net.minecraft;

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
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class class_2989 {
    private final Map<class_2960, Optional<class_161>> loaded = new HashMap<>();

    /** get: null for an id no data pack defines. */
    @Nullable
    public class_161 method_12896(class_2960 id) {
        return loaded.computeIfAbsent(id, class_2989::load).orElse(null);
    }

    private static Optional<class_161> load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the criterion names are read; unlike Minecraft's loader, this ignores the
            // file's parent, display and rewards.
            List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
            return Optional.of(new class_161(id, criteria));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }
}
