package me.elephant1214.paperfixes.manager;

import net.minecraft.world.border.WorldBorder;

/**
 * Holds the world border's bounds, worked out once a world tick instead of on every call.
 */
public final class FastWorldBorder {
    private static final FastWorldBorder INSTANCE = new FastWorldBorder();
    private double minX;
    private double minZ;
    private double maxX;
    private double maxZ;

    private FastWorldBorder() {
        this.update(new WorldBorder());
    }

    public static FastWorldBorder instance() {
        return INSTANCE;
    }

    /**
     * Reads the border's centre, diameter and world size, never its min and max getters, which
     * return these bounds.
     */
    public void update(WorldBorder border) {
        double radius = border.func_177741_h() / 2.0D;
        int worldSize = border.func_177722_l();
        this.minX = Math.max(border.func_177731_f() - radius, -worldSize);
        this.minZ = Math.max(border.func_177721_g() - radius, -worldSize);
        this.maxX = Math.min(border.func_177731_f() + radius, worldSize);
        this.maxZ = Math.min(border.func_177721_g() + radius, worldSize);
    }

    public double minX() {
        return this.minX;
    }

    public double minZ() {
        return this.minZ;
    }

    public double maxX() {
        return this.maxX;
    }

    public double maxZ() {
        return this.maxZ;
    }
}
