/*
 * Exercises ModConfig.load against the real file in the config folder. A missing file is written
 * with the defaults, a partial JSON file overrides only the keys it holds, and malformed JSON
 * leaves the defaults. After each test the file is deleted and INSTANCE reset, so no test inherits
 * the file or a changed value.
 */
package ru.pelrolix.funenchantments.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;

class ModConfigTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("funenchantments.json");

    @AfterEach
    void removeFile() throws IOException {
        Files.deleteIfExists(file);
        ModConfig.INSTANCE = new ModConfig();
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        Files.deleteIfExists(file);
        ModConfig.load();
        assertTrue(Files.readString(file).contains("\"scanLevel3Radius\": 8"));
    }

    @Test
    void changedValueIsRead() throws IOException {
        write("{\"scanLevel1Radius\": 2}");
        ModConfig.load();
        assertEquals(2, ModConfig.INSTANCE.scanLevel1Radius);
        assertEquals(3, ModConfig.INSTANCE.filterLevel3Stacks);
    }

    @Test
    void invalidJsonLeavesTheDefaults() throws IOException {
        write("{\"scanLevel1Radius\": 2");
        // Set beforehand so the assertion proves that load replaced INSTANCE with defaults rather
        // than keeping the old value.
        ModConfig.INSTANCE.scanLevel1Radius = 2;
        ModConfig.load();
        assertEquals(4, ModConfig.INSTANCE.scanLevel1Radius);
    }

    private void write(String json) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }
}
