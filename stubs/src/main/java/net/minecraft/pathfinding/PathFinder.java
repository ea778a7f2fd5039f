// Stand-in for Minecraft 1.12.2's PathFinder.
package net.minecraft.pathfinding;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * maxDistance and the entity are ignored in this stub, so any target whose block is air yields a
 * path, however far away.
 */
public class PathFinder {
    public Path func_186333_a(IBlockAccess world, EntityLiving entity, Entity target, float maxDistance) {
        return this.func_186334_a(world, entity, target.field_70165_t, target.field_70163_u, target.field_70161_v, maxDistance);
    }

    public Path func_186336_a(IBlockAccess world, EntityLiving entity, BlockPos target, float maxDistance) {
        return this.func_186334_a(world, entity, target.func_177958_n() + 0.5D, target.func_177956_o() + 0.5D, target.func_177952_p() + 0.5D, maxDistance);
    }

    /** The host searches the blocks between; this stand-in finds a path when the target's block is air. */
    private Path func_186334_a(IBlockAccess world, EntityLiving entity, double x, double y, double z, float maxDistance) {
        BlockPos target = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return world.func_180495_p(target).func_185904_a() == Material.field_151579_a ? new Path() : null;
    }
}
