/*
 * Keeps a flat, row-major copy of the chunk grid that ChunkCache builds, filled once when the
 * constructor returns, and answers block and chunk lookups from it. A block read turns a position
 * into offsets from the cache's origin chunk, indexes the flat array, then reads the section's
 * stored state. Anything out of range or missing gives one shared default state.
 */
package me.elephant1214.paperfixes.mixin.common.lithium.pathing_chunk_cache;

import net.caffeinemc.lithium.ai.pathing.ChunkAccessHelper;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChunkCache.class)
public class ChunkCacheMixin implements ChunkAccessHelper {
    @Shadow
    protected int field_72818_a;
    @Shadow
    protected int field_72816_b;
    @Shadow
    protected Chunk[][] field_72817_c;
    @Unique
    private static final IBlockState DEFAULT_BLOCK = Blocks.field_150350_a.func_176223_P();
    @Unique
    private Chunk[] paperFixes$chunksFlat;
    @Unique
    private int paperFixes$xLen;
    @Unique
    private int paperFixes$zLen;

    @Inject(
            method = "<init>",
            at = @At("RETURN")
    )
    private void init(World worldIn, BlockPos minPos, BlockPos maxPos, int subIn, CallbackInfo ci) {
        // Inclusive count of chunk columns: min x 20 and max x 50 give 1 + (50>>4) - (20>>4) = 1 +
        // 3 - 1 = 3.
        this.paperFixes$xLen = 1 + (maxPos.func_177958_n() >> 4) - (minPos.func_177958_n() >> 4);
        this.paperFixes$zLen = 1 + (maxPos.func_177952_p() >> 4) - (minPos.func_177952_p() >> 4);
        this.paperFixes$chunksFlat = new Chunk[this.paperFixes$xLen * this.paperFixes$zLen];
        for (int x = 0; x < this.paperFixes$xLen; ++x) {
            // Copies chunk references, so the flat array is a snapshot of the grid at
            // construction; each vanilla column must hold at least zLen entries.
            System.arraycopy(this.field_72817_c[x], 0, this.paperFixes$chunksFlat, x * this.paperFixes$zLen, this.paperFixes$zLen);
        }
    }

    /**
     * @reason Do not iterate through Vanilla grid to find chunks.
     * Use optimized grid, remove checks that are made unnecessary.
     */
    @Overwrite
    @NotNull
    public IBlockState func_180495_p(@NotNull BlockPos pos) {
        int y = pos.func_177956_o();
        if (y >= 0 && y < 256) {
            int x = pos.func_177958_n();
            int z = pos.func_177952_p();
            // Arithmetic shift floors negatives, so x = -1 is chunk -1, local 15; x = 37 with
            // origin chunk 1 gives offset 1, local 5.
            int chunkX = (x >> 4) - this.field_72818_a;
            int chunkZ = (z >> 4) - this.field_72816_b;
            if (chunkX >= 0 && chunkX < this.paperFixes$xLen && chunkZ >= 0 && chunkZ < this.paperFixes$zLen) {
                Chunk chunk = this.paperFixes$chunksFlat[chunkX * this.paperFixes$zLen + chunkZ];
                if (chunk != null) {
                    // The section index is y >> 4: y = 70 gives section 4, local y 6.
                    ExtendedBlockStorage subchunk = chunk.func_76587_i()[y >> 4];
                    if (subchunk != null) {
                        return subchunk.func_177485_a(x & 15, y & 15, z & 15);
                    }
                }
            }
        }
        return DEFAULT_BLOCK;
    }

    /**
     * @reason Access the faster grid used to get blocks, but also used for pathing caches.
     */
    @Override
    @Nullable
    public Chunk paperFixes$getChunkAt(int x, int z) {
        int chunkX = x - this.field_72818_a;
        int chunkZ = z - this.field_72816_b;
        return chunkX >= 0 && chunkX < this.paperFixes$xLen && chunkZ >= 0 && chunkZ < this.paperFixes$zLen ?
                this.paperFixes$chunksFlat[chunkX * this.paperFixes$zLen + chunkZ] :
                null;
    }
}
