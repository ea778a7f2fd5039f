// Stand-in for Minecraft 1.12.2's ChunkCache.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class ChunkCache implements IBlockAccess {
    protected int field_72818_a;
    protected int field_72816_b;
    protected Chunk[][] field_72817_c;
    private final World world;

    public ChunkCache(World world, BlockPos minPos, BlockPos maxPos, int sub) {
        this.world = world;
        this.field_72818_a = (minPos.func_177958_n() - sub) >> 4;
        this.field_72816_b = (minPos.func_177952_p() - sub) >> 4;
        this.field_72817_c = new Chunk[((maxPos.func_177958_n() + sub) >> 4) - this.field_72818_a + 1][((maxPos.func_177952_p() + sub) >> 4) - this.field_72816_b + 1];
        for (int x = 0; x < this.field_72817_c.length; ++x) {
            for (int z = 0; z < this.field_72817_c[x].length; ++z) {
                this.field_72817_c[x][z] = world.func_72964_e(this.field_72818_a + x, this.field_72816_b + z);
            }
        }
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        // Reads through the world, not the cached chunks, unlike the host.
        return this.world.func_180495_p(pos);
    }
}
