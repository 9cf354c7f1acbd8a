/*
 * Collects every translation key the mod may show and fails listing those missing from the English
 * language file. Keys come from quoted literals in the main sources and from registry entries in
 * the mod's namespace.
 */
package net.cyvotra.hyrule_terrors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LanguageTest {
    /**
     * A key must be quoted, start with a listed prefix and a dot, contain hyrule_terrors, and end
     * in a letter, digit or underscore, so prefixes ending in a dot that are joined to other text
     * are not picked up.
     */
    private static final Pattern KEY = Pattern.compile(
            "\"((?:item|block|entity|effect|message|title|command|gui|container|key|advancements|text)\\.[a-z0-9_.]*hyrule_terrors[a-z0-9_.]*[a-z0-9_])\"");

    @Test
    void everyKeyTheModShowsHasAnEnglishLine() throws IOException {
        TestGame.forge();
        JsonObject english;
        try (InputStreamReader in = new InputStreamReader(
                LanguageTest.class.getResourceAsStream("/assets/hyrule_terrors/lang/en_us.json"), StandardCharsets.UTF_8)) {
            english = JsonParser.parseReader(in).getAsJsonObject();
        }

        Set<String> keys = new TreeSet<>();
        // The main sources are walked relative to the working directory, which must sit beside the
        // top-level src folder.
        try (Stream<Path> sources = Files.walk(Path.of("..", "src", "main", "java"))) {
            for (Path file : (Iterable<Path>) sources.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher matcher = KEY.matcher(Files.readString(file));
                while (matcher.find()) {
                    keys.add(matcher.group(1));
                }
            }
        }
        for (class_2960 id : class_7923.field_41178.method_10235()) {
            if (id.method_12836().equals(HyruleTerrorsMod.MOD_ID)) {
                // Item keys are taken from each item's own method_7876 rather than built from the
                // id.
                keys.add(class_7923.field_41178.method_10223(id).method_7876());
            }
        }
        // Block, entity and effect keys are built as prefix.namespace.path, with entity_type
        // mapped to entity and mob_effect to effect.
        for (String kind : List.of("block", "entity_type", "mob_effect")) {
            class_2378<?> registry = class_7923.field_41167.method_10223(new class_2960(kind));
            String prefix = switch (kind) {
                case "entity_type" -> "entity";
                case "mob_effect" -> "effect";
                default -> kind;
            };
            for (class_2960 id : registry.method_10235()) {
                if (id.method_12836().equals(HyruleTerrorsMod.MOD_ID)) {
                    keys.add(prefix + "." + id.method_12836() + "." + id.method_12832());
                }
            }
        }
        // Whatever is left after removing the English keys is reported in the failure message.
        keys.removeIf(english::has);
        assertEquals(Set.of(), keys, "keys without an English line");
    }
}
