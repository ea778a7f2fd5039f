/*
 * Replaces the result of World's isSpawnChunk with a square test around the chunk holding the
 * position from func_175694_M, sized by the static SpawnChunkRule.radius; the vanilla result is
 * ignored.
 */
package me.elephant1214.paperfixes.mixin.common.world.spawn_chunk_gr;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.elephant1214.paperfixes.gamerule.SpawnChunkRule;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(World.class)
public abstract class WorldMixin implements IBlockAccess, ICapabilityProvider {
    @Shadow
    public abstract BlockPos func_175694_M();

    @ModifyReturnValue(method = "isSpawnChunk", at = @At("RETURN"))
    private boolean keepSpawnLoaded(boolean original, int chunkX, int chunkZ) {
        int radius = SpawnChunkRule.radius;

        // A zero radius means no chunk counts as a spawn chunk.
        if (radius == 0) {
            return false;
        }

        BlockPos sp = this.func_175694_M();
        // The arithmetic shift floors, so block -20 falls in chunk -2, not chunk -1.
        int spawnChunkX = sp.func_177958_n() >> 4;
        int spawnChunkZ = sp.func_177952_p() >> 4;
        int centerX = (spawnChunkX << 4) + 8;
        int centerZ = (spawnChunkZ << 4) + 8;

        int chunkCenterX = (chunkX << 4) + 8;
        int chunkCenterZ = (chunkZ << 4) + 8;

        int xOff = chunkCenterX - centerX;
        int zOff = chunkCenterZ - centerZ;
        int max = (radius << 4);

        // Example with radius 2 and x=100: the spawn chunk is 6 with centre 104, chunk 8 has
        // centre 136, and its offset 32 equals max 32, so it passes while chunk 9 fails. The kept
        // area is therefore a square 2r+1 chunks wide.
        return xOff >= -max
            && xOff <= max
            && zOff >= -max
            && zOff <= max;
    }
}
