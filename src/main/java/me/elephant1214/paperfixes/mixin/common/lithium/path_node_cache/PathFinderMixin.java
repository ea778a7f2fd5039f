/*
 * Wraps the call that each of PathFinder's two target-based findPath overloads makes to the
 * coordinate-based findPath, so that PathNodeCache's chunk cache is switched on just before that
 * search and switched off after it returns. Both wrappers share only PathNodeCache's static enable
 * and disable calls, and each keeps the order enable, delegate, disable.
 */
package me.elephant1214.paperfixes.mixin.common.lithium.path_node_cache;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import javax.annotation.Nullable;

import net.caffeinemc.lithium.ai.pathing.PathNodeCache;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.world.IBlockAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PathFinder.class)
public abstract class PathFinderMixin {
    /* Enables the path node chunk cache only while the inner path search runs,
     * for both the entity-target and the block-position-target overloads.
     */
    @WrapOperation(
        method = "findPath(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/entity/EntityLiving;Lnet/minecraft/entity/Entity;F)Lnet/minecraft/pathfinding/Path;",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/pathfinding/PathFinder;findPath(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/entity/EntityLiving;DDDF)Lnet/minecraft/pathfinding/Path;"
        )
    )
    @Nullable
    private Path cacheFindPathEntityTarget(
        PathFinder instance,
        IBlockAccess worldIn,
        EntityLiving entitylivingIn,
        double x,
        double y,
        double z,
        float maxDistance,
        Operation<Path> original
    ) {
        PathNodeCache.enableChunkCache();
        // All arguments are forwarded unchanged, so the search uses the coordinates and
        // maxDistance that the outer overload computed.
        Path result = original.call(instance, worldIn, entitylivingIn, x, y, z, maxDistance);
        // Switching the cache off before returning confines it to the span of this one search.
        PathNodeCache.disableChunkCache();
        // The result may be null, as the @Nullable marks, and is passed back as is.
        return result;
    }

    /**
     * Same wrapped target as above, reached from the BlockPos overload instead of the Entity
     * overload.
     */
    @WrapOperation(
        method = "findPath(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/entity/EntityLiving;Lnet/minecraft/util/math/BlockPos;F)Lnet/minecraft/pathfinding/Path;",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/pathfinding/PathFinder;findPath(Lnet/minecraft/world/IBlockAccess;Lnet/minecraft/entity/EntityLiving;DDDF)Lnet/minecraft/pathfinding/Path;"
        )
    )
    @Nullable
    private Path cacheFindPathBlockPosTarget(PathFinder instance, IBlockAccess worldIn, EntityLiving entitylivingIn, double x, double y, double z, float maxDistance, Operation<Path> original) {
        // Same enable, delegate, disable order as the entity-target wrapper.
        PathNodeCache.enableChunkCache();
        Path result = original.call(instance, worldIn, entitylivingIn, x, y, z, maxDistance);
        PathNodeCache.disableChunkCache();
        return result;
    }
}
