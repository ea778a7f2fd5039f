/*
 * Checks three pathing pieces. A chunk cache must read blocks from the chunks it was built over
 * and give air everywhere else. Two path-finder entry points must turn the shared chunk-cache flag
 * on for their search and off again afterwards. Node-type lookups must give results that depend on
 * block class, material and the open property. Block worlds are lambdas or small World subclasses,
 * so each test controls which states a lookup sees.
 */
package net.caffeinemc.lithium.ai.pathing;

import static net.caffeinemc.lithium.ai.pathing.PathNodeDefaults.getNeighborNodeType;
import static net.caffeinemc.lithium.ai.pathing.PathNodeDefaults.getNodeType;
import static net.minecraft.pathfinding.PathNodeType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Function;

import net.caffeinemc.lithium.WorldHelper;
import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import org.junit.jupiter.api.Test;

class PathingTest {
    private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
    /**
     * A fresh block whose state appears nowhere else, so a lookup can only return it from where
     * the test placed it.
     */
    private static final IBlockState IRON = new Block(Material.field_151573_f).func_176223_P();

    @Test
    void chunkCacheReadsItsChunksAndAirElsewhere() {
        World world = new World() {
            @Override
            public Chunk func_72964_e(int chunkX, int chunkZ) {
                // Chunk column x 1 is reported as absent, to show that absent chunks read as air.
                return chunkX == 1 ? null : super.func_72964_e(chunkX, chunkZ);
            }
        };
        // The section starts at y 64, so local y 6 is block y 70; in chunk (-1, -2), whose corner
        // is x -16, z -32, local (15, 15) is block x -1, z -17.
        ExtendedBlockStorage section = new ExtendedBlockStorage(64, true);
        section.func_177484_a(15, 6, 15, IRON);
        // Index 4 is the section for y 64 to 79, since 64 / 16 is 4.
        world.func_72964_e(-1, -2).func_76587_i()[4] = section;
        // From (-20, -20) to (20, 20) the cache spans chunks -2 to 1 on each axis.
        ChunkCache cache = new ChunkCache(world, new BlockPos(-20, 0, -20), new BlockPos(20, 255, 20), 0);
        assertSame(IRON, cache.func_180495_p(new BlockPos(-1, 70, -17)));
        assertSame(world.func_72964_e(-1, -2), ((ChunkAccessHelper) cache).paperFixes$getChunkAt(-1, -2));

        // y -1 and y 256 lie outside the 0 to 255 height range.
        assertSame(AIR, cache.func_180495_p(new BlockPos(-1, -1, -17)));
        assertSame(AIR, cache.func_180495_p(new BlockPos(-1, 256, -17)));
        // x 16 is in chunk 1, which the world reports as absent.
        assertSame(AIR, cache.func_180495_p(new BlockPos(16, 70, 0)));
        // x 32 is in chunk 2, outside the cache's span, so the helper also gives null for it
        // below.
        assertSame(AIR, cache.func_180495_p(new BlockPos(32, 70, 0)));
        assertNull(((ChunkAccessHelper) cache).paperFixes$getChunkAt(2, 0));
    }

    /** Searches over ground below y 64; the chunk cache must be on during the search only. */
    private static Path search(Function<IBlockAccess, Path> call) {
        boolean[] cached = new boolean[1];
        Path path = call.apply(pos -> {
            // Records the flag at each block lookup, so cached[0] ends as the state seen by the
            // search's last lookup.
            cached[0] = PathNodeCache.chunkCacheEnabled;
            // Solid below 64 and air from 64 up, so a spot that can be stood on has y 64.
            return pos.func_177956_o() < 64 ? IRON : AIR;
        });
        assertTrue(cached[0]);
        assertFalse(PathNodeCache.chunkCacheEnabled);
        return path;
    }

    @Test
    void bothPathFinderEntryPointsSearchWithTheCache() {
        PathFinder finder = new PathFinder();
        EntityLiving mob = new EntityLiving();
        EntityLiving target = new EntityLiving();
        // At y 64 the target stands on the top solid layer and is reachable, while at y 63 it is
        // inside solid blocks and no path is expected.
        target.field_70163_u = 64;
        assertNotNull(search(world -> finder.func_186333_a(world, mob, target, 16)));
        assertNotNull(search(world -> finder.func_186336_a(world, mob, new BlockPos(0, 64, 0), 16)));
        target.field_70163_u = 63;
        assertNull(search(world -> finder.func_186333_a(world, mob, target, 16)));
        assertNull(search(world -> finder.func_186336_a(world, mob, new BlockPos(0, 63, 0), 16)));
    }

    @Test
    void nodeTypesFollowTheBlocksInOrder() {
        IBlockState woodDoor = new BlockDoor(Material.field_151575_d).func_176223_P().func_177226_a(BlockDoor.field_176519_b, false);
        IBlockState ironDoor = new BlockDoor(Material.field_151573_f).func_176223_P().func_177226_a(BlockDoor.field_176519_b, false);
        IBlockState gate = new BlockFenceGate().func_176223_P().func_177226_a(BlockFenceGate.field_176466_a, false);
        assertEquals(TRAPDOOR, getNodeType(Blocks.field_150392_bi.func_176223_P()));
        // A fence made of the same material as Blocks.field_150350_a is expected to give OPEN, not
        // FENCE.
        assertEquals(OPEN, getNodeType(new BlockFence(Material.field_151579_a).func_176223_P()));
        // Closed doors are told apart by material, while an open door is DOOR_OPEN whatever its
        // material.
        assertEquals(DOOR_WOOD_CLOSED, getNodeType(woodDoor));
        assertEquals(DOOR_IRON_CLOSED, getNodeType(ironDoor));
        assertEquals(DOOR_OPEN, getNodeType(ironDoor.func_177226_a(BlockDoor.field_176519_b, true)));
        // A closed gate counts as FENCE and an open one as OPEN.
        assertEquals(FENCE, getNodeType(gate));
        assertEquals(OPEN, getNodeType(gate.func_177226_a(BlockFenceGate.field_176466_a, true)));
        assertEquals(DANGER_FIRE, getNeighborNodeType(Blocks.field_150480_ab));
        assertEquals(OPEN, getNeighborNodeType(Blocks.field_150350_a));
        // Expected true for 14 and false for 15, the last value before a multiple of 16.
        assertTrue(WorldHelper.areNeighborsWithinSameChunk(1, 14, -2));
        assertFalse(WorldHelper.areNeighborsWithinSameChunk(1, 15, -2));
    }
}
