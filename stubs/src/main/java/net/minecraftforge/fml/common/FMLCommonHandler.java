// Stand-in for Forge's FMLCommonHandler: each server-lifecycle call logs one line.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private static final Logger LOGGER = LogManager.getLogger("FML");

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /**
     * These only log, while Forge's also pass server lifecycle events to mods.
     */
    public void handleServerStarted() {
        LOGGER.info("Server started");
    }

    public void handleServerStopping() {
        LOGGER.info("Server stopping");
    }

    public void expectServerStopped() {
        LOGGER.info("Server expected to stop");
    }

    public void handleServerStopped() {
        LOGGER.info("Server stopped");
    }
}
