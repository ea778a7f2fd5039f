package me.elephant1214.paperfixes.mixin.common.world.fast_border;

import me.elephant1214.paperfixes.manager.FastWorldBorder;

import net.minecraft.world.border.WorldBorder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Each overwrite ignores this border's own state and returns the bound held by
 * FastWorldBorder.instance(), so every WorldBorder reports those shared values.
 */
@Mixin(WorldBorder.class)
public abstract class WorldBorderMixin {
    /**
     * @reason Rewrite the method to use FastWorldBorder instead.
     */
    @Overwrite
    public double func_177726_b() {
        return FastWorldBorder.instance().minX();
    }

    /**
     * @reason Rewrite the method to use FastWorldBorder instead.
     */
    @Overwrite
    public double func_177736_c() {
        return FastWorldBorder.instance().minZ();
    }

    /**
     * @reason Rewrite the method to use FastWorldBorder instead.
     */
    @Overwrite
    public double func_177728_d() {
        return FastWorldBorder.instance().maxX();
    }

    /**
     * @reason Rewrite the method to use FastWorldBorder instead.
     */
    @Overwrite
    public double func_177733_e() {
        return FastWorldBorder.instance().maxZ();
    }
}
