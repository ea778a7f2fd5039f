// Stand-in for Minecraft 1.12.2's Chunk: sixteen sections of 16x16x16 blocks, each missing until set.
package net.minecraft.world.chunk;

import net.minecraft.world.World;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class Chunk {
    private final ExtendedBlockStorage[] sections = new ExtendedBlockStorage[16];

    public Chunk(World world, int chunkX, int chunkZ) {
    }

    public ExtendedBlockStorage[] func_76587_i() {
        return this.sections;
    }
}
