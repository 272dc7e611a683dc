/*
 * Common entry point whose only work at startup is logging one line through a logger named after
 * the mod identifier.
 */
package com.telbeno;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelbeNo implements ModInitializer {
    public static final String MOD_ID = "telbeno";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("TelbeNo mod initialized.");
    }
}
