// Stand-in for Minecraft 1.12.2's PathNodeType.
package net.minecraft.pathfinding;

/**
 * Lacks some of the host's values, such as BLOCKED and WALKABLE, and every value's path cost.
 */
public enum PathNodeType {
    OPEN,
    FENCE,
    LAVA,
    WATER,
    RAIL,
    DANGER_FIRE,
    DAMAGE_FIRE,
    DANGER_CACTUS,
    DAMAGE_CACTUS,
    TRAPDOOR,
    DOOR_OPEN,
    DOOR_WOOD_CLOSED,
    DOOR_IRON_CLOSED
}
