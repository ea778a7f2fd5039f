package me.elephant1214.paperfixes.mixin.common.network.fast_data_mgr;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.network.datasync.EntityDataManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Changes the entry map in the entity data manager to use Fast Util's {@link Int2ObjectOpenHashMap} for performance.
 */
@Mixin(EntityDataManager.class)
public abstract class EntityDataManagerMixin {
    /**
     * Replaces vanilla's map at construction. Int2ObjectOpenHashMap implements Map<Integer, V>, so
     * the shadowed field type still matches.
     */
    @Shadow
    private final Map<Integer, EntityDataManager.DataEntry<?>> field_187234_c = new Int2ObjectOpenHashMap<>();
}
