/*
 * Checks how the mod's JSON config file is written and read across restarts, using real files
 * under config and TestGame.restart to start the mod again through a new class loader.
 */
package net.cyvotra.hyrule_terrors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Path FILE = Path.of("config", "hyrule_terrors.json");

    @AfterEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void firstStartWritesDefaultsAndNextStartReadsTheEditedFile() throws Exception {
        Files.deleteIfExists(FILE);
        TestGame.restart("forge");

        Gson gson = new Gson();
        JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // Comparing Gson output of both objects checks that every written value equals the
        // default.
        assertEquals(gson.toJson(new HyruleTerrorsConfig()), gson.toJson(gson.fromJson(written, HyruleTerrorsConfig.class)));
        // The written file must have exactly 83 top-level entries.
        assertEquals(83, written.size());

        written.addProperty("bloodMoonIntervalDays", 3);
        written.addProperty("kohgaDialogue", false);
        Files.writeString(FILE, written.toString());
        ClassLoader nextStart = TestGame.restart("forge");

        // The restarted mod lives in another class loader, so its config is read by reflection.
        Object config = nextStart.loadClass(HyruleTerrorsMod.class.getName()).getField("config").get(null);
        assertEquals(3, config.getClass().getField("bloodMoonIntervalDays").getInt(config));
        assertEquals(false, config.getClass().getField("kohgaDialogue").getBoolean(config));
        // A key left unedited in the file keeps its written value.
        assertEquals(true, config.getClass().getField("bloodMoonEnable").getBoolean(config));
    }
}
