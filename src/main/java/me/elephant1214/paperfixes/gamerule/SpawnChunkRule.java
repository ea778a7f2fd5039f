package me.elephant1214.paperfixes.gamerule;

import net.minecraft.world.GameRules;

/**
 * The game rule spawnChunkRadius: how many chunks each way from the spawn chunk stay loaded.
 */
public final class SpawnChunkRule {
    private static final String NAME = "spawnChunkRadius";
    /**
     * 8 keeps the game's own spawn area.
     */
    private static final int DEFAULT_RADIUS = 8;
    public static int radius = DEFAULT_RADIUS;

    /**
     * Adds the rule to game rules that lack it, then reads it.
     */
    public static void update(GameRules rules) {
        if (!rules.func_82765_e(NAME)) {
            rules.func_180262_a(NAME, String.valueOf(DEFAULT_RADIUS), GameRules.ValueType.NUMERICAL_VALUE);
        }
        radius = rules.func_180263_c(NAME);
    }
}
