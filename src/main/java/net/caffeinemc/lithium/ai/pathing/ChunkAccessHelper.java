/*
 * Declares a lookup of a chunk by chunk coordinates that may return null.
 */
package net.caffeinemc.lithium.ai.pathing;

import net.minecraft.world.chunk.Chunk;

import org.jetbrains.annotations.Nullable;

public interface ChunkAccessHelper {
    @Nullable
    Chunk paperFixes$getChunkAt(int chunkX, int chunkZ);
}
