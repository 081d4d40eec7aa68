/*
 * Mod entry point. It loads ModConfig before registering the block-break and block-attack
 * handlers, because both handlers read ModConfig.INSTANCE whenever their events fire. It then logs
 * a load message.
 */
package ru.pelrolix.funenchantments;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.pelrolix.funenchantments.config.ModConfig;
import ru.pelrolix.funenchantments.event.BlockBreakHandler;
import ru.pelrolix.funenchantments.event.PingerHandler;

public class FunEnchantments implements ModInitializer {
    public static final String MOD_ID = "funenchantments";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModConfig.load();
        BlockBreakHandler.register();
        PingerHandler.register();
        LOGGER.info("Fun Enchantments loaded!");
    }
}
