// Stand-in for Minecraft's Registry (yarn: registry.Registry): a map from identifiers to entries.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final Map<class_2960, Set<class_2960>> tags = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.method_29177());
        }
        registry.byId.put(id, entry);
        registry.idOf.put(entry, id);
        return entry;
    }

    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    /**
     * An unregistered entry gives null here, even where Minecraft's defaulted registries would
     * answer with their default id.
     */
    public class_2960 method_10221(T entry) {
        return idOf.get(entry);
    }

    /**
     * Unknown ids give null here, whereas Minecraft's defaulted registries, such as blocks and
     * items, return their default entry.
     */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    /** Whether the entry is in the tag, as the data packs on the class path define it. */
    boolean isIn(class_6862<T> tag, T entry) {
        class_2960 id = method_10221(entry);
        return id != null && tagMembers(tag.comp_327(), new HashSet<>()).contains(id);
    }

    private Set<class_2960> tagMembers(class_2960 tagId, Set<class_2960> visiting) {
        Set<class_2960> cached = tags.get(tagId);
        if (cached != null) {
            return cached;
        }
        Set<class_2960> members = new HashSet<>();
        if (visiting.add(tagId)) {
            String registry = key.method_29177().method_12832();
            String folder = switch (registry) {
                case "item", "block", "entity_type", "fluid", "game_event" -> registry + "s";
                default -> registry;
            };
            String path = "data/" + tagId.method_12836() + "/tags/" + folder + "/" + tagId.method_12832() + ".json";
            try {
                for (URL url : Collections.list(class_2378.class.getClassLoader().getResources(path))) {
                    try (InputStream in = url.openStream()) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        // Every matching file on the class path adds to the tag, the replace flag
                        // is ignored, and object entries count whether or not they are required or
                        // registered.
                        for (JsonElement value : json.getAsJsonArray("values")) {
                            String ref = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                            if (ref.startsWith("#")) {
                                members.addAll(tagMembers(new class_2960(ref.substring(1)), visiting));
                            } else {
                                members.add(new class_2960(ref));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read " + path, e);
            }
        }
        tags.put(tagId, members);
        return members;
    }
}
