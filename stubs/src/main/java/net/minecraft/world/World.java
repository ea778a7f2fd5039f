// Stand-in for Minecraft 1.12.2's World: one dimension whose chunks are made empty when first asked for.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class World implements IBlockAccess, ICapabilityProvider {
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private final GameRules gameRules = new GameRules();
    private BlockPos spawnPoint = new BlockPos(0, 64, 0);

    public BlockPos func_175694_M() {
        return this.spawnPoint;
    }

    public void func_175652_B(BlockPos pos) {
        this.spawnPoint = pos;
    }

    /** Within 8 chunks of the spawn chunk on each axis. */
    public boolean func_72916_c(int chunkX, int chunkZ) {
        // The host measures from the spawn block plus 8 to each chunk's middle, within 128 blocks;
        // with spawn x 15, chunk -8 passes here but fails there.
        return Math.abs(chunkX - (this.spawnPoint.func_177958_n() >> 4)) <= 8 && Math.abs(chunkZ - (this.spawnPoint.func_177952_p() >> 4)) <= 8;
    }

    public Chunk func_72964_e(int chunkX, int chunkZ) {
        return this.chunks.computeIfAbsent(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL), key -> new Chunk(this, chunkX, chunkZ));
    }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        int y = pos.func_177956_o();
        ExtendedBlockStorage section = y >= 0 && y < 256 ? this.func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4).func_76587_i()[y >> 4] : null;
        return section == null ? Blocks.field_150350_a.func_176223_P() : section.func_177485_a(pos.func_177958_n() & 15, y & 15, pos.func_177952_p() & 15);
    }

    public WorldBorder func_175723_af() {
        return this.worldBorder;
    }

    public GameRules func_82736_K() {
        return this.gameRules;
    }
}
