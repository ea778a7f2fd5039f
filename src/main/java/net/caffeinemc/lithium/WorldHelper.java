/*
 * Tests whether a block is strictly inside its 16-block cell, with each coordinate's low four bits
 * between 1 and 14.
 */
package net.caffeinemc.lithium;

@SuppressWarnings("unused")
public final class WorldHelper {
    public static boolean areNeighborsWithinSameChunk(int bPosX, int bPosY, int bPosZ) {
        return ((bPosX & 15) > 0 && (bPosY & 15) > 0 && (bPosZ & 15) > 0) && ((bPosX & 15) < 15 && (bPosY & 15) < 15 && (bPosZ & 15) < 15);
    }
}
