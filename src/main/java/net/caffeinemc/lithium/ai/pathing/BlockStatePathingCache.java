package net.caffeinemc.lithium.ai.pathing;

import net.minecraft.pathfinding.PathNodeType;

/**
 * A copy of Lithium's BlockStatePathingCache for IBlockStates.
 */
public interface BlockStatePathingCache {
    /**
     * The paperFixes$ prefix keeps these from clashing with methods of the implementing class.
     */
    PathNodeType paperFixes$getPathNodeType();

    PathNodeType paperFixes$getNeighborPathNodeType();

    void paperFixes$initPathTypeCache();
}
