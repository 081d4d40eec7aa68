package ru.pelrolix.funenchantments.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import ru.pelrolix.funenchantments.FunEnchantments;

/**
 * Settings read from funenchantments.json in the loader's config folder; the handlers read
 * INSTANCE each time an event fires.
 */
public final class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Replaced as a whole by load and by the tests, never filled in place, so a reference taken
     * before a load keeps the old values.
     */
    public static ModConfig INSTANCE = new ModConfig();

    public double forestersFortuneExtraDropChancePerLevel = 0.1;
    public double diggersFortuneExtraDropChancePerLevel = 0.1;
    public int lumberjackLevel1MaxLogs = 32;
    public int lumberjackLevel2MaxLogs = 64;
    public int scanLevel1Radius = 4;
    public int scanLevel2Radius = 6;
    public int scanLevel3Radius = 8;
    public int scanDurationTicks = 100;
    public boolean pingerBlockExpensiveToolsAtOnePercent = true;
    public int filterLevel1Stacks = 1;
    public int filterLevel2Stacks = 2;
    public int filterLevel3Stacks = 3;

    /**
     * Writes the file with the defaults when it is missing; a file that cannot be read or parsed
     * leaves the defaults in force.
     */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(FunEnchantments.MOD_ID + ".json");
        ModConfig config = new ModConfig();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    // Gson builds the object through the no-argument constructor, so keys missing
                    // from the file keep the field defaults above.
                    ModConfig read = GSON.fromJson(reader, ModConfig.class);
                    // An empty file parses to null, which leaves the defaults in place.
                    if (read != null) {
                        config = read;
                    }
                }
            } else {
                // The config folder may not exist yet on a first start.
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(config));
            }
        } catch (IOException | JsonParseException e) {
            FunEnchantments.LOGGER.error("Could not load {}, using the defaults", file, e);
        }
        // Set after the try, so a failed read resets to fresh defaults rather than keeping
        // whatever INSTANCE held before.
        INSTANCE = config;
    }
}
