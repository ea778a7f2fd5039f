package me.elephant1214.paperfixes.configuration;

import me.elephant1214.paperfixes.PaperFixes;

import net.minecraftforge.common.config.Config;

@Config(modid = PaperFixes.MOD_ID)
public class PaperFixesConfig {
    public static final Features features = new Features();

    public static class Features {
        /**
         * Nanoseconds before the next tick below which the tick loop spins instead of parking.
         */
        public int tickLoopSpinTime = 100000;

        /**
         * Whether the tick loop runs scheduled tasks while it waits for the next tick.
         */
        public boolean runTasksDuringSleep = true;
    }
}
