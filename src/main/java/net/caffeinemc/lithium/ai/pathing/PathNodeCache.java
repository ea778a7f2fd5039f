package net.caffeinemc.lithium.ai.pathing;

public final class PathNodeCache {
    /**
     * True while a path search runs, so that its node lookups may go through the chunk cache.
     */
    static boolean chunkCacheEnabled = false;

    public static void enableChunkCache() {
        chunkCacheEnabled = true;
    }

    public static void disableChunkCache() {
        chunkCacheEnabled = false;
    }
}
