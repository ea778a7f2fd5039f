// Stand-in for Minecraft 1.12.2's ExtendedBlockStorage: a 16x16x16 section of a chunk, air until set.
package net.minecraft.world.chunk.storage;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ExtendedBlockStorage {
    private final IBlockState[] states = new IBlockState[4096];

    public ExtendedBlockStorage(int y, boolean storeSkylight) {
    }

    public IBlockState func_177485_a(int x, int y, int z) {
        IBlockState state = this.states[y << 8 | z << 4 | x];
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public void func_177484_a(int x, int y, int z, IBlockState state) {
        this.states[y << 8 | z << 4 | x] = state;
    }
}
