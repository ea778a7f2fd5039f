// Stand-in for Minecraft 1.12.2's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * A plain Block here, unlike Minecraft's BlockAir.
     */
    public static final Block field_150350_a = new Block(Material.field_151579_a);
    public static final BlockCactus field_150434_aF = new BlockCactus();
    public static final BlockFire field_150480_ab = new BlockFire();
    public static final Block field_150415_aT = new Block(Material.field_151575_d);
    public static final Block field_180400_cw = new Block(Material.field_151573_f);
    public static final Block field_150392_bi = new Block(Material.field_151585_k);
}
