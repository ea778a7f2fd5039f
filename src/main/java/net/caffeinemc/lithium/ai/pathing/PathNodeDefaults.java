/*
 * Maps blocks and block states to pathfinding node types with two static functions. One gives
 * DANGER types for neighbours of cactus or fire, and the other classifies the state itself by
 * block identity, class and material. Both fall back to OPEN.
 */
package net.caffeinemc.lithium.ai.pathing;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockRailBase;
import net.minecraft.block.BlockWall;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.PathNodeType;

/**
 * A copy of Lithium's PathNodeDefaults for IBlockStates.
 */
public class PathNodeDefaults {
    public static PathNodeType getNeighborNodeType(Block block) {
        if (block == Blocks.field_150434_aF) {
            return PathNodeType.DANGER_CACTUS;
        } else if (block == Blocks.field_150480_ab) {
            return PathNodeType.DANGER_FIRE;
        }

        return PathNodeType.OPEN;
    }

    /**
     * The first matching test wins, so branch order sets priority, and a state matching none gets
     * OPEN.
     */
    public static PathNodeType getNodeType(IBlockState blockState) {
        Block block = blockState.func_177230_c();
        Material material = blockState.func_185904_a();
        if (material == Material.field_151579_a) {
            return PathNodeType.OPEN;
        } else if (block == Blocks.field_150415_aT || block == Blocks.field_180400_cw || block == Blocks.field_150392_bi) {
            return PathNodeType.TRAPDOOR;
        } else if (block == Blocks.field_150480_ab) {
            return PathNodeType.DAMAGE_FIRE;
        } else if (block == Blocks.field_150434_aF) {
            return PathNodeType.DAMAGE_CACTUS;
        } else if ((block instanceof BlockDoor) && (material == Material.field_151575_d) && !blockState.func_177229_b(BlockDoor.field_176519_b)) {
            return PathNodeType.DOOR_WOOD_CLOSED;
        } else if ((block instanceof BlockDoor) && (material == Material.field_151573_f) && !blockState.func_177229_b(BlockDoor.field_176519_b)) {
            return PathNodeType.DOOR_IRON_CLOSED;
        } else if ((block instanceof BlockDoor) && blockState.func_177229_b(BlockDoor.field_176519_b)) {
            return PathNodeType.DOOR_OPEN;
        } else if (block instanceof BlockRailBase) {
            return PathNodeType.RAIL;
        } else if (block instanceof BlockFence || block instanceof BlockWall || (block instanceof BlockFenceGate && !blockState.func_177229_b(BlockFenceGate.field_176466_a))) {
            return PathNodeType.FENCE;
        } else if (material == Material.field_151586_h) {
            return PathNodeType.WATER;
        } else if (material == Material.field_151587_i) {
            return PathNodeType.LAVA;
        }

        return PathNodeType.OPEN;
    }
}
